package unnamed

import org.json.JSONArray
import org.json.JSONObject

/**
 * One network's entry in a unit's waterfall: the network ([type]), the kind of placement ([source]), its ads
 * ([items], one JSON object each) and what else the entry carries ([payload]).
 */
class Envelope(val type: String, val source: String, val items: List<JSONObject>, val payload: JSONObject) {
    override fun toString(): String = "$type-$source${items.size}"

    class Factory {
        fun fromJson(json: JSONObject): Envelope {
            val array = json.optJSONArray("items") ?: JSONArray()
            val items = (0 until array.length()).mapNotNull { array.optJSONObject(it) }
            return Envelope(json.optString("type"), json.optString("source"), items, json)
        }
    }

    companion object {
        @JvmField
        val FACTORY = Factory()
    }
}
