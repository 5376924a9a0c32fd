/* Stand-in for RxJava's disposable helper: a reference holds a Subscription until it is swapped for DISPOSED. */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public enum Disposables implements Subscription {
    DISPOSED;

    public static boolean isDisposed(Subscription s) {
        return s == DISPOSED;
    }

    /** Sets the new one without disposing the old; a disposed reference disposes the new one instead. */
    public static boolean replace(AtomicReference<Subscription> field, Subscription s) {
        for (;;) {
            Subscription current = field.get();
            if (current == DISPOSED) {
                if (s != null) {
                    s.dispose();
                }
                return false;
            }
            if (field.compareAndSet(current, s)) {
                return true;
            }
        }
    }

    public static boolean dispose(AtomicReference<Subscription> field) {
        Subscription current = field.getAndSet(DISPOSED);
        if (current == DISPOSED) {
            return false;
        }
        if (current != null) {
            current.dispose();
        }
        return true;
    }

    @Override
    public void dispose() {
    }
}
