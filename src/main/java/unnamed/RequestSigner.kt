/*
 * Suspends while reading the request body channel fully into bytes. It returns those bytes with
 * the URL, method and body.
 */
package unnamed

internal abstract class RequestSigner {
    companion object {
        suspend fun buildSignedRequest(message: RequestData): SignedRequest {
            val signatureBytes = ByteReader.toByteArray(
                ChannelReader.readAll(message.body.channel)
            )
            return SignedRequest(message.url, message.method, message.body, signatureBytes)
        }
    }
}
