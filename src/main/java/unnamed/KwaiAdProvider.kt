package unnamed

import android.app.Activity
import android.content.Context
import com.kwai.network.sdk.KwaiAdSDK
import com.kwai.network.sdk.api.SdkConfig
import com.kwai.network.sdk.impl.KwaiAdSDKImpl
import java.util.concurrent.CopyOnWriteArraySet
import java.util.concurrent.atomic.AtomicBoolean
import org.json.JSONObject

class KwaiAdProvider private constructor() : VideoMapper1() {

    companion object {
        internal val TAG = KwaiAdProvider::class.java.simpleName
        internal val instance = KwaiAdProvider()
        internal val initialized = AtomicBoolean(false)
        private val rewardAds = HashMap<String, RewardAdInstance>()
        private val interstitialAds = HashMap<String, InterstitialAdInstance>()
        private val rewardListeners = HashMap<String, RewardListener>()
        private val interstitialListeners = HashMap<String, InterstitialListener>()
        private val pendingCallbacks: CopyOnWriteArraySet<ErrorHandler> by lazy { CopyOnWriteArraySet() }

        private fun reportInitSuccess(
            json: JSONObject,
            request: AdRequest,
            startTime: Long,
            report: Action
        ) {
            report.put(StringDecoder3.decode(byteArrayOf(), byteArrayOf()), 1)
            report.put(StringDecoder3.decode(byteArrayOf(), byteArrayOf()), json.toString())
            report.put(StringDecoder3.decode(byteArrayOf(), byteArrayOf()), request.placement)
            report.put(StringDecoder3.decode(byteArrayOf(), byteArrayOf()), request.requestId)
            report.put(
                StringDecoder3.decode(byteArrayOf(), byteArrayOf()),
                System.currentTimeMillis() - startTime
            )
        }

        private fun reportInitFailureDetail(
            json: JSONObject,
            request: AdRequest,
            startTime: Long,
            errorMsg: String,
            report: Action
        ) {
            report.put(StringDecoder3.decode(byteArrayOf(), byteArrayOf()), 0)
            report.put(StringDecoder3.decode(byteArrayOf(), byteArrayOf()), json.toString())
            report.put(StringDecoder3.decode(byteArrayOf(), byteArrayOf()), request.placement)
            report.put(StringDecoder3.decode(byteArrayOf(), byteArrayOf()), request.requestId)
            report.put(
                StringDecoder3.decode(byteArrayOf(), byteArrayOf()),
                System.currentTimeMillis() - startTime
            )
            report.put(
                StringDecoder3.decode(byteArrayOf(), byteArrayOf()),
                errorMsg + StringDecoder3.decode(byteArrayOf(), byteArrayOf())
            )
        }

        private fun reportInitFailure(
            json: JSONObject,
            request: AdRequest,
            startTime: Long,
            errorMsg: String?,
            report: Action
        ) {
            report.put(StringDecoder3.decode(byteArrayOf(), byteArrayOf()), 0)
            report.put(StringDecoder3.decode(byteArrayOf(), byteArrayOf()), json.toString())
            report.put(StringDecoder3.decode(byteArrayOf(), byteArrayOf()), request.placement)
            report.put(StringDecoder3.decode(byteArrayOf(), byteArrayOf()), request.requestId)
            report.put(
                StringDecoder3.decode(byteArrayOf(), byteArrayOf()),
                System.currentTimeMillis() - startTime
            )
            report.put(StringDecoder3.decode(byteArrayOf(), byteArrayOf()), errorMsg.orEmpty())
        }
    }

