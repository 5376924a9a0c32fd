/*
 * Connects an ad mediation layer to the PAG ad SDK for banner, native, interstitial, rewarded
 * video and app-open ads, with app-open serving the SPLASH type. initAndLoad starts the SDK and
 * tracks its progress in the inherited settings state. Each load registers a per-ad listener in a
 * map keyed by the request's bidResponse, and that listener's onAdLoaded stores the returned ad in
 * the matching ad map. Show calls, loss notices, isAdReady and destroyAd look up ads and listeners
 * by the same key, so a show works only after its load callback has run.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.view.ViewGroup
import com.bytedance.sdk.openadsdk.api.banner.PAGBannerAd
import com.bytedance.sdk.openadsdk.api.banner.PAGBannerAdInteractionListener
import com.bytedance.sdk.openadsdk.api.banner.PAGBannerAdLoadListener
import com.bytedance.sdk.openadsdk.api.banner.PAGBannerRequest
import com.bytedance.sdk.openadsdk.api.banner.PAGBannerSize
import com.bytedance.sdk.openadsdk.api.init.PAGConfig
import com.bytedance.sdk.openadsdk.api.init.PAGSdk
import com.bytedance.sdk.openadsdk.api.interstitial.PAGInterstitialAd
import com.bytedance.sdk.openadsdk.api.interstitial.PAGInterstitialAdInteractionListener
import com.bytedance.sdk.openadsdk.api.interstitial.PAGInterstitialAdLoadListener
import com.bytedance.sdk.openadsdk.api.interstitial.PAGInterstitialRequest
import com.bytedance.sdk.openadsdk.api.nativeAd.PAGNativeAd
import com.bytedance.sdk.openadsdk.api.nativeAd.PAGNativeAdInteractionListener
import com.bytedance.sdk.openadsdk.api.nativeAd.PAGNativeAdLoadListener
import com.bytedance.sdk.openadsdk.api.nativeAd.PAGNativeRequest
import com.bytedance.sdk.openadsdk.api.open.PAGAppOpenAd
import com.bytedance.sdk.openadsdk.api.open.PAGAppOpenAdInteractionListener
import com.bytedance.sdk.openadsdk.api.open.PAGAppOpenAdLoadListener
import com.bytedance.sdk.openadsdk.api.open.PAGAppOpenRequest
import com.bytedance.sdk.openadsdk.api.reward.PAGRewardItem
import com.bytedance.sdk.openadsdk.api.reward.PAGRewardedAd
import com.bytedance.sdk.openadsdk.api.reward.PAGRewardedAdInteractionListener
import com.bytedance.sdk.openadsdk.api.reward.PAGRewardedAdLoadListener
import com.bytedance.sdk.openadsdk.api.reward.PAGRewardedRequest

/**
 * A singleton object, so every map below is shared by all requests and activities. Entries stay
 * until they are overwritten, or until destroyAd sets them to null.
 */
object PangleAdapter : ViewVisibilityController() {

    // Winning bidder name reported with every lost bid.
    @JvmField
    val label: String = StringDecoder3.decode(byteArrayOf(), byteArrayOf())

    /**
     * The class simple name, used as the prefix of each log message and passed to listener helpers
     * such as reportOnce and failWith.
     */
    @JvmField
    val TAG: String = PangleAdapter::class.java.simpleName

    /**
     * Loaded rewarded ads keyed by bidResponse. RewardedListener.onAdLoaded fills it, and
     * isAdReady, showRewardVideoAd and notifyRewardVideoLoss read it. Values are stored as Any?
     * and cast on each read.
     */
    @JvmField
    var rewardedAds = HashMap<String, Any?>()

    /**
     * Loaded interstitial ads, filled by InterstitialListener.onAdLoaded. It follows the same key
     * and casting rules as rewardedAds.
     */
    @JvmField
    var interstitialAds = HashMap<String, Any?>()

    /**
     * Loaded app-open ads backing the SPLASH format, filled by AppOpenListener.onAdLoaded.
     */
    @JvmField
    var appOpenAds = HashMap<String, Any?>()

    /**
     * Loaded banner ads. destroyAd destroys the entry and then sets it to null instead of removing
     * the key, which is enough to make isAdReady report false.
     */
    @JvmField
    var bannerAds = HashMap<String, Any?>()

    /**
     * Loaded native ads, filled by CustomNativeListener.onAdLoaded. destroyAd sets the entry to
     * null.
     */
    @JvmField
    var nativeAds = HashMap<String, Any?>()

    /**
     * Interstitial listener per bidResponse. It is stored before loading, so showInterstitialAd
     * can route a show failure to the listener that handles the load callbacks. It is also handed
     * to handleStarted on the next load of the same key.
     */
    @JvmField
    val interstitialListeners = HashMap<String, Any?>()

    /**
     * Rewarded listener per bidResponse. A new load replaces the entry only after handleStarted
     * has returned false for the old one.
     */
    @JvmField
    val rewardedListeners = HashMap<String, Any?>()

    /**
     * Banner listener per bidResponse. loadBannerAd overwrites it on every call without a
     * handleStarted check, and destroyAd removes it.
     */
    @JvmField
    val bannerListeners = HashMap<String, Any?>()

    /**
     * Native listener per bidResponse. showNativeAd passes it to createNativeView, and destroyAd
     * calls logAndFinish on it.
     */
    @JvmField
    val nativeListeners = HashMap<String, Any?>()

    /**
     * App-open listener per bidResponse, checked with handleStarted in loadSplashAd and used as
     * the failure route in showSplashAd.
     */
    @JvmField
    val appOpenListeners = HashMap<String, Any?>()

    /**
     * JvmStatic, so Java callers can read the tag through a static method on the class.
     */
    @JvmStatic
    fun getTag(): String = TAG

    /**
     * Returns the version straight from PAGSdk; nothing here caches it.
     */
    fun getSdkVersion(): String {
        return PAGSdk.getSDKVersion()
    }

    /**
     * Readiness means only that a load callback has stored a non-null ad under this bidResponse in
     * the map for the request's format. For example, a BANNER request with bidResponse "x" is
     * ready once bannerAds["x"] is set. A SPLASH request checks appOpenAds, and any other format
     * yields false.
     */
    override fun isAdReady(info: AdRequest): Boolean {
        val id = info.bidResponse
        val format = info.params.client
        return when {
            format == AdType2.INTERSTITIAL -> interstitialAds[id] != null
            format == AdType2.REWARD_VIDEO -> rewardedAds[id] != null
            format == AdType2.BANNER -> bannerAds[id] != null
            format == AdType2.NATIVE -> nativeAds[id] != null
            else -> format == AdType2.SPLASH && appOpenAds[id] != null
        }
    }

    /**
     * A getter, so the name is computed by a call on every access rather than stored once.
     */
    override val providerName: String
        get() = StringDecoder3.decode(byteArrayOf(), byteArrayOf())

