package unnamed

import io.ktor.http.Url

object UrlByteConverter : ByteConverter<Url> {
    override fun toBytes(value: Url): ByteArray {
        return value.toString().encodeToByteArray()
    }

    override fun fromBytes(value: ByteArray): Url {
        return UrlParser.parse(value.decodeToString())
    }

}