    private class InterstitialListener(
        private val eventListener: AdEventListener,
        request: AdRequest
    ) : TrackerBase(eventListener, request),
        AdCallbacks, TrackingListener {


        override fun onLoadStart() {
            Logger2.logger.info(
                StringDecoder3.decode(byteArrayOf(), byteArrayOf()),
                TAG + ' ' + instance.getPlatformName() + ' ' + category +
                        StringDecoder3.decode(byteArrayOf(), byteArrayOf())
            )
            completeIfReady()
        }

        override fun onLoaded(s: String, o: Any?) {
            storeAd(s, o as InterstitialAdInstance)
        }

        override fun onLoadError(st: String) {
            Logger2.logger.info(
                StringDecoder3.decode(byteArrayOf(), byteArrayOf()),
                TAG + ' ' + instance.getPlatformName() + ' ' + category +
                        StringDecoder3.decode(byteArrayOf(), byteArrayOf())
            )
        }

        override fun onLoadFailed(trackingKey: String, it: ErrorDetail) {
            Logger2.logger.info(
                StringDecoder3.decode(byteArrayOf(), byteArrayOf()),
                TAG + " " + instance.getPlatformName() + " " + category +
                        StringDecoder3.decode(byteArrayOf(), byteArrayOf()) +
                        it.code + ")" + it.message
            )
            if (!this.reported) {
                reported = true
                eventListener.onLoadFailed(
                    params,
                    AdLoadError(it.message, it.code)
                )
            }
        }

        override fun onAdClosed() {
            Logger2.logger.info(
                StringDecoder3.decode(byteArrayOf(), byteArrayOf()),
                TAG + ' ' + instance.getPlatformName() + ' ' + category +
                        StringDecoder3.decode(byteArrayOf(), byteArrayOf())
            )
            AdCache.store(params, interstitialAds[trackingKey])
            markSent()
        }

        override fun onAdFailed(it: ErrorDetail) {
            Logger2.logger.info(
                StringDecoder3.decode(byteArrayOf(), byteArrayOf()),
                TAG + " " + instance.getPlatformName() + " " + category +
                        StringDecoder3.decode(byteArrayOf(), byteArrayOf()) +
                        it.code + ")" + it.message
            )

            dispatch(
                AdLoadError(
                    errorMessage = it.message,
                    errorCode = it.code,
                )
            )
        }

        override fun onAdShown() {
            Logger2.logger.info(
                StringDecoder3.decode(byteArrayOf(), byteArrayOf()),
                TAG + ' ' + instance.getPlatformName() + ' ' + category +
                        StringDecoder3.decode(byteArrayOf(), byteArrayOf())
            )
        }

        override fun onAdClick() {
            Logger2.logger.info(
                StringDecoder3.decode(byteArrayOf(), byteArrayOf()),
                TAG + ' ' + instance.getPlatformName() + ' ' + category +
                        StringDecoder3.decode(byteArrayOf(), byteArrayOf())
            )
            eventListener.onAdClick(params)
        }

        fun storeAd(ad: String, r: InterstitialAdInstance) {
            Logger2.logger.info(
                StringDecoder3.decode(byteArrayOf(), byteArrayOf()),
                TAG + " " + instance.getPlatformName() + " " + category + StringDecoder3.decode(
                    byteArrayOf(),
                    byteArrayOf()
                ) + r
            )
            interstitialAds[trackingKey] = r
            AdCache.store(params, r)
            eventListener.onAdLoaded(params)
        }
    }

    private class RewardListener(
        private val eventListener: AdEventListener,
        request: AdRequest
    ) : TrackerBase(eventListener, request), RewardCallbacks, TrackingListener {

        override fun onLoadStart() {
            Logger2.logger.info(
                StringDecoder3.decode(byteArrayOf(), byteArrayOf()),
                TAG + ' ' + instance.getPlatformName() + ' ' + category +
                        StringDecoder3.decode(byteArrayOf(), byteArrayOf())
            )
            completeIfReady()
        }

        override fun onLoaded(s: String, o: Any?) {
            storeAd(s, o as RewardAdInstance)
        }

        override fun onLoadError(st: String) {
            Logger2.logger.info(
                StringDecoder3.decode(byteArrayOf(), byteArrayOf()),
                TAG + ' ' + instance.getPlatformName() + ' ' + category +
                        StringDecoder3.decode(byteArrayOf(), byteArrayOf())
            )
        }

        override fun onRewarded() {
            Logger2.logger.info(
                StringDecoder3.decode(byteArrayOf(), byteArrayOf()),
                TAG + ' ' + instance.getPlatformName() + ' ' + category +
                        StringDecoder3.decode(byteArrayOf(), byteArrayOf())
            )
            markLoaded()
        }

        override fun onLoadFailed(trackingKey: String, it: ErrorDetail) {
            Logger2.logger.info(
                StringDecoder3.decode(byteArrayOf(), byteArrayOf()),
                TAG + " " + instance.getPlatformName() + " " + category +
                        StringDecoder3.decode(byteArrayOf(), byteArrayOf()) +
                        it.code + ")" + it.message
            )
            if (!this.reported) {
                reported = true
                eventListener.onLoadFailed(
                    params,
                    AdLoadError(it.message, it.code)
                )
            }
        }

        override fun onAdClosed() {
            Logger2.logger.info(
                StringDecoder3.decode(byteArrayOf(), byteArrayOf()),
                TAG + ' ' + instance.getPlatformName() + ' ' + category +
                        StringDecoder3.decode(byteArrayOf(), byteArrayOf())
            )
            AdCache.store(params, rewardAds[trackingKey])
            markSent()
        }

        override fun onAdFailed(it: ErrorDetail) {
            Logger2.logger.info(
                StringDecoder3.decode(byteArrayOf(), byteArrayOf()),
                TAG + " " + instance.getPlatformName() + " " + category +
                        StringDecoder3.decode(byteArrayOf(), byteArrayOf()) +
                        it.code + ")" + it.message
            )

            dispatch(
                AdLoadError(
                    errorMessage = it.message,
                    errorCode = it.code,
                )
            )
        }

        override fun onAdShown() {
            Logger2.logger.info(
                StringDecoder3.decode(byteArrayOf(), byteArrayOf()),
                TAG + ' ' + instance.getPlatformName() + ' ' + category +
                        StringDecoder3.decode(byteArrayOf(), byteArrayOf())
            )
            dispatchStart()
        }

        override fun onAdClick() {
            Logger2.logger.info(
                StringDecoder3.decode(byteArrayOf(), byteArrayOf()),
                TAG + ' ' + instance.getPlatformName() + ' ' + category +
                        StringDecoder3.decode(byteArrayOf(), byteArrayOf())
            )
            eventListener.onAdClick(params)
        }

        fun storeAd(ad: String, r: RewardAdInstance) {
            Logger2.logger.info(
                StringDecoder3.decode(byteArrayOf(), byteArrayOf()),
                TAG + " " + instance.getPlatformName() + " " + category + StringDecoder3.decode(
                    byteArrayOf(),
                    byteArrayOf()
                ) + r
            )
            rewardAds[trackingKey] = r
            AdCache.store(params, r)
            eventListener.onAdLoaded(params)
        }
    }

