/*
 * Converts a Ktor Cookie to and from bytes by rendering it as a Set-Cookie header string and
 * parsing that header back, with UTF-8 text in both directions.
 */
package unnamed

import io.ktor.http.Cookie
import io.ktor.http.parseServerSetCookieHeader
import io.ktor.http.renderSetCookieHeader

internal class CookieCodec : ByteConverter<Cookie> {

    override fun decode(value: ByteArray): Cookie {
        return parseServerSetCookieHeader(value.decodeToString())
    }

    override fun encode(value: Cookie): ByteArray {
        val string = renderSetCookieHeader(value)
        return string.encodeToByteArray()
    }

    companion object {
        /**
         * The codec keeps no state, so this one shared instance can serve every caller.
         */
        @JvmField
        val DEFAULT = CookieCodec()
    }
}