    /**
     * Returns whatever PAGSdk.isInitSuccess reports, whatever the value of settings. When the SDK
     * is up but settings is not READY yet, it moves settings to READY, logs, and records a
     * request. Later calls find READY and skip both steps, so the record is made once per
     * transition.
     */
    override fun initSdk(args: AdRequest): Boolean {
        val initialized = PAGSdk.isInitSuccess()
        if (initialized && settings != AdResult.READY) {
            settings = AdResult.READY
            Logger2.info(
                StringDecoder3.decode(byteArrayOf(), byteArrayOf()),
                "$TAG ${providerName}${StringDecoder3.decode(byteArrayOf(), byteArrayOf())}"
            )
            // Sends the record built by logRequestInfo for this move to READY.
            ApiRequests.withRequest { request -> logRequestInfo(args, request) }
        }
        return initialized
    }

    /**
     * Native loads run no handleStarted check, so each call builds a new listener and replaces the
     * one stored for this bidResponse.
     */
    override fun loadNativeAd(activity: Context, args: AdRequest, listener: AdEventListener) {
        val adId = args.bidResponse
        val nativeListener = CustomNativeListener(listener, args)

        // Stored before loadAd, so showNativeAd and destroyAd can find the listener even when the
        // SDK calls back at once.
        nativeListeners[adId] = nativeListener

        try {
            Logger2.debug(
                StringDecoder3.decode(byteArrayOf(), byteArrayOf()),
                "$TAG${StringDecoder3.decode(byteArrayOf(), byteArrayOf())}${providerName}${StringDecoder3.decode(byteArrayOf(), byteArrayOf())}${args.params.url}${StringDecoder3.decode(byteArrayOf(), byteArrayOf())}$adId${StringDecoder3.decode(byteArrayOf(), byteArrayOf())}$activity"
            )
            // The SDK answers through the listener's onAdLoaded or onError. On success the ad
            // lands in nativeAds under the listener's eventName.
            PAGNativeAd.loadAd(adId, PAGNativeRequest(), nativeListener)
        } catch (e: Exception) {
            ExceptionFormatter.log(
                e,
                StringBuilder("$TAG ${providerName}${StringDecoder3.decode(byteArrayOf(), byteArrayOf())}${args.params.url}${StringDecoder3.decode(byteArrayOf(), byteArrayOf())}$adId${StringDecoder3.decode(byteArrayOf(), byteArrayOf())}"),
                Logger2,
                StringDecoder3.decode(byteArrayOf(), byteArrayOf())
            )
            // A synchronous throw from loadAd goes through reportOnce on the new listener. The
            // rewarded and interstitial loads instead call the caller's listener directly.
            nativeListener.reportOnce(TAG, providerName, AdError2(ExceptionFormatter.format(e)))
        }
    }

    /**
     * Renders a loaded native ad into the request's header view, or into the container remembered
     * by an earlier show when there is none. The footer view, the ad and its listener go to
     * DeviceInfo2.createNativeView, and a null view ends the show with LOAD_ERROR_2006. Only after
     * validateArguments returns false is the ad marked as won and its view moved into the
     * container.
     */
    override fun showNativeAd(context: Context, args: AdRequest, listener: AdEventListener) {
        val tunnelId = args.bidResponse
        var container: ViewGroup? = args.typedParams.headerView
        val fullContainer = args.typedParams.footerView
        val nativeListener = nativeListeners[tunnelId] as CustomNativeListener?
        val nativeAd = nativeAds[tunnelId] as PAGNativeAd?

        if (container == null) {
            Logger2.debug(
                StringDecoder3.decode(byteArrayOf(), byteArrayOf()),
                "$TAG ${providerName}${StringDecoder3.decode(byteArrayOf(), byteArrayOf())}$container)"
            )
            // Falls back to the container stored by an earlier showNativeAd for this bidResponse.
            // On a first show without a header view this is null.
            container = pendingViews[tunnelId] as ViewGroup?
        }

        Logger2.debug(
            StringDecoder3.decode(byteArrayOf(), byteArrayOf()),
            "$TAG ${providerName}${StringDecoder3.decode(byteArrayOf(), byteArrayOf())}${args.unitId}${StringDecoder3.decode(byteArrayOf(), byteArrayOf())}$tunnelId${StringDecoder3.decode(byteArrayOf(), byteArrayOf())}${container}${StringDecoder3.decode(byteArrayOf(), byteArrayOf())}${container?.visibility}${StringDecoder3.decode(byteArrayOf(), byteArrayOf())}${nativeAd.hashCode()}"
        )

        // The ad and the listener may both be null here if the load never completed;
        // createNativeView receives them as they are.
        val view = DeviceInfo2.createNativeView(context, fullContainer, nativeAd, nativeListener)
        if (view == null) {
            val error = AdError2.LOAD_ERROR_2006
            Logger2.debug(
                StringDecoder3.decode(byteArrayOf(), byteArrayOf()),
                "$TAG ${providerName}${StringDecoder3.decode(byteArrayOf(), byteArrayOf())}${error}"
            )
            // This failure is reported only through the stored listener; unlike the catch below,
            // there is no onShowFailed fallback.
            nativeListener?.failWith(TAG, providerName, error)
            return
        }

        // A true result from validateArguments ends the show with nothing attached and no win
        // reported.
        if (validateArguments(nativeListener, view, container, args, listener)) {
            return
        }

        try {
            // Remembered so destroyAd can later clear this container, and so a later show without
            // a header view can reuse it.
            pendingViews[tunnelId] = container
            // win receives the request's parentMillis before the view is attached, so it has
            // already run if the attach throws.
            nativeAd?.win(args.parentMillis)
            // Android's addView throws when the child already has a parent, and detachView is
            // called with the container and the view before that add.
            detachView(container, view)
            // A null container throws here and is handled by the catch below like any other show
            // failure.
            container!!.addView(view)
        } catch (e: Exception) {
            val error = AdError2(ExceptionFormatter.format(e))
            Logger2.debug(
                StringDecoder3.decode(byteArrayOf(), byteArrayOf()),
                "$TAG ${providerName}${StringDecoder3.decode(byteArrayOf(), byteArrayOf())}${error}"
            )
            // failWith goes to the stored listener, and the caller's onShowFailed is used when no
            // native listener was stored.
            nativeListener?.failWith(TAG, providerName, error)
                ?: listener.onShowFailed(args, error)
        }
    }

    /**
     * Passes the auction outcome to the loaded native ad: the price and bidder from BidResult,
     * plus label. Nothing happens when no native ad is stored under this bidResponse.
     */
    override fun notifyNativeLoss(context: AdRequest, args: BidResult) {
        val adId = context.bidResponse
        val code = args.price()
        val message = args.bidder()
        Logger2.debug(
            StringDecoder3.decode(byteArrayOf(), byteArrayOf()),
            "$TAG ${providerName}${StringDecoder3.decode(byteArrayOf(), byteArrayOf())}${context.params.url}${StringDecoder3.decode(byteArrayOf(), byteArrayOf())}$adId${StringDecoder3.decode(byteArrayOf(), byteArrayOf())}$code${StringDecoder3.decode(byteArrayOf(), byteArrayOf())}$message"
        )
        (nativeAds[adId] as PAGNativeAd?)?.loss(code, message, label)
    }

