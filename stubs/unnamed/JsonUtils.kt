package unnamed

import org.json.JSONObject

/** Stand-in for the rendering SDK's JSON helpers (not served by any registry): an object as a map, numbers read loosely. */
object JsonUtils {
    fun toMap(json: JSONObject): Map<String, Any?> = json.keys().asSequence().associateWith { key ->
        when (val value = json.get(key)) {
            is JSONObject -> toMap(value)
            JSONObject.NULL -> null
            else -> value
        }
    }

    fun asFloat(value: Any?): Float? = (value as? Number)?.toFloat() ?: (value as? String)?.toFloatOrNull()

    fun asLong(value: Any): Long? = (value as? Number)?.toLong() ?: (value as? String)?.toLongOrNull()
}
