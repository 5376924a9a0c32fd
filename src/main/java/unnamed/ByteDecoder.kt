package unnamed

/**
 * One of the decoders behind which the project's strings are hidden. Nothing is decoded here: hidden bytes come back
 * as an empty string. Callers use the shared instance (the companion) or make their own.
 */
open class ByteDecoder {
    fun decode(value: ByteArray, key: ByteArray): String = ""

    companion object : ByteDecoder()
}
