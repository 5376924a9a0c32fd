/*
 * Wraps a value in a Callable that hands back that same value each time it is called.
 */
package unnamed;

import java.util.concurrent.Callable;

public abstract class CallableUtils {
    public static Callable callableOf(Object element) {
        return () -> identity(element);
    }

    public static Object identity(Object element) {
        return element;
    }
}