    override fun loadRewardAd(
        context: Context,
        request: AdRequest,
        l: AdEventListener
    ) {
        val placeId = request.bidResponse

        if (isLoadPending(rewardListeners[placeId], request, l)) return
        val listener = RewardListener(l, request)
        rewardListeners[placeId] = listener
        try {
            Logger2.logger.info(
                StringDecoder3.decode(byteArrayOf(), byteArrayOf()),
                TAG +
                        StringDecoder3.decode(byteArrayOf(), byteArrayOf()) + getPlatformName() +
                        StringDecoder3.decode(
                            byteArrayOf(),
                            byteArrayOf()
                        ) + request.params.key +
                        StringDecoder3.decode(byteArrayOf(), byteArrayOf()) + placeId +
                        StringDecoder3.decode(
                            byteArrayOf(),
                            byteArrayOf()
                        ) + context
            )
            val requestParams = RewardRequest.Builder(listener).setInteractionListener(listener).build()

            KwaiAdSDK.getKwaiAdLoaderManager().buildRewardAdLoader(requestParams)
                .loadAd(RewardLoadCallback(placeId))
        } catch (e: Exception) {
            Logger2.logger.error(
                StringDecoder3.decode(byteArrayOf(), byteArrayOf()),
                TAG + ' ' + getPlatformName() +
                        StringDecoder3.decode(byteArrayOf(), byteArrayOf()) + request.params.key +
                        StringDecoder3.decode(byteArrayOf(), byteArrayOf()) + placeId +
                        StringDecoder3.decode(byteArrayOf(), byteArrayOf()) + e.buildStackTraceString()
            )
            l.onLoadFailed(
                request,
                AdError2(e.buildStackTraceString())
            )
        }
    }

    override fun showRewardAd(
        context: Context,
        request: AdRequest,
        l: AdEventListener
    ) {
        val placeId = request.bidResponse

        if (handleNonActivityContext(context, request, l)) return
        Logger2.logger.info(
            StringDecoder3.decode(byteArrayOf(), byteArrayOf()),
            TAG + ' ' + getPlatformName() +
                    StringDecoder3.decode(byteArrayOf(), byteArrayOf()) + request.params.key +
                    StringDecoder3.decode(byteArrayOf(), byteArrayOf()) + placeId +
                    StringDecoder3.decode(byteArrayOf(), byteArrayOf())
        )
        val ad = rewardAds[placeId]
        if (isAdReady(request)) {
            try {
                ad!!.bidController.sendBidWin(request.parentSeconds.toString())

                ad.show(context as Activity)
            } catch (e: Exception) {
                Logger2.logger.info(
                    StringDecoder3.decode(byteArrayOf(), byteArrayOf()),
                    TAG + ' ' + getPlatformName() +
                            StringDecoder3.decode(byteArrayOf(), byteArrayOf()) + placeId +
                            StringDecoder3.decode(byteArrayOf(), byteArrayOf()) + e.buildStackTraceString()
                )
                l.onShowFailed(request, ErrorCodes(e.buildStackTraceString()))
            }
        } else {
            Logger2.logger.info(
                StringDecoder3.decode(byteArrayOf(), byteArrayOf()),
                TAG + ' ' + getPlatformName() + StringDecoder3.decode(byteArrayOf(), byteArrayOf())
            )
            l.onShowFailed(request, ErrorCodes.unsupported())
        }
    }

