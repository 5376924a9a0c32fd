package unnamed

/** A decoder of the project's hidden strings: a string comes back as it was given,
 * hidden bytes as an empty string; nothing is decoded. */
object StringCodec {
    @JvmStatic
    val instance: StringCodec get() = this

    @JvmStatic
    val decoder: StringCodec get() = this

    @JvmStatic
    val decryptor: StringCodec get() = this

    @JvmStatic
    fun decode(value: ByteArray, key: ByteArray): String = ""

    @JvmStatic
    fun decode(value: String, key: String): String = value
}

/** Other names the ad code gives the same decoder. */
typealias StringCipher = StringCodec
typealias Hex = StringCodec
typealias Decoders = StringCodec
typealias StringObfuscator = StringCodec
