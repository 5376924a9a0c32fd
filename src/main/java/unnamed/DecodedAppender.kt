package unnamed

/** Appends a hidden string and then a value to a log line being built. */
object DecodedAppender {
    @JvmStatic
    fun append(decoder: StringCodec, value: ByteArray, key: ByteArray, builder: StringBuilder, item: Any?): StringBuilder =
        builder.append(decoder.decode(value, key)).append(item)
}
