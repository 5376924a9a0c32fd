package unnamed;

import java.util.List;

/**
 * Declares list operations on an object at a long position: fetch mutable, merge, make immutable.
 */
public interface ListAccessor {
    void makeImmutableListAt(Object obj, long j);

    <L> void mergeListsAt(Object obj, Object obj2, long j);

    <L> List<L> mutableListAt(Object obj, long j);
}
