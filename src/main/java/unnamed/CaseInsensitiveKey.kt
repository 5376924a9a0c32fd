/*
 * Wraps a string as a key that compares ignoring letter case.
 */
package unnamed

class CaseInsensitiveKey(val content: String) {
    /**
     * Lowercasing before hashing gives case variants such as Ab and aB the same hash.
     */
    val hash: Int = content.fold(0) { acc, c -> 31 * acc + c.lowercaseChar().code }
    override fun equals(other: Any?) = other is CaseInsensitiveKey && content.equals(other.content, ignoreCase = true)
    override fun hashCode() = hash
    override fun toString() = content
}
