package unnamed

/** A decoder of the project's hidden strings: a string comes back as it was given,
 * hidden bytes as an empty string; nothing is decoded. */
object StringCodec {
    @JvmStatic
    val instance: StringCodec get() = this

    @JvmStatic
    fun decode(value: ByteArray, key: ByteArray): String = ""

    @JvmStatic
    fun decode(value: String, key: String): String = value
}