    /**
     * If handleStarted returns true for the existing listener, the call ends without a new
     * listener or SDK request. Otherwise a fresh RewardedListener replaces any earlier one and
     * serves as both load and interaction listener for the ad.
     */
    override fun loadRewardVideoAd(context: Context, info: AdRequest, listener: AdEventListener) {
        val adId = info.bidResponse
        val existingListener = rewardedListeners[adId] as RewardedListener?

        if (handleStarted(existingListener, info, listener)) {
            return
        }

        val callback = RewardedListener(listener, info)
        rewardedListeners[adId] = callback

        try {
            Logger2.debug(
                StringDecoder3.decode(byteArrayOf(), byteArrayOf()),
                "$TAG${StringDecoder3.decode(byteArrayOf(), byteArrayOf())}${providerName}${StringDecoder3.decode(byteArrayOf(), byteArrayOf())}${info.params.url}${StringDecoder3.decode(byteArrayOf(), byteArrayOf())}$adId${StringDecoder3.decode(byteArrayOf(), byteArrayOf())}$context"
            )
            // The load completes through RewardedListener.onAdLoaded or onError.
            PAGRewardedAd.loadAd(adId, PAGRewardedRequest(), callback)
        } catch (e: Exception) {
            Logger2.error(
                StringDecoder3.decode(byteArrayOf(), byteArrayOf()),
                "$TAG ${providerName}${StringDecoder3.decode(byteArrayOf(), byteArrayOf())}$adId${StringDecoder3.decode(byteArrayOf(), byteArrayOf())}${ExceptionFormatter.format(e)}"
            )
            // A synchronous failure goes straight to the caller's listener, so the new
            // RewardedListener's reported flag stays unset.
            listener.onLoadFailed(info, AdError2(ExceptionFormatter.format(e)))
        }
    }

    /**
     * Runs only when handleNonActivityContext returns false, and the context is then cast to
     * Activity for show. A missing app-open ad makes the !! throw, and that is caught and reported
     * like any other show failure. win runs first, so it has already happened when show throws.
     */
    override fun showSplashAd(context: Context, args: AdRequest, listener: AdEventListener) {
        val tunnelId = args.bidResponse
        if (!handleNonActivityContext(context, args, listener)) {
            Logger2.debug(
                StringDecoder3.decode(byteArrayOf(), byteArrayOf()),
                "$TAG ${providerName}${StringDecoder3.decode(byteArrayOf(), byteArrayOf())}${args.params.url}${StringDecoder3.decode(byteArrayOf(), byteArrayOf())}$tunnelId${StringDecoder3.decode(byteArrayOf(), byteArrayOf())}"
            )
            val appOpenAd = appOpenAds[tunnelId] as PAGAppOpenAd?
            try {
                appOpenAd?.win(args.parentMillis)
                appOpenAd!!.show(context as Activity)
            } catch (e: Exception) {
                val error = AdError2(ExceptionFormatter.format(e))
                Logger2.debug(
                    StringDecoder3.decode(byteArrayOf(), byteArrayOf()),
                    "$TAG ${providerName}${StringDecoder3.decode(byteArrayOf(), byteArrayOf())}${error}"
                )
                (appOpenListeners[tunnelId] as AppOpenListener?)?.failWith(
                    TAG,
                    providerName,
                    error
                ) ?: listener.onShowFailed(args, error)
            }
        }
    }

    /**
     * Follows the same loss path as notifyNativeLoss, applied to the app-open ad under this
     * bidResponse.
     */
    override fun notifySplashLoss(adInfo: AdRequest, result: BidResult) {
        val adId = adInfo.bidResponse
        val code = result.price()
        val message = result.bidder()
        Logger2.debug(
            StringDecoder3.decode(byteArrayOf(), byteArrayOf()),
            "$TAG ${providerName}${StringDecoder3.decode(byteArrayOf(), byteArrayOf())}${adInfo.params.url}${StringDecoder3.decode(byteArrayOf(), byteArrayOf())}$adId${StringDecoder3.decode(byteArrayOf(), byteArrayOf())}$code${StringDecoder3.decode(byteArrayOf(), byteArrayOf())}$message"
        )
        (appOpenAds[adId] as PAGAppOpenAd?)?.loss(code, message, label)
    }

    /**
     * Follows the same flow as showSplashAd against rewardedAds. A reward arrives later through
     * RewardedListener.onUserEarnedReward.
     */
    override fun showRewardVideoAd(context: Context, args: AdRequest, listener: AdEventListener) {
        val tunnelId = args.bidResponse
        if (!handleNonActivityContext(context, args, listener)) {
            Logger2.debug(
                StringDecoder3.decode(byteArrayOf(), byteArrayOf()),
                "$TAG ${providerName}${StringDecoder3.decode(byteArrayOf(), byteArrayOf())}${args.params.url}${StringDecoder3.decode(byteArrayOf(), byteArrayOf())}$tunnelId${StringDecoder3.decode(byteArrayOf(), byteArrayOf())}"
            )
            val rewardedAd = rewardedAds[tunnelId] as PAGRewardedAd?
            try {
                rewardedAd?.win(args.parentMillis)
                rewardedAd!!.show(context as Activity)
            } catch (e: Exception) {
                val error = AdError2(ExceptionFormatter.format(e))
                Logger2.debug(
                    StringDecoder3.decode(byteArrayOf(), byteArrayOf()),
                    "$TAG ${providerName}${StringDecoder3.decode(byteArrayOf(), byteArrayOf())}${error}"
                )
                (rewardedListeners[tunnelId] as RewardedListener?)?.failWith(
                    TAG,
                    providerName,
                    error
                ) ?: listener.onShowFailed(args, error)
            }
        }
    }

    /**
     * Loss notice for the stored rewarded ad: price, bidder and label. Nothing happens when none
     * is stored.
     */
    override fun notifyRewardVideoLoss(data: AdRequest, result: BidResult) {
        val adId = data.bidResponse
        val code = result.price()
        val message = result.bidder()
        Logger2.debug(
            StringDecoder3.decode(byteArrayOf(), byteArrayOf()),
            "$TAG ${providerName}${StringDecoder3.decode(byteArrayOf(), byteArrayOf())}${data.params.url}${StringDecoder3.decode(byteArrayOf(), byteArrayOf())}$adId${StringDecoder3.decode(byteArrayOf(), byteArrayOf())}$code${StringDecoder3.decode(byteArrayOf(), byteArrayOf())}$message"
        )
        (rewardedAds[adId] as PAGRewardedAd?)?.loss(code, message, label)
    }

    /**
     * Loss notice for the stored interstitial ad, in the same form as the other formats.
     */
    override fun notifyInterstitialLoss(info: AdRequest, outcome: BidResult) {
        val adId = info.bidResponse
        val code = outcome.price()
        val message = outcome.bidder()
        Logger2.debug(
            StringDecoder3.decode(byteArrayOf(), byteArrayOf()),
            "$TAG ${providerName}${StringDecoder3.decode(byteArrayOf(), byteArrayOf())}${info.params.url}${StringDecoder3.decode(byteArrayOf(), byteArrayOf())}$adId${StringDecoder3.decode(byteArrayOf(), byteArrayOf())}$code${StringDecoder3.decode(byteArrayOf(), byteArrayOf())}$message"
        )
        (interstitialAds[adId] as PAGInterstitialAd?)?.loss(code, message, label)
    }

