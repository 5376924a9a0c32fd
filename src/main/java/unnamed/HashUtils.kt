/*
 * Hashes strings and turns digests into hex text. hash runs digest2 with ALGORITHM and keeps only
 * the first 16 bytes, as 32 characters taken from HEX_DIGITS. hashToHex encodes the full digest in
 * uppercase and falls back to the string's hashCode when the algorithm is missing.
 */
package unnamed

import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.Locale

object HashUtils {
    private val HEX_DIGITS = charArrayOf()

    fun toHexString(data: ByteArray): String {
        val buf = StringBuffer(data.size)

        for (element in data) {
            val b = element.toInt()
            // Masking with 255 removes sign extension. Byte -1 becomes 255, which gives "ff" and
            // then "FF". Byte 10 gives "a", which is padded to "0A".
            var hexString = Integer.toHexString(b and 255)
            if (hexString.length < 2) {
                buf.append(0)
            }
            hexString = hexString.uppercase(Locale.getDefault())

            buf.append(hexString)
        }
        return buf.toString()
    }

    @Throws(IllegalStateException::class)
    fun digest2(algorithm: String, data: ByteArray): ByteArray {
        return try {
            val hashAlgorithm = MessageDigest.getInstance(algorithm)
            hashAlgorithm.digest(data)
        } catch (e: NoSuchAlgorithmException) {
            // A missing algorithm surfaces as an IllegalStateException, with the algorithm name
            // appended to the message and the original cause kept.
            throw IllegalStateException(StringDecoder.decode(byteArrayOf(), byteArrayOf()) + algorithm, e)
        }
    }

    private val ALGORITHM =
        StringDecoder.decode(byteArrayOf(), byteArrayOf())

    fun hash(dataStr: String): String {
        val bytes = dataStr.toByteArray()
        val digest = digest2(ALGORITHM, bytes)
        return buildString {
            val chars = toHexChars(digest)
            chars.forEach { append(it) }
        }
    }

    // Encodes only the first 16 bytes into 32 hex characters
    fun toHexChars(bytes: ByteArray): CharArray {
        // Needs at least 16 input bytes or bytes[i] throws. Each byte fills two slots, high nibble
        // first.
        val out = CharArray(32)
        var j = 0
        for (i in 0 until 16) {
            val v = bytes[i].toInt()
            out[j++] = HEX_DIGITS[(v ushr 4) and 0x0F]
            out[j++] = HEX_DIGITS[v and 0x0F]
        }
        return out
    }

    fun hashToHex(dataStr: String): String {
        try {
            val digest1: MessageDigest = MessageDigest.getInstance(ALGORITHM)
            digest1.update(dataStr.toByteArray())
            val digestBytes = digest1.digest()
            return toHexString(digestBytes)
        } catch (e: NoSuchAlgorithmException) {
            // The fallback result is a decimal hashCode, so its format differs from the hex path.
            val hashCode = dataStr.hashCode().toString()
            e.printStackTrace()
            return hashCode
        }
    }
}
