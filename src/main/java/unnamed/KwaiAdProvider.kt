/*
 * Connects the Kwai ad SDK to the program's ad-provider interface for rewarded-video and
 * interstitial ads. Initialization starts in initAndLoad. Callers that arrive while it is running
 * are queued in pendingCallbacks. SdkInitCallback later calls dispatchInitResult, which records
 * the outcome in settings, answers every queued ErrorHandler and sends a timing report through
 * ApiRequests. A load creates a per-placement listener, keeps it in rewardListeners or
 * interstitialListeners, and hands it to the SDK loader; the listener's storeAd then puts the
 * delivered ad into rewardAds or interstitialAds and AdCache. Show, readiness and bid-loss calls
 * look the ad up in those maps by request.bidResponse.
 */
package unnamed

import android.app.Activity
import android.content.Context
import com.kwai.network.sdk.KwaiAdSDK
import com.kwai.network.sdk.api.AdCallbacks
import com.kwai.network.sdk.api.ErrorDetail
import com.kwai.network.sdk.api.InterstitialAdInstance
import com.kwai.network.sdk.api.InterstitialLoadCallback
import com.kwai.network.sdk.api.InterstitialRequest
import com.kwai.network.sdk.api.RewardAdInstance
import com.kwai.network.sdk.api.RewardCallbacks
import com.kwai.network.sdk.api.RewardLoadCallback
import com.kwai.network.sdk.api.RewardRequest
import com.kwai.network.sdk.api.SdkConfig
import com.kwai.network.sdk.impl.KwaiAdSDKImpl
import java.util.concurrent.CopyOnWriteArraySet
import java.util.concurrent.atomic.AtomicBoolean
import org.json.JSONObject

/**
 * A singleton: the constructor is private and the only instance is the companion's instance, so
 * every request shares the maps below.
 */
class KwaiAdProvider private constructor() : ViewVisibilityController() {

    companion object {
        internal val TAG = KwaiAdProvider::class.java.simpleName
        internal val instance = KwaiAdProvider()
        /**
         * Set to true by SdkInitCallback.onSuccess before the init result is dispatched.
         */
        internal val initialized = AtomicBoolean(false)
        /**
         * Written by RewardListener.storeAd and read by showRewardVideoAd, isAdReady and
         * notifyRewardVideoLoss, which use request.bidResponse as the key.
         */
        private val rewardAds = HashMap<String, RewardAdInstance>()
        private val interstitialAds = HashMap<String, InterstitialAdInstance>()
        /**
         * Entries are added on each load and are never removed in this class, so a later load for
         * the same placement passes the earlier listener to handleStarted.
         */
        private val rewardListeners = HashMap<String, RewardListener>()
        private val interstitialListeners = HashMap<String, InterstitialListener>()
        /**
         * A set, so an ErrorHandler added twice while init runs is answered once;
         * dispatchInitResult copies it before iterating and clears it afterwards.
         */
        private val pendingCallbacks: CopyOnWriteArraySet<ErrorHandler> by lazy { CopyOnWriteArraySet() }

        /**
         * Fills the report with a success flag of 1, the config JSON, the placement, the
         * requestKey and the elapsed milliseconds; for example, a startTime of 1000 and a current
         * time of 1350 give 350.
         */
        private fun reportInitSuccess(
            json: JSONObject,
            request: AdRequest,
            startTime: Long,
            report: Action
        ) {
            report.put(StringDecoder3.decode(byteArrayOf(), byteArrayOf()), 1)
            report.put(StringDecoder3.decode(byteArrayOf(), byteArrayOf()), json.toString())
            report.put(StringDecoder3.decode(byteArrayOf(), byteArrayOf()), request.placement)
            report.put(StringDecoder3.decode(byteArrayOf(), byteArrayOf()), request.requestKey)
            report.put(
                StringDecoder3.decode(byteArrayOf(), byteArrayOf()),
                System.currentTimeMillis() - startTime
            )
        }

        /**
         * Same fields as reportInitFailure, but errorMsg is the name of the blank config key
         * chosen in initAndLoad, with a fixed suffix appended to it.
         */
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
            report.put(StringDecoder3.decode(byteArrayOf(), byteArrayOf()), request.requestKey)
            report.put(
                StringDecoder3.decode(byteArrayOf(), byteArrayOf()),
                System.currentTimeMillis() - startTime
            )
            report.put(
                StringDecoder3.decode(byteArrayOf(), byteArrayOf()),
                errorMsg + StringDecoder3.decode(byteArrayOf(), byteArrayOf())
            )
        }