    override fun onSave(request: AdRequest, bidding: BidResult) {
        val placeId = request.bidResponse
        val price = bidding.price
        val reason = bidding.reason

        Logger2.logger.info(
            StringDecoder3.decode(byteArrayOf(), byteArrayOf()),
            TAG + ' ' + getPlatformName() +
                    StringDecoder3.decode(byteArrayOf(), byteArrayOf()) + request.params.key +
                    StringDecoder3.decode(byteArrayOf(), byteArrayOf()) + placeId +
                    StringDecoder3.decode(byteArrayOf(), byteArrayOf()) + price +
                    StringDecoder3.decode(byteArrayOf(), byteArrayOf()) + reason
        )

        rewardAds[request.params.key]?.bidController?.sendBidLose(reason, bidding.code.toString())
    }

    override fun onRestore(request: AdRequest, bidding: BidResult) {
        val placeId = request.bidResponse
        val price = bidding.price
        val reason = bidding.reason

        Logger2.logger.info(
            StringDecoder3.decode(byteArrayOf(), byteArrayOf()),
            TAG + ' ' + getPlatformName() +
                    StringDecoder3.decode(byteArrayOf(), byteArrayOf()) + request.params.key +
                    StringDecoder3.decode(byteArrayOf(), byteArrayOf()) + placeId +
                    StringDecoder3.decode(byteArrayOf(), byteArrayOf()) + price +
                    StringDecoder3.decode(byteArrayOf(), byteArrayOf()) + reason
        )

        interstitialAds[request.params.key]?.bidController?.sendBidLose(reason, bidding.code.toString())
    }


    override fun onBidResult(success: Boolean, request: AdRequest) {

    }

    override fun initSdk(
        appContext: Context,
        request: AdRequest,
        eh: ErrorHandler
    ) {
        if (isBidding(request)) {
            eh.onMessageDefault(settings)
            return
        }
        val startTime = System.currentTimeMillis()
        val key = ConfigKeys.appIdKey
        val appId = request.getExtra(key)
        val token = request.getExtra(ConfigKeys.tokenKey)

        val json = JSONObject()
        json.put(key, appId)
        json.put(ConfigKeys.tokenKey, token)
        if (appId.isBlank() || token.isBlank()) {
            Logger2.logger.error(
                StringDecoder3.decode(byteArrayOf(), byteArrayOf()),
                TAG + ' ' + getPlatformName() + StringDecoder3.decode(byteArrayOf(), byteArrayOf())
            )
            settings = AdResult.failure()
            val errKey = if (appId.isBlank()) key else ConfigKeys.tokenKey
            ApiRequests.withRequest { reportInitFailureDetail(json, request, startTime, errKey, it) }
            eh.onMessageDefault(settings, AdError2.getMessageHint())
            return
        }
        // an init already in progress: wait for its result
        if (settings == AdResult.pending()) {
            pendingCallbacks.add(eh)
            return
        }
        pendingCallbacks.add(eh)
        settings = AdResult.pending()

        try {
            Logger2.logger.info(
                StringDecoder3.decode(byteArrayOf(), byteArrayOf()),
                TAG + " " + getPlatformName() +
                        StringDecoder3.decode(
                            byteArrayOf(),
                            byteArrayOf()
                        ) + appId +
                        StringDecoder3.decode(
                            byteArrayOf(),
                            byteArrayOf()
                        ) + "***" + "]"
            )
            KwaiAdSDK.init(
                appContext, SdkConfig.Builder()
                    .appId(appId)
                    .token(token)
                    .debug(Logger2.logger.isDebug)
                    .setInitCallback(SdkInitCallback(startTime, request, json))
                    .build()
            )
        } catch (e: Throwable) {
            Logger2.logger.error(
                StringDecoder3.decode(byteArrayOf(), byteArrayOf()),
                TAG + " " + getPlatformName() +
                        StringDecoder3.decode(
                            byteArrayOf(),
                            byteArrayOf()
                        ) + e.toErrorString()
            )
            dispatchInitResult(
                AdResult.failure(), e.toErrorString(), startTime, request,
                json
            )
        }
    }

