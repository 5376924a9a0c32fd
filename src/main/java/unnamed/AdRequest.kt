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

    var rawValue = 0.0
    var seconds = 0.0
    var millis = 0.0
    var parent: AdRequest? = null
    var requestKey = ""
    var adType = ""

    var placement = ""

    var bidResponse = ""

    private var extras = JSONObject()
    val typedParams: TypedParams
        get() = params as TypedParams

    fun createSnapshot(): AdInfo {
        return AdInfo(params.url, seconds, millis)
    }

    val parentKey: String
        get() = parent?.requestKey ?: ""
    val parentMillis: Double
        get() = parent?.millis ?: 0.0
    val parentSeconds: Double
        get() = parent?.seconds ?: 0.0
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

    val bundle = Bundle()
    val active = AtomicBoolean(true)

    init {
        DebugLog.d(
            StringCipher.decode(byteArrayOf(), byteArrayOf()),
            StringCipher.decode(byteArrayOf(), byteArrayOf()) + params +
                StringCipher.decode(byteArrayOf(), byteArrayOf()) + hashCode()
        )
        val attributeValue = params.extraParams()
            ?.get(StringCipher.decode(byteArrayOf(), byteArrayOf()))
            ?.toString() ?: ""
        if (attributeValue.isNotBlank()) {
            bundle.putString(StringCipher.decode(byteArrayOf(), byteArrayOf()), attributeValue)
        }
        // Unique id for this request instance
        bundle.putString(StringCipher.decode(byteArrayOf(), byteArrayOf()), UUID.randomUUID().toString())
    }

    fun getBundleString(key: String): String {
        return bundle.getString(key, "")
    }

    fun updateTiming(fallbackSeconds: Double, fallbackMillis: Double) {
        val key = params.client.name + '-' + requestKey + '-' + placement +
            StringCipher.decode(byteArrayOf(), byteArrayOf())
        val normalizedKey = key.replace(
            StringCipher.decode(byteArrayOf(91), byteArrayOf()),
            StringCipher.decode(byteArrayOf(), byteArrayOf()),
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

    fun applyResponse(requestKey: String, envelope: Envelope, response: JSONObject) {
        this.requestKey = requestKey
        adType = envelope.type
        placement = envelope.source
        extras = envelope.payload
        bidResponse = response.optString(StringsB.Keys.markupKey)
        rawValue = response.optDouble(StringsB.Keys.valueKey, 0.0)
        if (rawValue > 0.0) {
            updateTiming(rawValue / 1000, rawValue)
        }
        bundle.putDouble(StringCipher.decode(byteArrayOf(), byteArrayOf()), seconds)
        bundle.putDouble(StringCipher.decode(byteArrayOf(), byteArrayOf()), millis)
    }

    override fun toString(): String {
        return StringCipher.decode(byteArrayOf(), byteArrayOf()) + params +
            StringCipher.decode(byteArrayOf(), byteArrayOf()) + requestKey +
            StringCipher.decode(byteArrayOf(), byteArrayOf()) + adType +
            StringCipher.decode(byteArrayOf(), byteArrayOf()) + placement +
            StringCipher.decode(byteArrayOf(), byteArrayOf()) + bidResponse +
            StringCipher.decode(byteArrayOf(), byteArrayOf()) + rawValue +
            StringCipher.decode(byteArrayOf(), byteArrayOf()) + seconds +
            StringCipher.decode(byteArrayOf(), byteArrayOf()) + millis +
            StringCipher.decode(byteArrayOf(), byteArrayOf()) + parent +
            StringCipher.decode(byteArrayOf(), byteArrayOf()) + bundle + ")"
    }

    fun attachParent(bidResult: BidResult, data: RequestData2) {
        bidResult.request?.let { parent = it }
        params.merge(data)
        bundle.putString(
            StringCipher.decode(byteArrayOf(), byteArrayOf()),
            data.getHeader(StringCipher.decode(byteArrayOf(), byteArrayOf()))
        )
    }

    fun getExtra(key: String): String {
        return extras.optString(key)
    }

    fun buildKey(): String {
        val markup = bidResponse
        val network = params.client.name
        val builder = StringBuilder()
        val prefixed = StringAppender.appendDecoded(byteArrayOf(), byteArrayOf(), builder, markup)
        return CipherAppender.appendDecoded(StringCipher, byteArrayOf(), byteArrayOf(), prefixed, network)
            .append(StringCipher.decode(byteArrayOf(), byteArrayOf())).append(requestKey)
            .append(StringCipher.decode(byteArrayOf(), byteArrayOf()))
            .append(getBundleString(StringCipher.decode(byteArrayOf(), byteArrayOf())))
            .append(StringCipher.decode(byteArrayOf(), byteArrayOf())).append(hashCode()).toString()
    }

    fun buildCacheKey(): String {
        val unitId = params.url
        val network = params.client.name
        val builder = StringBuilder()
        val prefixed = StringAppender.appendDecoded(byteArrayOf(), byteArrayOf(), builder, unitId)
        return CipherAppender.appendDecoded(StringCipher, byteArrayOf(), byteArrayOf(), prefixed, network)
            .append(StringCipher.decode(byteArrayOf(), byteArrayOf())).append(hashCode()).toString()
    }

    val context: Context
        get() = SdkManager.getCurrentActivity() ?: SessionInfo.fallbackContext()

    val settings: AdType2
        get() = params.client

    companion object {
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
