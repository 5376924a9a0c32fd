package unnamed

object PrefixedBuilderFactory {
    /** A builder that starts with the key and its separator. */
    @JvmStatic
    fun create(key: String, separator: Char): StringBuilder = StringBuilder(key).append(separator)
}
