package unnamed

import io.ktor.http.Cookie

internal class CookieCodec : ByteConverter<Cookie> {

    override fun decode(value: ByteArray): Cookie {
        return CookieHeaders.parse(value.decodeToString())
    }

    override fun encode(value: Cookie): ByteArray {
        val string = CookieHeaders.render(value)
        return string.encodeToByteArray()
    }

    companion object {
        @JvmField
        val DEFAULT = CookieCodec()
    }
}