    /**
     * Loss notice for the stored banner ad. Here the price and bidder are named statusCode and
     * statusMessage but are passed in the same order.
     */
    override fun notifyBannerLoss(context: AdRequest, result: BidResult) {
        val adId = context.bidResponse
        val statusCode = result.price()
        val statusMessage = result.bidder()
        Logger2.debug(
            StringDecoder3.decode(byteArrayOf(), byteArrayOf()),
            "$TAG ${providerName}${StringDecoder3.decode(byteArrayOf(), byteArrayOf())}${context.params.url}${StringDecoder3.decode(byteArrayOf(), byteArrayOf())}$adId${StringDecoder3.decode(byteArrayOf(), byteArrayOf())}$statusCode${StringDecoder3.decode(byteArrayOf(), byteArrayOf())}$statusMessage"
        )
        (bannerAds[adId] as PAGBannerAd?)?.loss(statusCode, statusMessage, label)
    }

    /**
     * Tears down only BANNER and NATIVE requests; any other format only logs. Entries are set to
     * null instead of removed, so isAdReady reports false while the key stays in the map.
     */
    override fun destroyAd(activity: Boolean, data: AdRequest) {
        val adId = data.bidResponse
        val format = data.params.client
        Logger2.debug(
            StringDecoder3.decode(byteArrayOf(), byteArrayOf()),
            "$TAG ${providerName}${StringDecoder3.decode(byteArrayOf(), byteArrayOf())}$adId${StringDecoder3.decode(byteArrayOf(), byteArrayOf())}$format"
        )
        when {
            format == AdType2.BANNER -> {
                (pendingViews[adId] as ViewGroup?)?.removeAllViews()
                bannerListeners.remove(adId)
                (bannerAds[adId] as PAGBannerAd?)?.destroy()
                bannerAds[adId] = null
            }

            format == AdType2.NATIVE -> {
                val container = pendingViews[adId] as ViewGroup?
                (nativeListeners[adId] as CustomNativeListener?)?.logAndFinish(TAG, providerName)
                container?.removeAllViews()
                nativeAds[adId] = null
            }
        }
    }

    /**
     * Settles the SDK state for the request and answers through handler.onMessage with the current
     * settings value. There are four routes. If the SDK is already initialized, it answers READY
     * with an empty message. A blank app id gives FAILED with MESSAGE_HINT. An init already in
     * progress gives INITIALIZING without a second init. Otherwise a fresh PAGSdk.init runs, and
     * its callback later reports READY or FAILED.
     */
    override fun initAndLoad(
        context: Context,
        adInfo: AdRequest,
        handler: ErrorHandler
    ) {
        if (initSdk(adInfo)) {
            handler.onMessage(settings, "")
        } else {
            // Start time for the elapsed-time fields. For example, a start at 1000 ms and a
            // success callback at 1450 ms record 450.
            val startTime = System.currentTimeMillis()
            // The app id comes from the request bundle under APP_ID_KEY. isBlank treats empty and
            // whitespace-only values the same way.
            val removeParamKey = adInfo.getBundleString(AdSettings.ConfigKeys.APP_ID_KEY)

            if (removeParamKey.isBlank()) {
                Logger2.error(
                    StringDecoder3.decode(byteArrayOf(), byteArrayOf()),
                    "$TAG ${providerName}${StringDecoder3.decode(byteArrayOf(), byteArrayOf())}"
                )
                ApiRequests.withRequest { request ->
                    logInitSuccess(removeParamKey, adInfo, startTime, request)
                }
                // FAILED does not stick: a later call with a usable app id passes the INITIALIZING
                // check and tries the init again.
                settings = AdResult.FAILED
                handler.onMessage(settings, AdError2.MESSAGE_HINT)
            } else if (settings == AdResult.INITIALIZING) {
                handler.onMessage(settings, "")
            } else {
                // Set before PAGSdk.init, so any call that arrives before the callback takes the
                // INITIALIZING branch above.
                settings = AdResult.INITIALIZING
                try {
                    Logger2.debug(
                        StringDecoder3.decode(byteArrayOf(), byteArrayOf()),
                        "$TAG ${providerName}${StringDecoder3.decode(byteArrayOf(), byteArrayOf())}$removeParamKey]"
                    )
                    val builder = PAGConfig.Builder()
                        .appId(removeParamKey)

                    // The config carries the app id, the app icon resource from AppResourceUtil,
                    // SDK debug logging tied to Logger2.isDebugEnabled, and multi-process support
                    // turned off.
                    PAGSdk.init(
                        context,
                        builder
                            .appIcon(AppResourceUtil.getAppIconResId(AppLogoResource.instance, context))
                            .debugLog(Logger2.isDebugEnabled())
                            .supportMultiProcess(false)
                            .build(),
                        object : PAGSdk.PAGInitCallback {
                            override fun success() {
                                // Elapsed time from the start of this init attempt until the
                                // success callback, used only in the log line.
                                val duration = System.currentTimeMillis() - startTime
                                Logger2.debug(
                                    StringDecoder3.decode(byteArrayOf(), byteArrayOf()),
                                    "$TAG ${providerName}${StringDecoder3.decode(byteArrayOf(), byteArrayOf())}$removeParamKey${StringDecoder3.decode(byteArrayOf(), byteArrayOf())}$duration"
                                )
                                // settings becomes READY before the handler is told, so code run
                                // from onMessage already sees the ready state.
                                settings = AdResult.READY
                                ApiRequests.withRequest { request ->
                                    logInitSuccess(removeParamKey, adInfo, startTime, request)
                                }
                                handler.onMessage(settings, "")
                            }

                            // The SDK's integer error code is not passed on. The handler receives
                            // FAILED together with the SDK's message text.
                            override fun fail(errorCode: Int, errorMessage: String) {
                                Logger2.error(
                                    StringDecoder3.decode(byteArrayOf(), byteArrayOf()),
                                    "$TAG ${providerName}${StringDecoder3.decode(byteArrayOf(), byteArrayOf())}$errorMessage"
                                )
                                ApiRequests.withRequest { request ->
                                    logInitFailure(
                                        removeParamKey,
                                        adInfo,
                                        startTime,
                                        errorMessage,
                                        request
                                    )
                                }
                                settings = AdResult.FAILED
                                handler.onMessage(settings, errorMessage)
                            }
                        }
                    )
                } catch (e: Exception) {
                    // A synchronous throw from PAGSdk.init is handled like a failure callback, so
                    // settings does not stay INITIALIZING after an exception.
                    val errorMessage = ExceptionFormatter.format(e)
                    Logger2.error(
                        StringDecoder3.decode(byteArrayOf(), byteArrayOf()),
                        "$TAG ${providerName}${StringDecoder3.decode(byteArrayOf(), byteArrayOf())}$errorMessage"
                    )
                    ApiRequests.withRequest { request ->
                        logInitFailure(
                            removeParamKey,
                            adInfo,
                            startTime,
                            errorMessage,
                            request
                        )
                    }
                    settings = AdResult.FAILED
                    handler.onMessage(settings, errorMessage)
                }
            }
        }
    }

