/* Stand-in: the key equivalence (an unknown cache library) that KeyEntry compares and hashes its key with. */
package unnamed;

public interface Equivalence {
    boolean equals(Object a, Object b);

    int hashCode(Object o);
}
