/*
 * Holds one ad request's parameters and the state filled in once a response arrives: request key,
 * ad type, placement, bid markup and timing in seconds and milliseconds. The constructor passes
 * every field except params to BaseAdRequest, and init seeds a Bundle with an optional header
 * value and a random UUID. applyResponse stores the response fields and may call updateTiming,
 * which prefers a value from TimingParser over the response's own value. It then copies the timing
 * into the bundle. attachParent links a parent request, and buildKey and buildCacheKey join fields
 * with hashCode into identifying strings.
 */
package unnamed

import android.content.Context
import android.os.Bundle
import org.json.JSONObject
import java.util.UUID
import java.util.concurrent.atomic.AtomicBoolean

class AdRequest(
    id: String,
    name: String,
    network: String,
    provider: String,
    label: String,
    priority: Int,
    status: String,
    region: String,
    category: String,
    source: String,
    version: String,
    token: String,
    items: List<*>,
    adConfig: AdConfig2,
    val params: RequestData2
) : BaseAdRequest(
    id,
    name,
    network,
    provider,
    label,
    priority,
    status,
    region,
    category,
    source,
    version,
    token,
    items,
    adConfig
) {

    /**
     * Read from the response in applyResponse, where it defaults to 0.0. Only a positive value
     * triggers updateTiming, so zero or negative leaves the timing unchanged.
     */
    var rawValue = 0.0
    /**
     * seconds and millis are always set together. On the parsed path seconds is millis / 1000, so
     * 2500 ms gives 2.5.
     */
    var seconds = 0.0
    var millis = 0.0
    /**
     * Assigned only by attachParent, and only when the bid result carries a request. The parent
     * getters below return "" or 0.0 while it is null.
     */
    var parent: AdRequest? = null
    var requestKey = ""
    var adType = ""

    var placement = ""

    var bidResponse = ""

    /**
     * applyResponse replaces this with the envelope payload. getExtra returns "" for a missing key
     * because of optString.
     */
    private var extras = JSONObject()
    /**
     * The cast throws ClassCastException when params is not a TypedParams.
     */
    val typedParams: TypedParams
        get() = params as TypedParams

    /**
     * Captures the current unit url and timing. Before any timing is set, both timing values are
     * 0.0.
     */
    fun createSnapshot(): AdInfo {
        return AdInfo(params.url, seconds, millis)
    }

    val parentKey: String
        get() = parent?.requestKey ?: ""
    val parentMillis: Double
        get() = parent?.millis ?: 0.0
    val parentSeconds: Double
        get() = parent?.seconds ?: 0.0
    /**
     * Reads the logger's current event on every access rather than caching it.
     */
    val config: AdEvent
        get() = AdsInitializer.eventLogger.current()
    val unitId: String
        get() = params.url
    val markup: String
        get() = bidResponse

    fun isNative(): Boolean {
        return adType == TextSanitizer.Category.RuleN.label
    }

    fun isNativeOrBanner(): Boolean {
        return isNative() || adType == TextSanitizer.Category.RuleC.label
    }

    /**
     * Property initializers and init blocks run in declaration order, so bundle must stay above
     * init, which writes into it.
     */
    val bundle = Bundle()
    val active = AtomicBoolean(true)

    init {
        DebugLog.d(
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + params +
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + hashCode()
        )
        // A missing headers map or key yields "", and only a non-blank value is stored.
        val attributeValue = params.headers
            ?.get(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            ?.toString() ?: ""
        if (attributeValue.isNotBlank()) {
            bundle.putString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), attributeValue)
        }
        // Unique id for this request instance
        bundle.putString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), UUID.randomUUID().toString())
    }

    /**
     * Bundle.getString returns "" here when the key is absent or holds null, as after attachParent
     * copies a missing header.
     */
    fun getBundleString(key: String): String {
        return bundle.getString(key, "")
    }

    /**
     * Builds a key from the client name, requestKey and placement joined with '-', then removes a
     * character case-sensitively. A parsed result is treated as milliseconds; otherwise both
     * fallbacks are used unchanged.
     */
    fun updateTiming(fallbackSeconds: Double, fallbackMillis: Double) {
        val key = params.client.name + '-' + requestKey + '-' + placement +
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val normalizedKey = key.replace(
            StringDecoder.decode(byteArrayOf(91), byteArrayOf()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            false
        )
        val parsed = TimingParser.parse(normalizedKey)
        if (parsed != null) {
            millis = parsed
            seconds = parsed / 1000
        } else {
            seconds = fallbackSeconds
            millis = fallbackMillis
        }
    }

    /**
     * requestKey and placement are assigned before updateTiming because its lookup key is built
     * from them.
     */
    fun applyResponse(requestKey: String, envelope: Envelope, response: JSONObject) {
        this.requestKey = requestKey
        adType = envelope.type
        placement = envelope.source
        extras = envelope.payload
        bidResponse = response.optString(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        rawValue = response.optDouble(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 0.0)
        // For rawValue 1500 the fallback is 1.5 s and 1500 ms, used only when TimingParser returns
        // null.
        if (rawValue > 0.0) {
            updateTiming(rawValue / 1000, rawValue)
        }
        // Written even when updateTiming was skipped, so the bundle then gets the earlier timing,
        // 0.0 on a fresh request.
        bundle.putDouble(StringDecoder.decode(byteArrayOf(), byteArrayOf()), seconds)
        bundle.putDouble(StringDecoder.decode(byteArrayOf(), byteArrayOf()), millis)
    }

    override fun toString(): String {
        return StringDecoder.decode(byteArrayOf(), byteArrayOf()) + params +
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + requestKey +
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + adType +
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + placement +
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + bidResponse +
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + rawValue +
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + seconds +
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + millis +
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + parent +
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + bundle + ")"
    }

    /**
     * Keeps the existing parent when the bid result has no request. It merges data's headers into
     * params and copies one header of data into the bundle.
     */
    fun attachParent(bidResult: BidResult, data: RequestData2) {
        bidResult.request?.let { parent = it }
        params.mergeHeaders(data)
        bundle.putString(
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            data.getHeader(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        )
    }

    fun getExtra(key: String): String {
        return extras.optString(key)
    }

    /**
     * Combines the bid markup, client name, requestKey, a bundle entry and hashCode() into one
     * string.
     */
    fun buildKey(): String {
        val markup = bidResponse
        val network = params.client.name
        val builder = StringBuilder()
        val prefixed = builder.append(StringDecoder.decode(byteArrayOf(), byteArrayOf())).append(markup)
        return prefixed.append(StringDecoder.decode(byteArrayOf(), byteArrayOf())).append(network)
            .append(StringDecoder.decode(byteArrayOf(), byteArrayOf())).append(requestKey)
            .append(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            .append(getBundleString(StringDecoder.decode(byteArrayOf(), byteArrayOf())))
            .append(StringDecoder.decode(byteArrayOf(), byteArrayOf())).append(hashCode()).toString()
    }

    /**
     * Reads only the unit url, client name and hashCode(), so no response field affects it.
     */
    fun buildCacheKey(): String {
        val unitId = params.url
        val network = params.client.name
        val builder = StringBuilder()
        val prefixed = builder.append(StringDecoder.decode(byteArrayOf(), byteArrayOf())).append(unitId)
        return prefixed.append(StringDecoder.decode(byteArrayOf(), byteArrayOf())).append(network)
            .append(StringDecoder.decode(byteArrayOf(), byteArrayOf())).append(hashCode()).toString()
    }

    /**
     * Prefers the current activity and falls back to the session's context when there is none.
     */
    val context: Context
        get() = SdkManager.getCurrentActivity() ?: SessionInfo.fallbackContext()

    val settings: AdType2
        get() = params.client

    companion object {
        /**
         * Builds a request with blank base fields, zero priority and a default AdConfig2 around
         * the given data.
         */
        fun empty(data: RequestData2): AdRequest {
            return AdRequest(
                id = "", name = "", network = "", provider = "", label = "",
                priority = 0, status = "", region = "", category = "",
                source = "", version = "", token = "", items = emptyList<Any>(),
                adConfig = AdConfig2(), data
            )
        }
    }
}