    /**
     * Uses the same guard as the rewarded load. handleStarted decides from the stored listener
     * whether to go on, and only then is a new AppOpenListener stored and used for the SDK
     * request.
     */
    override fun loadSplashAd(activity: Context, data: AdRequest, listener: AdEventListener) {
        val adIdentifier = data.bidResponse
        if (!handleStarted(appOpenListeners[adIdentifier] as AppOpenListener?, data, listener)) {
            val openListener = AppOpenListener(listener, data)
            appOpenListeners[adIdentifier] = openListener

            try {
                Logger2.debug(
                    StringDecoder3.decode(byteArrayOf(), byteArrayOf()),
                    "$TAG${StringDecoder3.decode(byteArrayOf(), byteArrayOf())}${providerName}${StringDecoder3.decode(byteArrayOf(), byteArrayOf())}${data.params.url}${StringDecoder3.decode(byteArrayOf(), byteArrayOf())}$adIdentifier${StringDecoder3.decode(byteArrayOf(), byteArrayOf())}$activity"
                )
                val openRequest = PAGAppOpenRequest()
                // The app-open request gets a 3000 ms timeout, while the other formats send
                // default requests.
                openRequest.setTimeout(3000)
                PAGAppOpenAd.loadAd(adIdentifier, openRequest, openListener)
            } catch (error: Exception) {
                Logger2.error(
                    StringDecoder3.decode(byteArrayOf(), byteArrayOf()),
                    "$TAG ${providerName}${StringDecoder3.decode(byteArrayOf(), byteArrayOf())}$adIdentifier${StringDecoder3.decode(byteArrayOf(), byteArrayOf())}${ExceptionFormatter.format(error)}"
                )
                // A synchronous failure goes straight to the caller's listener, as in the rewarded
                // and interstitial loads.
                listener.onLoadFailed(data, AdError2(ExceptionFormatter.format(error)))
            }
        }
    }

    /**
     * Shows a loaded banner. The parent is the header view, or else the container stored by an
     * earlier show, and it is written back to pendingViews even when null. After validateArguments
     * returns false, the ad is marked as won and attachView places the banner view.
     */
    override fun showBannerAd(
        context: Context,
        adInfo: AdRequest,
        listener: AdEventListener
    ) {
        val adId = adInfo.bidResponse

        var bannerParent: ViewGroup? = adInfo.typedParams.headerView
        val bannerAd = bannerAds[adId] as PAGBannerAd?
        val bannerListener = bannerListeners[adId] as BannerListener?
        val bannerView = bannerAd?.getBannerView()

        if (bannerParent == null) {
            Logger2.debug(
                StringDecoder3.decode(byteArrayOf(), byteArrayOf()),
                "$TAG ${providerName}${StringDecoder3.decode(byteArrayOf(), byteArrayOf())}$bannerParent)"
            )
            bannerParent = pendingViews[adId] as ViewGroup?
        }
        // Saved before validation, so destroyAd clears this parent even when the show stops early.
        pendingViews[adId] = bannerParent

        Logger2.debug(
            StringDecoder3.decode(byteArrayOf(), byteArrayOf()),
            "$TAG ${providerName}${StringDecoder3.decode(byteArrayOf(), byteArrayOf())}${adInfo.params.url}${StringDecoder3.decode(byteArrayOf(), byteArrayOf())}$adId${StringDecoder3.decode(byteArrayOf(), byteArrayOf())}$bannerParent${StringDecoder3.decode(byteArrayOf(), byteArrayOf())}${bannerParent?.visibility}${StringDecoder3.decode(byteArrayOf(), byteArrayOf())}${bannerView.hashCode()}"
        )

        if (!validateArguments(bannerListener, bannerView, bannerParent, adInfo, listener)) {
            try {
                bannerAd?.win(adInfo.parentMillis)
                // attachView gets the context and the request as well as the view and the parent.
                attachView(context, bannerView, bannerParent, adInfo)
            } catch (e: Exception) {
                val errorMessage = ExceptionFormatter.format(e)
                val errorCode = AdError2(errorMessage)
                Logger2.debug(
                    StringDecoder3.decode(byteArrayOf(), byteArrayOf()),
                    "$TAG ${providerName}${StringDecoder3.decode(byteArrayOf(), byteArrayOf())}${errorCode}"
                )
                // The failure goes to the stored banner listener, and the caller's onShowFailed is
                // the fallback when none was stored.
                bannerListener?.failWith(TAG, providerName, errorCode)
                    ?: listener.onShowFailed(adInfo, errorCode)
            }
        }
    }

    /**
     * Returns at once when handleNonActivityContext returns true. Otherwise it runs the same
     * win-then-show sequence as the rewarded and app-open shows.
     */
    override fun showInterstitialAd(context: Context, info: AdRequest, listener: AdEventListener) {
        val tunnelId = info.bidResponse
        if (handleNonActivityContext(context, info, listener)) {
            return
        }

        Logger2.debug(
            StringDecoder3.decode(byteArrayOf(), byteArrayOf()),
            "$TAG ${providerName}${StringDecoder3.decode(byteArrayOf(), byteArrayOf())}${info.params.url}${StringDecoder3.decode(byteArrayOf(), byteArrayOf())}$tunnelId${StringDecoder3.decode(byteArrayOf(), byteArrayOf())}"
        )
        val interstitialAd = interstitialAds[tunnelId] as PAGInterstitialAd?
        try {
            interstitialAd?.win(info.parentMillis)
            // Throws NullPointerException when nothing was loaded under this key, or
            // ClassCastException when the context is not an Activity. The catch below handles
            // both.
            interstitialAd!!.show(context as Activity)
        } catch (exception: Exception) {
            val error = AdError2(ExceptionFormatter.format(exception))
            Logger2.debug(
                StringDecoder3.decode(byteArrayOf(), byteArrayOf()),
                "$TAG ${providerName}${StringDecoder3.decode(byteArrayOf(), byteArrayOf())}${error}"
            )
            (interstitialListeners[tunnelId] as InterstitialListener?)?.failWith(
                TAG,
                providerName,
                error
            ) ?: listener.onShowFailed(info, error)
        }
    }