    override fun isAdReady(request: AdRequest): Boolean {
        val placeId = request.bidResponse
        when (request.params.type) {
            AdType2.interstitial() -> {
                return interstitialAds[placeId]?.isReady() ?: false
            }

            AdType2.reward() -> {
                return rewardAds[placeId]?.isReady() ?: false
            }

            else -> return false
        }
    }

    fun dispatchInitResult(
        result: AdResult,
        errorMessage: String?,
        startTime: Long,
        request: AdRequest,
        json: JSONObject
    ) {
        settings = result
        pendingCallbacks.toList().forEach {
            it.onMessageDefault(result, errorMessage ?: "")
        }
        pendingCallbacks.clear()

        if (result == AdResult.success()) {
            ApiRequests.withRequest { reportInitSuccess(json, request, startTime, it) }
        } else {
            ApiRequests.withRequest { reportInitFailure(json, request, startTime, errorMessage, it) }
        }
    }

    fun getSdkVersion(): String {
        var version = KwaiAdSDK.getSDKVersion()
        if (version.isEmpty()) {
            version = KwaiAdSDKImpl().sdkVersion
        }
        return version
    }
    override fun loadInterstitialAd(
        context: Context,
        request: AdRequest,
        l: AdEventListener
    ) {
        val placeId = request.bidResponse

        if (isLoadPending(interstitialListeners[placeId], request, l)) return
        val listener = InterstitialListener(l, request)
        interstitialListeners[placeId] = listener
        try {
            Logger2.logger.info(
                StringDecoder3.decode(byteArrayOf(), byteArrayOf()),
                TAG +
                        StringDecoder3.decode(byteArrayOf(), byteArrayOf()) + getPlatformName() +
                        StringDecoder3.decode(
                            byteArrayOf(),
                            byteArrayOf()
                        ) + request.params.key +
                        StringDecoder3.decode(byteArrayOf(), byteArrayOf()) + placeId +
                        StringDecoder3.decode(
                            byteArrayOf(),
                            byteArrayOf()
                        ) + context
            )
            val requestParams = InterstitialRequest.Builder(listener).setInteractionListener(listener).build()

            KwaiAdSDK.getKwaiAdLoaderManager().buildInterstitialAdLoader(requestParams)
                .loadAd(InterstitialLoadCallback(placeId))
        } catch (e: Exception) {
            Logger2.logger.error(
                StringDecoder3.decode(byteArrayOf(), byteArrayOf()),
                TAG + ' ' + getPlatformName() +
                        StringDecoder3.decode(byteArrayOf(), byteArrayOf()) + request.params.key +
                        StringDecoder3.decode(byteArrayOf(), byteArrayOf()) + placeId +
                        StringDecoder3.decode(byteArrayOf(), byteArrayOf()) + e.buildStackTraceString()
            )
            l.onLoadFailed(
                request,
                AdError2(e.buildStackTraceString())
            )
        }
    }

    override fun showInterstitialAd(
        context: Context,
        request: AdRequest,
        l: AdEventListener
    ) {
        val placeId = request.bidResponse

        if (handleNonActivityContext(context, request, l)) return
        Logger2.logger.info(
            StringDecoder3.decode(byteArrayOf(), byteArrayOf()),
            TAG + ' ' + getPlatformName() +
                    StringDecoder3.decode(byteArrayOf(), byteArrayOf()) + request.params.key +
                    StringDecoder3.decode(byteArrayOf(), byteArrayOf()) + placeId +
                    StringDecoder3.decode(byteArrayOf(), byteArrayOf())
        )
        val ad = interstitialAds[placeId]
        if (isAdReady(request)) {
            try {
                ad!!.bidController.sendBidWin(request.parentSeconds.toString())

                ad.show(context as Activity)
            } catch (e: Exception) {
                Logger2.logger.info(
                    StringDecoder3.decode(byteArrayOf(), byteArrayOf()),
                    TAG + ' ' + getPlatformName() +
                            StringDecoder3.decode(byteArrayOf(), byteArrayOf()) + placeId +
                            StringDecoder3.decode(byteArrayOf(), byteArrayOf()) + e.buildStackTraceString()
                )
                l.onShowFailed(request, ErrorCodes(e.buildStackTraceString()))
            }
        } else {
            Logger2.logger.info(
                StringDecoder3.decode(byteArrayOf(), byteArrayOf()),
                TAG + ' ' + getPlatformName() + StringDecoder3.decode(byteArrayOf(), byteArrayOf())
            )
            l.onShowFailed(request, ErrorCodes.unsupported())
        }
    }

    override fun getPlatformName(): String = StringDecoder3.decode(byteArrayOf(), byteArrayOf())

    override fun isBidding(request: AdRequest): Boolean = settings == AdResult.success()
}
