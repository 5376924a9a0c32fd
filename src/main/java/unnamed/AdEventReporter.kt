/*
 * Reports ad events to UserModelSdk: init builds an InitConfig from the version and debug values,
 * reportFirstFill decides whether a native request's first fill should be reported, and recordFill
 * and recordDisplay turn an AdRequest into AdFill or AdDisplay records. toAdType maps AdType2
 * values to the SDK's AdType for the fill query and the fill record. FIRST_FILL_SET is shared
 * state for the whole process, so the SDK is queried at most once per ad type name.
 */
package unnamed

import android.content.Context
import com.sdk.user.model.AdDisplay
import com.sdk.user.model.AdFill
import com.sdk.user.model.InitConfig
import com.sdk.user.model.UserModelSdk
import com.sdk.user.model.bean.AdType
import java.util.concurrent.CopyOnWriteArrayList

object AdEventReporter {
    private val TAG = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private val DEFAULT_VALUE = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    /**
     * Holds the names of AdType2 values already checked by reportFirstFill. Nothing removes
     * entries, so a name stays until the process ends. The copy-on-write list lets readers iterate
     * while another thread adds.
     */
    private val FIRST_FILL_SET: CopyOnWriteArrayList<String> by lazy {
        CopyOnWriteArrayList()
    }

    private val TRANS_MAP: MutableMap<AdType2, AdType> by lazy {
        mutableMapOf()
    }

    /**
     * 初始化用户模型 SDK
     */
    fun init(
        context: Context,
        adVersionName: String,
        adVersion: Int,
        isDebug: Boolean
    ) {
        val initConfig = InitConfig.newBuilder()
            .adsVersion(adVersion)
            .adsVersionName(adVersionName)
            .debug(isDebug)
            .build()

        UserModelSdk.init(
            context,
            initConfig
        )
    }

    /**
     * 判断该类型广告的首次填充是否需要上报
     */
    fun reportFirstFill(
        request: AdRequest
    ) : Boolean {
        val adType = request.params.client
        val scriptActiveVersion =
            UserModelSdk.getActivateVersion()
        // All four conditions must hold. For example, an active version of 10299, a non-native
        // request, a seconds value of 0, or a name already in the set each gives false without
        // querying the SDK.
        var isNeedReport = scriptActiveVersion >=
                10300 && request.isNative() &&
                request.seconds > 0 && !FIRST_FILL_SET.contains(adType.name)

        //添加一次只报一次的过滤
        if (isNeedReport) {
            //查询该类型已记录的首次填充
            val fill = UserModelSdk.getMaxFirstFill(
                toAdType(
                    adType
                )
            )

            // If a first fill is already recorded for this type, the report is suppressed.
            if (fill != null) isNeedReport = false

            // The name is added even when the report was suppressed, so later calls for the same
            // type stop at the contains check.
            FIRST_FILL_SET.add(adType.name)
        }

        if (Logger.isEnabled()) {
            Logger.log(
                TAG,
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + request.isNative() +
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()) +
                        scriptActiveVersion +
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()) +
                        isNeedReport
            )
        }

        return isNeedReport
    }

    /**
     * The four named values map one to one, and every other AdType2 value falls through to Native.
     */
    fun toAdType(eventData: AdType2): AdType {
        return when (eventData) {
            AdType2.BANNER -> AdType.Banner.INSTANCE
            AdType2.INTERSTITIAL -> AdType.Interstitial.INSTANCE
            AdType2.REWARD_VIDEO -> AdType.RewardVideo.INSTANCE
            AdType2.SPLASH -> AdType.Splash.INSTANCE
            else -> AdType.Native.INSTANCE
        }
    }

    /**
     * 记录广告拉取
     */
    fun recordFill(
        request: AdRequest
    ) {
        if (Logger.isEnabled()) Logger.log(
            TAG,
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + request
        )

        // Only native requests are recorded. This log call is not gated by Logger.isEnabled,
        // unlike the one above.
        if (!request.isNative()) {
            Logger.log(
                TAG,
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            )
            return
        }

        val adType = request.params.client
        // Any failure in parsing becomes 0. For example, "abc" or an empty string gives a platform
        // id of 0.
        val from = runCatching { request.adType.toInt() }.getOrNull() ?: 0
        // A missing or non-numeric bundle value likewise yields a fill platform id of 0.
        val triId = runCatching {
            request.getBundleString(StringDecoder.decode(byteArrayOf(), byteArrayOf())).toInt()
        }.getOrNull() ?: 0
        val zoneId = request.bidResponse
        val subZoneId = request.getBundleString(
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        )
        val reqId = request.getBundleString(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        val placement = request.getBundleString(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        // request.seconds is passed as the revenue, the same value that reportFirstFill requires
        // to be positive.
        val fill: AdFill =
            AdFill.newBuilder()
                .zoneId(zoneId)
                .subZoneId(subZoneId)
                .platformId(from)
                .fillPlatformId(triId)
                .type(toAdType(adType))
                .reqId(reqId)
                .placement(placement)
                .revenue(request.seconds)
                .build()

        UserModelSdk.recordFill(fill)
    }

    /**
     * 记录广告展示
     */
    fun recordDisplay(
        request: AdRequest
    ) {
        // These are the defaults for other request types. For native or banner requests,
        // requestKey becomes the mediation, and the id and network are read from the bundle
        // instead.
        var mediation = DEFAULT_VALUE
        var id : String = request.bidResponse
        var network : String = request.requestKey
        val placement = request.getBundleString(
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        )

        if (request.isNativeOrBanner()) {
            mediation = request.requestKey
            id = request.getBundleString(
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            )
            network = request.getBundleString(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        }

        Logger.log(
            TAG,
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + mediation +
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()) + id +
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()) + network +
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()) + placement +
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()) + request.seconds +
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()) + request.params.client.name
        )

        // The type is the raw name of params.client, not the toAdType mapping that recordFill
        // uses.
        val display = AdDisplay.newBuilder()
            .mediation(mediation)
            .network(network)
            .id(id)
            .placement(placement)
            .revenue(request.seconds)
            .type(request.params.client.name)
            .build()

        Logger.log(
            TAG,
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + display
        )

        UserModelSdk.recordDisplay(display)
    }
}