    /**
     * Banner loads request the fixed 320 by 50 size and skip handleStarted, so each call stores a
     * fresh BannerListener. The SDK then calls the listener's onAdLoaded, which stores the ad and
     * registers the same listener for clicks and impressions.
     */
    override fun loadBannerAd(context: Context, info: AdRequest, listener: AdEventListener) {
        val tunnelId = info.bidResponse
        val containerView = info.typedParams.headerView
        val banner = BannerListener(listener, info)

        bannerListeners[tunnelId] = banner

        try {
            Logger2.debug(
                StringDecoder3.decode(byteArrayOf(), byteArrayOf()),
                "$TAG${StringDecoder3.decode(byteArrayOf(), byteArrayOf())}${providerName}${StringDecoder3.decode(byteArrayOf(), byteArrayOf())}${info.params.url}${StringDecoder3.decode(byteArrayOf(), byteArrayOf())}$tunnelId${StringDecoder3.decode(byteArrayOf(), byteArrayOf())}$context"
            )
            if (containerView != null) {
                val configuredView = pendingViews[tunnelId] as ViewGroup?
            }
            val config = PAGBannerSize.BANNER_W_320_H_50
            // The tunnel id serves as the SDK's slot id and also as the key under which the banner
            // is later stored and shown.
            PAGBannerAd.loadAd(tunnelId, PAGBannerRequest(config), banner)
        } catch (e: Exception) {
            ExceptionFormatter.log(
                e,
                StringBuilder("$TAG ${providerName}${StringDecoder3.decode(byteArrayOf(), byteArrayOf())}${info.params.url}${StringDecoder3.decode(byteArrayOf(), byteArrayOf())}$tunnelId${StringDecoder3.decode(byteArrayOf(), byteArrayOf())}"),
                Logger2,
                StringDecoder3.decode(byteArrayOf(), byteArrayOf())
            )
            // A synchronous throw is reported through reportOnce on the new banner listener, as in
            // loadNativeAd.
            banner.reportOnce(TAG, providerName, AdError2(ExceptionFormatter.format(e)))
        }
    }

    /**
     * Follows the same guarded flow as loadRewardVideoAd: a handleStarted check, a new listener
     * stored under the key, then the SDK load.
     */
    override fun loadInterstitialAd(
        context: Context,
        adInfo: AdRequest,
        result: AdEventListener
    ) {
        val key = adInfo.bidResponse

        if (handleStarted(interstitialListeners[key] as InterstitialListener?, adInfo, result)) {
            return
        }

        val listener = InterstitialListener(result, adInfo)
        interstitialListeners[key] = listener

        try {
            Logger2.debug(
                StringDecoder3.decode(byteArrayOf(), byteArrayOf()),
                "$TAG${StringDecoder3.decode(byteArrayOf(), byteArrayOf())}${providerName}${StringDecoder3.decode(byteArrayOf(), byteArrayOf())}${adInfo.params.url}${StringDecoder3.decode(byteArrayOf(), byteArrayOf())}$key${StringDecoder3.decode(byteArrayOf(), byteArrayOf())}$context"
            )
            // The load completes through InterstitialListener.onAdLoaded or onError.
            PAGInterstitialAd.loadAd(key, PAGInterstitialRequest(), listener)
        } catch (e: Exception) {
            Logger2.error(
                StringDecoder3.decode(byteArrayOf(), byteArrayOf()),
                "$TAG ${providerName}${StringDecoder3.decode(byteArrayOf(), byteArrayOf())}${adInfo.params.url}${StringDecoder3.decode(byteArrayOf(), byteArrayOf())}$key${StringDecoder3.decode(byteArrayOf(), byteArrayOf())}${ExceptionFormatter.format(e)}"
            )
            // A synchronous failure skips the new listener and goes straight to the caller's
            // onLoadFailed.
            result.onLoadFailed(adInfo, AdError2(ExceptionFormatter.format(e)))
        }
    }

    /**
     * Forwards banner load and interaction callbacks to the caller through TrackerBase's sink and
     * params. loadBannerAd registers it for loading and onAdLoaded registers it for interaction,
     * so one object sees the whole life of the ad.
     */
    class BannerListener(
        listener: AdEventListener,
        info: AdRequest
    ) : TrackerBase(listener, info), PAGBannerAdLoadListener, PAGBannerAdInteractionListener {

        override fun onAdClicked() {
            Logger2.debug(
                StringDecoder3.decode(byteArrayOf(), byteArrayOf()),
                "$TAG ${providerName} $category${StringDecoder3.decode(byteArrayOf(), byteArrayOf())}"
            )
            // A click is forwarded with the request params held by TrackerBase.
            sink.onClicked(params)
        }

        override fun onAdDismissed() {
            Logger2.debug(
                StringDecoder3.decode(byteArrayOf(), byteArrayOf()),
                "$TAG ${providerName} $category${StringDecoder3.decode(byteArrayOf(), byteArrayOf())}"
            )
            // Dismissal forwards nothing to the sink and only calls cancelPending.
            cancelPending()
        }

        override fun onAdShowed() {
            Logger2.debug(
                StringDecoder3.decode(byteArrayOf(), byteArrayOf()),
                "$TAG ${providerName} $category${StringDecoder3.decode(byteArrayOf(), byteArrayOf())}"
            )
            // On impression, the ad's media extra info is read from bannerAds by eventName and set
            // on params before markSent.
            DeviceInfo2.setMediaExtraInfo(
                params,
                (bannerAds[eventName] as PAGBannerAd?)?.getMediaExtraInfo()
            )
            markSent()
        }

        override fun onError(code: Int, message: String?) {
            // A null SDK message becomes an empty string, and the SDK code is kept.
            val bannerError = AdError2(message ?: "", code)
            Logger2.debug(
                StringDecoder3.decode(byteArrayOf(), byteArrayOf()),
                "$TAG ${providerName} $category${StringDecoder3.decode(byteArrayOf(), byteArrayOf())}$bannerError"
            )
            // Only the first error is forwarded. The reported flag stops later errors from
            // reaching onLoadFailed again.
            if (!reported) {
                reported = true
                sink.onLoadFailed(params, bannerError)
            }
        }

        override fun onAdLoaded(bannerAd: PAGBannerAd?) {
            Logger2.debug(
                StringDecoder3.decode(byteArrayOf(), byteArrayOf()),
                "$TAG ${providerName} $category${StringDecoder3.decode(byteArrayOf(), byteArrayOf())}${bannerAd}"
            )
            // Stored before sink.onLoaded, so isAdReady and showBannerAd find the ad when the
            // caller reacts to the load. Shows and loss notices look it up by bidResponse, so they
            // find it only where eventName holds that same key.
            bannerAds[eventName] = bannerAd
            DeviceInfo2.setMediaExtraInfo(
                params,
                bannerAd?.getMediaExtraInfo()
            )
            // Registering this same object routes click, show and dismiss events back to it.
            bannerAd?.setAdInteractionListener(this)
            sink.onLoaded(params)
        }
    }

