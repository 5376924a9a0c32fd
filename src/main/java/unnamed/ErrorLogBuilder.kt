package unnamed

/** A log line that ends with a hidden string and the error it tells of. */
object ErrorLogBuilder {
    @JvmStatic
    fun build(decoder: StringCodec, value: ByteArray, key: ByteArray, builder: StringBuilder, error: Any?): String =
        builder.append(decoder.decode(value, key)).append(error).toString()
}
