package unnamed

/** Turns a value into bytes and back (the cookie and URL codecs). */
interface ByteConverter<T> {
    fun encode(value: T): ByteArray

    fun decode(value: ByteArray): T
}