    /**
     * Interstitial counterpart of BannerListener. It has the same single-error rule and stores the
     * ad in interstitialAds on load.
     */
    class InterstitialListener(
        listener: AdEventListener,
        info: AdRequest
    ) : TrackerBase(listener, info), PAGInterstitialAdLoadListener,
        PAGInterstitialAdInteractionListener {

        override fun onAdClicked() {
            Logger2.debug(
                StringDecoder3.decode(byteArrayOf(), byteArrayOf()),
                "$TAG ${providerName} $category${StringDecoder3.decode(byteArrayOf(), byteArrayOf())}"
            )
            sink.onClicked(params)
        }

        override fun onAdDismissed() {
            Logger2.debug(
                StringDecoder3.decode(byteArrayOf(), byteArrayOf()),
                "$TAG ${providerName} $category${StringDecoder3.decode(byteArrayOf(), byteArrayOf())}"
            )
            cancelPending()
        }

        override fun onAdShowed() {
            Logger2.debug(
                StringDecoder3.decode(byteArrayOf(), byteArrayOf()),
                "$TAG ${providerName} $category${StringDecoder3.decode(byteArrayOf(), byteArrayOf())}"
            )
            // The impression attaches the stored ad's media extra info to params, then calls
            // markSent.
            DeviceInfo2.setMediaExtraInfo(
                params,
                (interstitialAds[eventName] as PAGInterstitialAd?)?.getMediaExtraInfo()
            )
            markSent()
        }

        override fun onError(code: Int, message: String?) {
            val interstitialError = AdError2(message ?: "", code)
            Logger2.debug(
                StringDecoder3.decode(byteArrayOf(), byteArrayOf()),
                "$TAG ${providerName} $category${StringDecoder3.decode(byteArrayOf(), byteArrayOf())}$interstitialError"
            )
            // The reported flag makes sure only the first load error reaches the caller.
            if (!reported) {
                reported = true
                sink.onLoadFailed(params, interstitialError)
            }
        }

        override fun onAdLoaded(interstitialAd: PAGInterstitialAd?) {
            Logger2.debug(
                StringDecoder3.decode(byteArrayOf(), byteArrayOf()),
                "$TAG ${providerName} $category${StringDecoder3.decode(byteArrayOf(), byteArrayOf())}${interstitialAd}"
            )
            // Stored before onLoaded, so a show triggered from that callback finds the ad.
            interstitialAds[eventName] = interstitialAd
            DeviceInfo2.setMediaExtraInfo(
                params,
                interstitialAd?.getMediaExtraInfo()
            )
            interstitialAd?.setAdInteractionListener(this)
            sink.onLoaded(params)
        }
    }

    /**
     * Rewarded counterpart of BannerListener, with two added callbacks for reward success and
     * failure.
     */
    class RewardedListener(
        listener: AdEventListener,
        info: AdRequest
    ) : TrackerBase(listener, info), PAGRewardedAdLoadListener, PAGRewardedAdInteractionListener {

        override fun onAdClicked() {
            Logger2.debug(
                StringDecoder3.decode(byteArrayOf(), byteArrayOf()),
                "$TAG ${providerName} $category${StringDecoder3.decode(byteArrayOf(), byteArrayOf())}"
            )
            sink.onClicked(params)
        }

        override fun onAdDismissed() {
            Logger2.debug(
                StringDecoder3.decode(byteArrayOf(), byteArrayOf()),
                "$TAG ${providerName} $category${StringDecoder3.decode(byteArrayOf(), byteArrayOf())}"
            )
            cancelPending()
        }

        override fun onAdShowed() {
            Logger2.debug(
                StringDecoder3.decode(byteArrayOf(), byteArrayOf()),
                "$TAG ${providerName} $category${StringDecoder3.decode(byteArrayOf(), byteArrayOf())}"
            )
            DeviceInfo2.setMediaExtraInfo(
                params,
                (rewardedAds[eventName] as PAGRewardedAd?)?.getMediaExtraInfo()
            )
            markSent()
        }

        /**
         * A failed reward is only logged; nothing reaches the sink.
         */
        override fun onUserEarnedRewardFail(code: Int, message: String?) {
            val rewardError = AdError2(message ?: "", code)
            Logger2.debug(
                StringDecoder3.decode(byteArrayOf(), byteArrayOf()),
                "$TAG ${providerName} $category${StringDecoder3.decode(byteArrayOf(), byteArrayOf())}${rewardError}"
            )
        }

        override fun onUserEarnedReward(reward: PAGRewardItem?) {
            Logger2.debug(
                StringDecoder3.decode(byteArrayOf(), byteArrayOf()),
                "$TAG ${providerName} $category${StringDecoder3.decode(byteArrayOf(), byteArrayOf())}${reward}"
            )
            // Earning a reward calls dispatchStart, and the reward item itself appears only in the
            // log.
            dispatchStart()
        }

        override fun onError(code: Int, message: String?) {
            val error = AdError2(message ?: "", code)
            Logger2.debug(
                StringDecoder3.decode(byteArrayOf(), byteArrayOf()),
                "$TAG ${providerName} $category${StringDecoder3.decode(byteArrayOf(), byteArrayOf())}$error"
            )
            // As in the other listeners, only the first error reaches onLoadFailed.
            if (!reported) {
                reported = true
                sink.onLoadFailed(params, error)
            }
        }

        override fun onAdLoaded(rewardedAd: PAGRewardedAd?) {
            Logger2.debug(
                StringDecoder3.decode(byteArrayOf(), byteArrayOf()),
                "$TAG ${providerName} $category${StringDecoder3.decode(byteArrayOf(), byteArrayOf())}${rewardedAd}"
            )
            // Stored before onLoaded, so the ad is in rewardedAds before the caller hears about
            // the load.
            rewardedAds[eventName] = rewardedAd
            DeviceInfo2.setMediaExtraInfo(
                params,
                rewardedAd?.getMediaExtraInfo()
            )
            rewardedAd?.setAdInteractionListener(this)
            sink.onLoaded(params)
        }
    }

    /**
     * App-open counterpart of BannerListener, storing the loaded ad in appOpenAds for the SPLASH
     * format.
     */
    class AppOpenListener(
        listener: AdEventListener,
        info: AdRequest
    ) : TrackerBase(listener, info), PAGAppOpenAdLoadListener, PAGAppOpenAdInteractionListener {

        override fun onAdClicked() {
            Logger2.debug(
                StringDecoder3.decode(byteArrayOf(), byteArrayOf()),
                "$TAG ${providerName} $category${StringDecoder3.decode(byteArrayOf(), byteArrayOf())}"
            )
            sink.onClicked(params)
        }

        override fun onAdDismissed() {
            Logger2.debug(
                StringDecoder3.decode(byteArrayOf(), byteArrayOf()),
                "$TAG ${providerName} $category${StringDecoder3.decode(byteArrayOf(), byteArrayOf())}"
            )
            cancelPending()
        }

        override fun onAdShowed() {
            Logger2.debug(
                StringDecoder3.decode(byteArrayOf(), byteArrayOf()),
                "$TAG ${providerName} $category${StringDecoder3.decode(byteArrayOf(), byteArrayOf())}"
            )
            // Reads the media extra info of the stored app-open ad by eventName before markSent.
            DeviceInfo2.setMediaExtraInfo(
                params,
                (appOpenAds[eventName] as PAGAppOpenAd?)?.getMediaExtraInfo()
            )
            markSent()
        }

        override fun onError(code: Int, message: String?) {
            val error = AdError2(message ?: "", code)
            Logger2.debug(
                StringDecoder3.decode(byteArrayOf(), byteArrayOf()),
                "$TAG ${providerName} $category${StringDecoder3.decode(byteArrayOf(), byteArrayOf())}$error"
            )
            if (!reported) {
                reported = true
                sink.onLoadFailed(params, error)
            }
        }

        override fun onAdLoaded(openAdModel: PAGAppOpenAd?) {
            Logger2.debug(
                StringDecoder3.decode(byteArrayOf(), byteArrayOf()),
                "$TAG ${providerName} $category${StringDecoder3.decode(byteArrayOf(), byteArrayOf())}${openAdModel}"
            )
            // Stored before the caller is told, so showSplashAd can find it right away.
            appOpenAds[eventName] = openAdModel
            DeviceInfo2.setMediaExtraInfo(
                params,
                openAdModel?.getMediaExtraInfo()
            )
            openAdModel?.setAdInteractionListener(this)
            sink.onLoaded(params)
        }
    }

