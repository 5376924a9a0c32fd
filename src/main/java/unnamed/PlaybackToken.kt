/*
 * Pairs a name and token with a random UUID nonce fixed at construction, and writes all three out
 * as a JSON object string.
 */
package unnamed

import org.json.JSONObject
import java.util.UUID

class PlaybackToken(
    val name: String,
    val token: String,
) {
    val nonce = UUID.randomUUID().toString()

    override fun toString(): String {
        val jsonObject = JSONObject()
        jsonObject.put(ReportKeys.nameKey, name)
        jsonObject.put(ReportKeys.tokenKey, token)
        jsonObject.put(ReportKeys.nonceKey, nonce)
        return jsonObject.toString()
    }
}
