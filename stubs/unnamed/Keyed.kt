package unnamed

/** Stand-in for the rendering SDK's keyed-value type (not served by any registry): a value named by a text key. */
interface Keyed {
    val key: String
}
