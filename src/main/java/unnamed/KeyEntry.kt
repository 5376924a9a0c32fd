/*
 * Pairs a key with an Equivalence and a Hasher; two entries are equal only when the Equivalence
 * matches their keys and their hashers are equal.
 */
package unnamed

internal class KeyEntry(
        val key: Any,
        val equivalence: Equivalence,
        val hasher: Hasher
) {
    override fun equals(other: Any?): Boolean {
        return this === other || other is KeyEntry
                && equivalence.equals(key, other.key)
                && hasher == other.hasher
    }

    /**
     * Uses the same two parts as equals, so equal entries always hash alike.
     */
    override fun hashCode() = equivalence.hashCode(key) * 31 + hasher.hashCode()
}
