package unnamed

import org.json.JSONArray
import org.json.JSONObject

/**
 * A unit's waterfall as its config gives it: the networks' entries ([bids], one map of request key to network
 * entry each), how often the unit refreshes ([retry]), how often it may be shown ([limits]), and its switches
 * ([adConfig]). Each network's ad of a load is an [AdRequest] made from it ([createItem]).
 */
open class BaseAdRequest(
    val id: String,
    val name: String,
    val network: String,
    val provider: String,
    val label: String,
    val priority: Int,
    val status: String,
    val region: String,
    val category: String,
    val source: String,
    val version: String,
    val token: String,
    val items: List<*>,
    private val adConfig: AdConfig2,
) {
    /** 1: a unit whose shows are counted against [limits]. */
    var type: Int = 0
    var retry = Retry(0)
    var limits = Limits(0, Long.MAX_VALUE)

    @Suppress("UNCHECKED_CAST")
    val bids: List<Map<String, JSONObject>>
        get() = items.filterIsInstance<Map<String, JSONObject>>()

    fun adConfig(): AdConfig2 = adConfig

    fun createItem(data: RequestData2): AdRequest = AdRequest(
        id, name, network, provider, label, priority, status, region, category, source, version, token, items,
        adConfig, data
    )

    /** [delay]: seconds between refreshes of a shown unit; 0 or less never refreshes. */
    class Retry(val delay: Int)

    /** At most [maxCount] shows a day, [intervalSeconds] apart. */
    class Limits(val intervalSeconds: Long, val maxCount: Long)

    companion object {
        /**
         * A unit's waterfall from its config entry: {"bids": [{"<request key>": {"type": network, "source":
         * placement kind, "items": [{"id": network unit id, "price": ...}]}}], "refresh": s, "limit": n,
         * "interval": s, "bidding"/"retry"/"reload": switches}.
         */
        @JvmStatic
        fun fromJson(unitId: String, json: JSONObject): BaseAdRequest {
            val bids = ArrayList<Map<String, JSONObject>>()
            val array = json.optJSONArray("bids") ?: JSONArray()
            for (i in 0 until array.length()) {
                val entry = array.optJSONObject(i) ?: continue
                val map = LinkedHashMap<String, JSONObject>()
                for (key in entry.keys()) entry.optJSONObject(key)?.let { map[key] = it }
                bids.add(map)
            }
            return BaseAdRequest(
                unitId, json.optString("name"), "", "", "", 0, "", "", "", "", "", "", bids,
                AdConfig2.fromJson(json)
            ).apply {
                retry = Retry(json.optInt("refresh"))
                if (json.has("limit")) {
                    type = 1
                    limits = Limits(json.optLong("interval"), json.optLong("limit"))
                }
            }
        }
    }
}
