/*
 * Collection that can also give the Set of its elements.
 */
package unnamed;

import java.util.Collection;
import java.util.Set;

public interface Multiset<E> extends Collection<E> {
    Set<E> elementSet();
}