    /**
     * Native counterpart of the other listeners, with three differences. onAdLoaded registers no
     * interaction listener; this object is passed to DeviceInfo2.createNativeView instead.
     * Dismissal only logs. An impression calls onLoadSuccess2 rather than markSent.
     */
    class CustomNativeListener(
        listener: AdEventListener,
        info: AdRequest
    ) : TrackerBase(listener, info), PAGNativeAdLoadListener, PAGNativeAdInteractionListener {

        override fun onAdClicked() {
            Logger2.debug(
                StringDecoder3.decode(byteArrayOf(), byteArrayOf()),
                "$TAG ${providerName} $category${StringDecoder3.decode(byteArrayOf(), byteArrayOf())}"
            )
            sink.onClicked(params)
        }

        override fun onAdDismissed() {
            Logger2.debug(
                StringDecoder3.decode(byteArrayOf(), byteArrayOf()),
                "$TAG ${providerName} $category${StringDecoder3.decode(byteArrayOf(), byteArrayOf())}"
            )
        }

        override fun onAdShowed() {
            Logger2.debug(
                StringDecoder3.decode(byteArrayOf(), byteArrayOf()),
                "$TAG ${providerName} $category${StringDecoder3.decode(byteArrayOf(), byteArrayOf())}${hashCode()}"
            )
            DeviceInfo2.setMediaExtraInfo(
                params,
                (nativeAds[eventName] as PAGNativeAd?)?.getMediaExtraInfo()
            )
            // The impression is reported through onLoadSuccess2 with the adapter tag and provider
            // name.
            onLoadSuccess2(PangleAdapter.TAG, providerName)
        }

        override fun onError(code: Int, message: String?) {
            val error = AdError2(message ?: "", code)
            Logger2.debug(
                StringDecoder3.decode(byteArrayOf(), byteArrayOf()),
                "$TAG ${providerName} $category${StringDecoder3.decode(byteArrayOf(), byteArrayOf())}$error"
            )
            // Only the first error reaches onLoadFailed.
            if (!reported) {
                reported = true
                sink.onLoadFailed(params, error)
            }
        }

        override fun onAdLoaded(nativeAd: PAGNativeAd?) {
            Logger2.debug(
                StringDecoder3.decode(byteArrayOf(), byteArrayOf()),
                "$TAG ${providerName} $category${StringDecoder3.decode(byteArrayOf(), byteArrayOf())}${nativeAd}"
            )
            // Stored before onLoaded, so showNativeAd and isAdReady see the native ad when the
            // caller reacts.
            nativeAds[eventName] = nativeAd
            DeviceInfo2.setMediaExtraInfo(
                params,
                nativeAd?.getMediaExtraInfo()
            )
            sink.onLoaded(params)
        }
    }

    /**
     * Fills the Action from ApiRequests.withRequest with six fields: an integer code of 0, a text
     * field built around APP_ID_KEY and the app id, the placement, the request key, the elapsed
     * time and a second text field. initAndLoad calls it on init success and on a blank app id.
     */
    private fun logInitSuccess(
        appId: String,
        info: AdRequest,
        startTime: Long,
        request: Action
    ) {
        request.put(
            StringDecoder3.decode(byteArrayOf(), byteArrayOf()),
            0
        )
        request.put(
            StringDecoder3.decode(byteArrayOf(), byteArrayOf()),
            "${StringDecoder3.decode(byteArrayOf(), byteArrayOf())}${AdSettings.ConfigKeys.APP_ID_KEY}${StringDecoder3.decode(byteArrayOf(), byteArrayOf())}$appId${StringDecoder3.decode(byteArrayOf(), byteArrayOf())}"
        )
        request.put(StringDecoder3.decode(byteArrayOf(), byteArrayOf()), info.placement)
        request.put(StringDecoder3.decode(byteArrayOf(), byteArrayOf()), info.requestKey)
        // Elapsed time is taken when this runs, not when the init finished. For example, a start
        // at 2000 ms and a run at 2600 ms record 600.
        request.put(
            StringDecoder3.decode(byteArrayOf(), byteArrayOf()),
            System.currentTimeMillis() - startTime
        )
        request.put(
            StringDecoder3.decode(byteArrayOf(), byteArrayOf()),
            "${AdSettings.ConfigKeys.APP_ID_KEY}${StringDecoder3.decode(byteArrayOf(), byteArrayOf())}"
        )
    }

    /**
     * Writes three fields: an integer code of 2, the placement and the request key. initSdk calls
     * it once per move to READY.
     */
    private fun logRequestInfo(info: AdRequest, request: Action) {
        request.put(
            StringDecoder3.decode(byteArrayOf(), byteArrayOf()),
            2
        )
        request.put(
            StringDecoder3.decode(byteArrayOf(), byteArrayOf()),
            info.placement
        )
        request.put(
            StringDecoder3.decode(byteArrayOf(), byteArrayOf()),
            info.requestKey
        )
    }

    /**
     * Writes the same first five fields as logInitSuccess, then the error message as the last
     * field in place of the second text field. initAndLoad calls it from the failure callback and
     * from the catch around PAGSdk.init.
     */
    private fun logInitFailure(
        appId: String,
        info: AdRequest,
        startTime: Long,
        errorMessage: String,
        request: Action
    ) {
        request.put(
            StringDecoder3.decode(byteArrayOf(), byteArrayOf()),
            0
        )
        request.put(
            StringDecoder3.decode(byteArrayOf(), byteArrayOf()),
            "${StringDecoder3.decode(byteArrayOf(), byteArrayOf())}${AdSettings.ConfigKeys.APP_ID_KEY}${StringDecoder3.decode(byteArrayOf(), byteArrayOf())}$appId${StringDecoder3.decode(byteArrayOf(), byteArrayOf())}"
        )
        request.put(
            StringDecoder3.decode(byteArrayOf(), byteArrayOf()),
            info.placement
        )
        request.put(
            StringDecoder3.decode(byteArrayOf(), byteArrayOf()),
            info.requestKey
        )
        // The elapsed time runs from the init start until this record is filled, in milliseconds.
        request.put(
            StringDecoder3.decode(byteArrayOf(), byteArrayOf()),
            System.currentTimeMillis() - startTime
        )
        request.put(StringDecoder3.decode(byteArrayOf(), byteArrayOf()), errorMessage)
    }
}
