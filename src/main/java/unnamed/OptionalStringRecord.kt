/*
 * Builds an eight-string record from a JSON object, reading each field under a key returned by
 * StringDecoder.decode, and falls back to an all-empty record when the object is null or any step
 * throws.
 */
package unnamed

import org.json.JSONObject

/**
 * Every field defaults to an empty string, so the no-argument constructor gives the fallback
 * value.
 */
data class OptionalStringRecord(
    val first: String = "",
    val second: String = "",
    val third: String = "",
    val fourth: String = "",
    val fifth: String = "",
    val sixth: String = "",
    val seventh: String = "",
    val eighth: String = ""
) {
    companion object {
        fun parse(json: JSONObject?): OptionalStringRecord {
            var result = OptionalStringRecord()
            // Null input returns before any decoding happens.
            if (json == null) {
                return result
            }

            try {
                // optString from org.json yields an empty string for a missing key rather than
                // throwing.
                val v1 = json.optString(StringDecoder.decode("", ""))
                val v2 = json.optString(StringDecoder.decode("", ""))
                val v3 = json.optString(StringDecoder.decode("", ""))
                val v4 = json.optString(StringDecoder.decode("", ""))
                val v5 = json.optString(StringDecoder.decode("", ""))
                val v6 = json.optString(StringDecoder.decode("", ""))
                val v7 = json.optString(StringDecoder.decode("", ""))
                val v8 = json.optString(StringDecoder.decode("", ""))
                // result is replaced only after all eight reads finish, so a throw midway leaves
                // the empty default rather than a partly filled record.
                result = OptionalStringRecord(
                    first = v1,
                    second = v2,
                    third = v3,
                    fourth = v4,
                    fifth = v5,
                    sixth = v6,
                    seventh = v7,
                    eighth = v8
                )
            } catch (ignored: Exception) {
                // On any parse failure the empty default record is returned.
            }

            return result
        }
    }
}
