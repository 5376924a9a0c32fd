package unnamed

/** Ends a log line with a hidden string: the builder's text plus what the decoder gives for the bytes. */
object DecodedMessage {
    @JvmStatic
    fun build(decoder: StringCodec, value: ByteArray, key: ByteArray, builder: StringBuilder): String =
        builder.append(decoder.decode(value, key)).toString()
}