        /**
         * Failure report with flag 0; a null errorMsg is stored as an empty string through
         * orEmpty.
         */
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
            report.put(StringDecoder3.decode(byteArrayOf(), byteArrayOf()), request.requestKey)
            report.put(
                StringDecoder3.decode(byteArrayOf(), byteArrayOf()),
                System.currentTimeMillis() - startTime
            )
            report.put(StringDecoder3.decode(byteArrayOf(), byteArrayOf()), errorMsg.orEmpty())
        }
    }

    /**
     * Created once per interstitial load. It receives the SDK's load events through
     * TrackingListener and its show-time events through AdCallbacks, and it forwards results to
     * eventListener using the params and eventName it inherits from TrackerBase.
     */
    private class InterstitialListener(
        private val eventListener: AdEventListener,
        request: AdRequest
    ) : TrackerBase(eventListener, request),
        AdCallbacks, TrackingListener {


        override fun onLoadStart() {
            Logger2.info(
                StringDecoder3.decode(byteArrayOf(), byteArrayOf()),
                TAG + ' ' + instance.providerName + ' ' + category +
                        StringDecoder3.decode(byteArrayOf(), byteArrayOf())
            )
            completeIfReady()
        }

        override fun onLoaded(s: String, o: Any?) {
            // The SDK hands the ad over as Any?; a null or a value of another type makes this cast
            // throw.
            storeAd(s, o as InterstitialAdInstance)
        }

        /**
         * Only logs; eventListener is not told about this kind of load error.
         */
        override fun onLoadError(st: String) {
            Logger2.info(
                StringDecoder3.decode(byteArrayOf(), byteArrayOf()),
                TAG + ' ' + instance.providerName + ' ' + category +
                        StringDecoder3.decode(byteArrayOf(), byteArrayOf())
            )
        }

        override fun onLoadFailed(trackingKey: String, it: ErrorDetail) {
            Logger2.info(
                StringDecoder3.decode(byteArrayOf(), byteArrayOf()),
                TAG + " " + instance.providerName + " " + category +
                        StringDecoder3.decode(byteArrayOf(), byteArrayOf()) +
                        it.code + ")" + it.message
            )
            // The reported flag lets only the first load failure reach eventListener; any later
            // failure for the same listener is only logged.
            if (!this.reported) {
                reported = true
                eventListener.onLoadFailed(
                    params,
                    AdLoadError(it.message, it.code)
                )
            }
        }

        override fun onAdClosed() {
            Logger2.info(
                StringDecoder3.decode(byteArrayOf(), byteArrayOf()),
                TAG + ' ' + instance.providerName + ' ' + category +
                        StringDecoder3.decode(byteArrayOf(), byteArrayOf())
            )
            // Stores interstitialAds[eventName] in AdCache again under params; if storeAd never
            // ran, the stored value is null.
            AdCache.store(params, interstitialAds[eventName])
            markSent()
        }

        override fun onAdFailed(it: ErrorDetail) {
            Logger2.info(
                StringDecoder3.decode(byteArrayOf(), byteArrayOf()),
                TAG + " " + instance.providerName + " " + category +
                        StringDecoder3.decode(byteArrayOf(), byteArrayOf()) +
                        it.code + ")" + it.message
            )

            // Show-time failures go through the inherited dispatch, not straight to
            // eventListener.onShowFailed.
            dispatch(
                AdLoadError(
                    it.message,
                    it.code,
                )
            )
        }

        /**
         * Unlike RewardListener.onAdShown, this only logs and does not call dispatchStart.
         */
        override fun onAdShown() {
            Logger2.info(
                StringDecoder3.decode(byteArrayOf(), byteArrayOf()),
                TAG + ' ' + instance.providerName + ' ' + category +
                        StringDecoder3.decode(byteArrayOf(), byteArrayOf())
            )
        }

        override fun onAdClick() {
            Logger2.info(
                StringDecoder3.decode(byteArrayOf(), byteArrayOf()),
                TAG + ' ' + instance.providerName + ' ' + category +
                        StringDecoder3.decode(byteArrayOf(), byteArrayOf())
            )
            eventListener.onClicked(params)
        }

        /**
         * The order matters: the ad goes into interstitialAds and AdCache before
         * eventListener.onLoaded. A caller that reacts to onLoaded by showing the ad can therefore
         * already find it. The ad argument is not read.
         */
        fun storeAd(ad: String, r: InterstitialAdInstance) {
            Logger2.info(
                StringDecoder3.decode(byteArrayOf(), byteArrayOf()),
                TAG + " " + instance.providerName + " " + category + StringDecoder3.decode(
                    byteArrayOf(),
                    byteArrayOf()
                ) + r
            )
            interstitialAds[eventName] = r
            AdCache.store(params, r)
            eventListener.onLoaded(params)
        }
    }

    /**
     * The rewarded-video counterpart of InterstitialListener. It also handles the reward event and
     * reports the ad start when the ad is shown.
     */
    private class RewardListener(
        private val eventListener: AdEventListener,
        request: AdRequest
    ) : TrackerBase(eventListener, request), RewardCallbacks, TrackingListener {

        override fun onLoadStart() {
            Logger2.info(
                StringDecoder3.decode(byteArrayOf(), byteArrayOf()),
                TAG + ' ' + instance.providerName + ' ' + category +
                        StringDecoder3.decode(byteArrayOf(), byteArrayOf())
            )
            completeIfReady()
        }

        override fun onLoaded(s: String, o: Any?) {
            // A null or non-RewardAdInstance value makes this cast throw.
            storeAd(s, o as RewardAdInstance)
        }

        override fun onLoadError(st: String) {
            Logger2.info(
                StringDecoder3.decode(byteArrayOf(), byteArrayOf()),
                TAG + ' ' + instance.providerName + ' ' + category +
                        StringDecoder3.decode(byteArrayOf(), byteArrayOf())
            )
        }

        override fun onRewarded() {
            Logger2.info(
                StringDecoder3.decode(byteArrayOf(), byteArrayOf()),
                TAG + ' ' + instance.providerName + ' ' + category +
                        StringDecoder3.decode(byteArrayOf(), byteArrayOf())
            )
            // The reward grant is reported through the inherited markLoaded.
            markLoaded()
        }

        override fun onLoadFailed(trackingKey: String, it: ErrorDetail) {
            Logger2.info(
                StringDecoder3.decode(byteArrayOf(), byteArrayOf()),
                TAG + " " + instance.providerName + " " + category +
                        StringDecoder3.decode(byteArrayOf(), byteArrayOf()) +
                        it.code + ")" + it.message
            )
            // Only the first load failure is passed on; repeated failures are only logged.
            if (!this.reported) {
                reported = true
                eventListener.onLoadFailed(
                    params,
                    AdLoadError(it.message, it.code)
                )
            }
        }

        override fun onAdClosed() {
            Logger2.info(
                StringDecoder3.decode(byteArrayOf(), byteArrayOf()),
                TAG + ' ' + instance.providerName + ' ' + category +
                        StringDecoder3.decode(byteArrayOf(), byteArrayOf())
            )
            // Passes rewardAds[eventName], which is null when no ad was stored under that name.
            AdCache.store(params, rewardAds[eventName])
            markSent()
        }

        override fun onAdFailed(it: ErrorDetail) {
            Logger2.info(
                StringDecoder3.decode(byteArrayOf(), byteArrayOf()),
                TAG + " " + instance.providerName + " " + category +
                        StringDecoder3.decode(byteArrayOf(), byteArrayOf()) +
                        it.code + ")" + it.message
            )

            dispatch(
                AdLoadError(
                    it.message,
                    it.code,
                )
            )
        }

        override fun onAdShown() {
            Logger2.info(
                StringDecoder3.decode(byteArrayOf(), byteArrayOf()),
                TAG + ' ' + instance.providerName + ' ' + category +
                        StringDecoder3.decode(byteArrayOf(), byteArrayOf())
            )
            // Starts the inherited start tracking, which the interstitial listener never does.
            dispatchStart()
        }

        override fun onAdClick() {
            Logger2.info(
                StringDecoder3.decode(byteArrayOf(), byteArrayOf()),
                TAG + ' ' + instance.providerName + ' ' + category +
                        StringDecoder3.decode(byteArrayOf(), byteArrayOf())
            )
            eventListener.onClicked(params)
        }

        fun storeAd(ad: String, r: RewardAdInstance) {
            Logger2.info(
                StringDecoder3.decode(byteArrayOf(), byteArrayOf()),
                TAG + " " + instance.providerName + " " + category + StringDecoder3.decode(
                    byteArrayOf(),
                    byteArrayOf()
                ) + r
            )
            // The ad is stored before onLoaded fires, so a show triggered from that callback can
            // already find it.
            rewardAds[eventName] = r
            AdCache.store(params, r)
            eventListener.onLoaded(params)
        }
    }

    /**
     * Starts one rewarded-video load per placement (request.bidResponse). Only exceptions thrown
     * synchronously by the builder or the loader reach the catch below. Failures that come later
     * arrive through the listener's onLoadFailed.
     */
    override fun loadRewardVideoAd(
        context: Context,
        request: AdRequest,
        l: AdEventListener
    ) {
        val placeId = request.bidResponse

        // When handleStarted returns true for the listener already registered for this placement,
        // no new load is started.
        if (handleStarted(rewardListeners[placeId], request, l)) return
        val listener = RewardListener(l, request)
        // The listener is registered before the SDK call and is left in place even when the call
        // throws.
        rewardListeners[placeId] = listener
        try {
            Logger2.info(
                StringDecoder3.decode(byteArrayOf(), byteArrayOf()),
                TAG +
                        StringDecoder3.decode(byteArrayOf(), byteArrayOf()) + providerName +
                        StringDecoder3.decode(
                            byteArrayOf(),
                            byteArrayOf()
                        ) + request.params.url +
                        StringDecoder3.decode(byteArrayOf(), byteArrayOf()) + placeId +
                        StringDecoder3.decode(
                            byteArrayOf(),
                            byteArrayOf()
                        ) + context
            )
            // The same listener is passed to the builder and set as the interaction listener, so
            // load events and show events come back to one object.
            val requestParams = RewardRequest.Builder(listener).setInteractionListener(listener).build()

            KwaiAdSDK.getKwaiAdLoaderManager().buildRewardAdLoader(requestParams)
                .loadAd(RewardLoadCallback(placeId))
        } catch (e: Exception) {
            Logger2.error(
                StringDecoder3.decode(byteArrayOf(), byteArrayOf()),
                TAG + ' ' + providerName +
                        StringDecoder3.decode(byteArrayOf(), byteArrayOf()) + request.params.url +
                        StringDecoder3.decode(byteArrayOf(), byteArrayOf()) + placeId +
                        StringDecoder3.decode(byteArrayOf(), byteArrayOf()) + ExceptionFormatter.format(e)
            )
            // The failure is reported with the raw request, not the listener's params.
            l.onLoadFailed(
                request,
                AdError2(ExceptionFormatter.format(e))
            )
        }
    }

    /**
     * Shows a stored rewarded ad. A true result from handleNonActivityContext ends the call.
     * Otherwise context is cast to Activity below, and a ClassCastException from that cast lands
     * in the catch as a show failure.
     */
    override fun showRewardVideoAd(
        context: Context,
        request: AdRequest,
        l: AdEventListener
    ) {
        val placeId = request.bidResponse

        if (handleNonActivityContext(context, request, l)) return
        Logger2.info(
            StringDecoder3.decode(byteArrayOf(), byteArrayOf()),
            TAG + ' ' + providerName +
                    StringDecoder3.decode(byteArrayOf(), byteArrayOf()) + request.params.url +
                    StringDecoder3.decode(byteArrayOf(), byteArrayOf()) + placeId +
                    StringDecoder3.decode(byteArrayOf(), byteArrayOf())
        )
        val ad = rewardAds[placeId]
        // isAdReady chooses its map from request.params.client and returns false when no ad is
        // stored, so ad!! relies on that check having seen an entry.
        if (isAdReady(request)) {
            try {
                // The bid win, with parentSeconds as a string, is sent before show, so it has
                // already gone out even if show throws.
                ad!!.bidController.sendBidWin(request.parentSeconds.toString())

                ad.show(context as Activity)
            } catch (e: Exception) {
                Logger2.info(
                    StringDecoder3.decode(byteArrayOf(), byteArrayOf()),
                    TAG + ' ' + providerName +
                            StringDecoder3.decode(byteArrayOf(), byteArrayOf()) + placeId +
                            StringDecoder3.decode(byteArrayOf(), byteArrayOf()) + ExceptionFormatter.format(e)
                )
                l.onShowFailed(request, AdError2(ExceptionFormatter.format(e)))
            }
        } else {
            Logger2.info(
                StringDecoder3.decode(byteArrayOf(), byteArrayOf()),
                TAG + ' ' + providerName + StringDecoder3.decode(byteArrayOf(), byteArrayOf())
            )
            // No ready ad: the caller receives the fixed LOAD_ERROR_2008 error instead of an
            // exception.
            l.onShowFailed(request, AdError2.LOAD_ERROR_2008)
        }
    }

    /**
     * Passes a lost auction on to a stored rewarded ad: the bidder goes as the first argument to
     * sendBidLose and the price as a string.
     */
    override fun notifyRewardVideoLoss(request: AdRequest, bidding: BidResult) {
        val placeId = request.bidResponse
        val price = bidding.price()
        val reason = bidding.bidder()

        Logger2.info(
            StringDecoder3.decode(byteArrayOf(), byteArrayOf()),
            TAG + ' ' + providerName +
                    StringDecoder3.decode(byteArrayOf(), byteArrayOf()) + request.params.url +
                    StringDecoder3.decode(byteArrayOf(), byteArrayOf()) + placeId +
                    StringDecoder3.decode(byteArrayOf(), byteArrayOf()) + price +
                    StringDecoder3.decode(byteArrayOf(), byteArrayOf()) + reason
        )

        // The safe calls make this a no-op when no ad is stored for the placement.
        rewardAds[placeId]?.bidController?.sendBidLose(reason, bidding.price().toString())
    }

    override fun notifyInterstitialLoss(request: AdRequest, bidding: BidResult) {
        val placeId = request.bidResponse
        val price = bidding.price()
        val reason = bidding.bidder()

        Logger2.info(
            StringDecoder3.decode(byteArrayOf(), byteArrayOf()),
            TAG + ' ' + providerName +
                    StringDecoder3.decode(byteArrayOf(), byteArrayOf()) + request.params.url +
                    StringDecoder3.decode(byteArrayOf(), byteArrayOf()) + placeId +
                    StringDecoder3.decode(byteArrayOf(), byteArrayOf()) + price +
                    StringDecoder3.decode(byteArrayOf(), byteArrayOf()) + reason
        )

        // Does nothing when no interstitial is stored under this placement.
        interstitialAds[placeId]?.bidController?.sendBidLose(reason, bidding.price().toString())
    }


    fun onBidResult(success: Boolean, request: AdRequest) {

    }

    /**
     * Initializes the SDK at most once at a time. With settings already a success, eh is answered
     * at once. A blank appId or token marks init as failed and reports which key was missing. A
     * call made while settings is INITIALIZING only queues eh. Any other call queues eh, sets
     * INITIALIZING and starts the SDK init.
     */
    override fun initAndLoad(
        appContext: Context,
        request: AdRequest,
        eh: ErrorHandler
    ) {
        // initSdk is true only when settings equals AdResult.success().
        if (initSdk(request)) {
            eh.onMessage(settings, "")
            return
        }
        val startTime = System.currentTimeMillis()
        val key = AdSettings.ConfigKeys.APP_ID_KEY
        val appId = request.getExtra(key)
        val token = request.getExtra(AdSettings.ConfigKeys.TOKEN_KEY)

        // This JSON goes into every init report sent for this attempt.
        val json = JSONObject()
        json.put(key, appId)
        json.put(AdSettings.ConfigKeys.TOKEN_KEY, token)
        if (appId.isBlank() || token.isBlank()) {
            Logger2.error(
                StringDecoder3.decode(byteArrayOf(), byteArrayOf()),
                TAG + ' ' + providerName + StringDecoder3.decode(byteArrayOf(), byteArrayOf())
            )
            settings = AdResult.failure()
            // The appId key is reported when appId is blank, even if the token is blank too;
            // otherwise the token key is reported.
            val errKey = if (appId.isBlank()) key else AdSettings.ConfigKeys.TOKEN_KEY
            ApiRequests.withRequest { reportInitFailureDetail(json, request, startTime, errKey, it) }
            eh.onMessage(settings, AdError2.MESSAGE_HINT)
            return
        }
        // an init already in progress: wait for its result
        if (settings == AdResult.INITIALIZING) {
            pendingCallbacks.add(eh)
            return
        }
        // Queued before settings changes and before the SDK call, so a callback that fires during
        // init already finds eh.
        pendingCallbacks.add(eh)
        settings = AdResult.INITIALIZING

        try {
            Logger2.info(
                StringDecoder3.decode(byteArrayOf(), byteArrayOf()),
                TAG + " " + providerName +
                        StringDecoder3.decode(
                            byteArrayOf(),
                            byteArrayOf()
                        ) + appId +
                        StringDecoder3.decode(
                            byteArrayOf(),
                            byteArrayOf()
                        ) + "***" + "]"
            )
            // SDK debug mode follows Logger2.isDebugEnabled(); the outcome arrives through
            // SdkInitCallback.
            KwaiAdSDK.init(
                appContext, SdkConfig.Builder()
                    .appId(appId)
                    .token(token)
                    .debug(Logger2.isDebugEnabled())
                    .setInitCallback(SdkInitCallback(startTime, request, json))
                    .build()
            )
        } catch (e: Throwable) {
            Logger2.error(
                StringDecoder3.decode(byteArrayOf(), byteArrayOf()),
                TAG + " " + providerName +
                        StringDecoder3.decode(
                            byteArrayOf(),
                            byteArrayOf()
                        ) + ExceptionFormatter.format(e)
            )
            // Catching Throwable sends errors as well as exceptions through dispatchInitResult.
            // That replaces INITIALIZING with a failure, so the next initAndLoad starts a fresh
            // attempt instead of queueing forever.
            dispatchInitResult(
                AdResult.failure(), ExceptionFormatter.format(e), startTime, request,
                json
            )
        }
    }

    /**
     * Chooses the map from request.params.client: INTERSTITIAL and REWARD_VIDEO check their own
     * map, a missing entry gives false, and any other type is never ready.
     */
    override fun isAdReady(request: AdRequest): Boolean {
        val placeId = request.bidResponse
        when (request.params.client) {
            AdType2.INTERSTITIAL -> {
                return interstitialAds[placeId]?.isReady() ?: false
            }

            AdType2.REWARD_VIDEO -> {
                return rewardAds[placeId]?.isReady() ?: false
            }

            else -> return false
        }
    }

    /**
     * Records result in settings before notifying, so a handler that checks initSdk sees the new
     * state. It then answers every queued handler with errorMessage (null becomes an empty
     * string), empties the queue and sends a success or failure report.
     */
    fun dispatchInitResult(
        result: AdResult,
        errorMessage: String?,
        startTime: Long,
        request: AdRequest,
        json: JSONObject
    ) {
        settings = result
        // Iterates a copy taken by toList, then clears the set.
        pendingCallbacks.toList().forEach {
            it.onMessage(result, errorMessage ?: "")
        }
        pendingCallbacks.clear()

        if (result == AdResult.success()) {
            ApiRequests.withRequest { reportInitSuccess(json, request, startTime, it) }
        } else {
            ApiRequests.withRequest { reportInitFailure(json, request, startTime, errorMessage, it) }
        }
    }

    /**
     * Falls back to a fresh KwaiAdSDKImpl's sdkVersion when KwaiAdSDK reports an empty version.
     */
    fun getSdkVersion(): String {
        var version = KwaiAdSDK.getSDKVersion()
        if (version.isEmpty()) {
            version = KwaiAdSDKImpl().sdkVersion
        }
        return version
    }
    /**
     * Interstitial counterpart of loadRewardVideoAd: the same per-placement listener registration,
     * handleStarted check and handling of synchronous exceptions.
     */
    override fun loadInterstitialAd(
        context: Context,
        request: AdRequest,
        l: AdEventListener
    ) {
        val placeId = request.bidResponse

        if (handleStarted(interstitialListeners[placeId], request, l)) return
        val listener = InterstitialListener(l, request)
        // Kept even if the SDK call below throws.
        interstitialListeners[placeId] = listener
        try {
            Logger2.info(
                StringDecoder3.decode(byteArrayOf(), byteArrayOf()),
                TAG +
                        StringDecoder3.decode(byteArrayOf(), byteArrayOf()) + providerName +
                        StringDecoder3.decode(
                            byteArrayOf(),
                            byteArrayOf()
                        ) + request.params.url +
                        StringDecoder3.decode(byteArrayOf(), byteArrayOf()) + placeId +
                        StringDecoder3.decode(
                            byteArrayOf(),
                            byteArrayOf()
                        ) + context
            )
            // One listener handles both load callbacks and interaction callbacks.
            val requestParams = InterstitialRequest.Builder(listener).setInteractionListener(listener).build()

            KwaiAdSDK.getKwaiAdLoaderManager().buildInterstitialAdLoader(requestParams)
                .loadAd(InterstitialLoadCallback(placeId))
        } catch (e: Exception) {
            Logger2.error(
                StringDecoder3.decode(byteArrayOf(), byteArrayOf()),
                TAG + ' ' + providerName +
                        StringDecoder3.decode(byteArrayOf(), byteArrayOf()) + request.params.url +
                        StringDecoder3.decode(byteArrayOf(), byteArrayOf()) + placeId +
                        StringDecoder3.decode(byteArrayOf(), byteArrayOf()) + ExceptionFormatter.format(e)
            )
            // Only synchronous failures are reported here; later ones come through the listener.
            l.onLoadFailed(
                request,
                AdError2(ExceptionFormatter.format(e))
            )
        }
    }

    /**
     * Shows a stored interstitial and follows the same steps as showRewardVideoAd, including the
     * Activity cast whose failure the catch reports.
     */
    override fun showInterstitialAd(
        context: Context,
        request: AdRequest,
        l: AdEventListener
    ) {
        val placeId = request.bidResponse

        if (handleNonActivityContext(context, request, l)) return
        Logger2.info(
            StringDecoder3.decode(byteArrayOf(), byteArrayOf()),
            TAG + ' ' + providerName +
                    StringDecoder3.decode(byteArrayOf(), byteArrayOf()) + request.params.url +
                    StringDecoder3.decode(byteArrayOf(), byteArrayOf()) + placeId +
                    StringDecoder3.decode(byteArrayOf(), byteArrayOf())
        )
        val ad = interstitialAds[placeId]
        if (isAdReady(request)) {
            try {
                // The bid win is sent before show, so it has already gone out even if show throws.
                ad!!.bidController.sendBidWin(request.parentSeconds.toString())

                ad.show(context as Activity)
            } catch (e: Exception) {
                Logger2.info(
                    StringDecoder3.decode(byteArrayOf(), byteArrayOf()),
                    TAG + ' ' + providerName +
                            StringDecoder3.decode(byteArrayOf(), byteArrayOf()) + placeId +
                            StringDecoder3.decode(byteArrayOf(), byteArrayOf()) + ExceptionFormatter.format(e)
                )
                l.onShowFailed(request, AdError2(ExceptionFormatter.format(e)))
            }
        } else {
            Logger2.info(
                StringDecoder3.decode(byteArrayOf(), byteArrayOf()),
                TAG + ' ' + providerName + StringDecoder3.decode(byteArrayOf(), byteArrayOf())
            )
            // Not ready: the fixed LOAD_ERROR_2008 error is reported.
            l.onShowFailed(request, AdError2.LOAD_ERROR_2008)
        }
    }

    /**
     * Decoded again on every read; it appears in every log line.
     */
    override val providerName: String
        get() = StringDecoder3.decode(byteArrayOf(), byteArrayOf())

    override fun initSdk(request: AdRequest): Boolean = settings == AdResult.success()

    // Its ads are full-screen: nothing stays in a container to drop.
    override fun destroyAd(isCleanup: Boolean, request: AdRequest) {}
}
