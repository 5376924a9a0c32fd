/*
 * Converts ktor Url values to and from UTF-8 bytes through their string form.
 */
package unnamed

import io.ktor.http.Url

object UrlByteConverter : ByteConverter<Url> {
    override fun encode(value: Url): ByteArray {
        return value.toString().encodeToByteArray()
    }

    override fun decode(value: ByteArray): Url {
        return Url(value.decodeToString())
    }

}
