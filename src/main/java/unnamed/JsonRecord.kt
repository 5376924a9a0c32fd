/*
 * Holds one record read from a JSON string: fromJson looks up each field by its configured key and
 * keeps the re-serialized object in rawJson.
 */
package unnamed

import org.json.JSONObject

class JsonRecord(
    val timestamp: Long,
    val version: Int,
    val label: String,
    val url: String,
    var text: String,
    val tag: String,
) {
    // Full JSON source the record was parsed from
    var rawJson: String = ""

    /**
     * Returns only text, which is mutable, so later edits show here.
     */
    override fun toString(): String = text

    companion object {
        fun fromJson(json: String): JsonRecord {
            // JSONObject throws JSONException when the input is not a valid JSON object.
            val obj = JSONObject(json)
            // Missing keys fall back to defaults instead of throwing: -1 for timestamp and
            // version, and an empty string for the other fields.
            val record = JsonRecord(
                timestamp = obj.optLong(Config.ConfigKeys.timestampKey, -1L),
                version = obj.optInt(Config.ConfigKeys.versionKey, -1),
                label = obj.optString(Config.ConfigKeys.labelKey, ""),
                url = obj.optString(Config.ConfigKeys.urlKey, ""),
                text = obj.optString(Config.ConfigKeys.textKey, ""),
                tag = obj.optString(Config.ConfigKeys.tagKey, ""),
            )
            // Holds JSONObject.toString output, so its key order and whitespace may differ from
            // the input.
            record.rawJson = obj.toString()
            return record
        }
    }
}
