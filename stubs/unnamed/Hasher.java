/* Stand-in: the hasher that a KeyEntry belongs to (an unknown cache library); KeyEntry only compares it. */
package unnamed;

public interface Hasher {
}
