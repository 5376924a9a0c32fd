/*
 * Connects an ad SDK to the program's provider interface: it starts the SDK, loads banner, native,
 * interstitial, reward-video and splash ads by slot id, shows them, and reports bid wins and
 * losses. Each load builds a listener object that the SDK calls back. On success the listener
 * stores the ad in the per-type map for its eventName. The readiness, show, loss and destroy
 * methods later look the ad up in those maps. Start-up state lives in settings, which moves to
 * INITIALIZING and then to READY or FAILED. Banner and native containers are remembered in
 * pendingViews and handledViews so that a later show or destroy can find them.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.view.ViewGroup
import android.widget.FrameLayout
import sg.bigo.ads.BigoAdSdk
import sg.bigo.ads.api.AdConfig
import sg.bigo.ads.api.AdError
import sg.bigo.ads.api.AdInteractionListener
import sg.bigo.ads.api.AdLoadListener
import sg.bigo.ads.api.AdSize
import sg.bigo.ads.api.BannerAd
import sg.bigo.ads.api.BannerAdLoader
import sg.bigo.ads.api.BannerAdRequest
import sg.bigo.ads.api.InterstitialAd
import sg.bigo.ads.api.InterstitialAdLoader
import sg.bigo.ads.api.InterstitialAdRequest
import sg.bigo.ads.api.NativeAd
import sg.bigo.ads.api.NativeAdLoader
import sg.bigo.ads.api.NativeAdRequest
import sg.bigo.ads.api.RewardAdInteractionListener
import sg.bigo.ads.api.RewardVideoAd
import sg.bigo.ads.api.RewardVideoAdLoader
import sg.bigo.ads.api.RewardVideoAdRequest
import sg.bigo.ads.api.SplashAd
import sg.bigo.ads.api.SplashAdInteractionListener
import sg.bigo.ads.api.SplashAdLoader
import sg.bigo.ads.api.SplashAdRequest

object BigoAdProvider : ViewVisibilityController() {
    val TAG: String = BigoAdProvider::class.java.simpleName
    /**
     * initAndLoad uses this key twice. It first reads an extra from the request under it, and when
     * that value is non-empty it passes the same key and value to AdConfig.addExtra.
     */
    val EXTRA_KEY = StringDecoder3.decode(byteArrayOf(), byteArrayOf())

    /**
     * Loaded ads per type, keyed by slot id string. Values are nullable so that destroyAd can set
     * an entry to null. isAdReady treats a null entry and a missing key the same way and returns
     * false for both.
     */
    var rewardVideoAds = HashMap<String, RewardVideoAd?>()
    var interstitialAds = HashMap<String, InterstitialAd?>()
    var bannerAds = HashMap<String, BannerAd?>()
    var splashAds = HashMap<String, SplashAd?>()
    var nativeAds = HashMap<String, NativeAd?>()

    /**
     * One listener per slot id for each ad type, and a new load replaces the previous entry. For
     * interstitial, reward video and splash, the existing entry is first handed to handleStarted,
     * which can stop the new load before it replaces anything.
     */
    val interstitialListeners = HashMap<String, InterstitialListener?>()
    val rewardVideoListeners = HashMap<String, RewardVideoListener2?>()
    val bannerListeners = HashMap<String, BannerListener?>()
    val nativeListeners = HashMap<String, NativeListener2?>()
    val splashListeners = HashMap<String, SplashListener?>()
    /**
     * Full-screen FrameLayouts that showSplashAd adds to the window's decor view. They are kept
     * here so that SplashListener.removeSplashView can detach them again.
     */
    val splashContainers = HashMap<String, FrameLayout?>()

    override val providerName: String
        get() = StringDecoder3.decode(byteArrayOf(), byteArrayOf())

    /**
     * Read from the SDK on every access. onSdkInitialized logs it once start-up completes.
     */
    val sdkVersion: String
        get() = BigoAdSdk.getSDKVersionName()

    /**
     * An ad counts as ready when an ad object is stored for request.bidResponse in the map chosen
     * by request.params.client and the SDK does not report it expired. For example, an
     * interstitial that loaded earlier but whose isExpired is now true gives false, and the show
     * methods then fail with LOAD_ERROR_2003. Any type other than the five handled here always
     * gives false.
     */
    override fun isAdReady(request: AdRequest): Boolean {
        val slotId = request.bidResponse
        val type = request.params.client
        return when (type) {
            AdType2.INTERSTITIAL -> {
                val ad = interstitialAds[slotId]
                ad != null && !ad.isExpired
            }
            AdType2.REWARD_VIDEO -> {
                val ad = rewardVideoAds[slotId]
                ad != null && !ad.isExpired
            }
            AdType2.BANNER -> {
                val ad = bannerAds[slotId]
                ad != null && !ad.isExpired
            }
            AdType2.NATIVE -> {
                val ad = nativeAds[slotId]
                ad != null && !ad.isExpired
            }
            AdType2.SPLASH -> {
                val ad = splashAds[slotId]
                ad != null && !ad.isExpired
            }
            else -> false
        }
    }

    /**
     * Returns the SDK's own initialized flag, whatever settings holds. When the SDK is already
     * running but settings is not yet READY, settings is set to READY and one report is sent.
     * Later calls see READY and skip both steps while still returning true.
     */
    override fun initSdk(request: AdRequest): Boolean {
        val sdkInitialized = BigoAdSdk.isInitialized()
        if (sdkInitialized && settings != AdResult.READY) {
            settings = AdResult.READY
            Logger.info(StringDecoder3.decode(byteArrayOf(), byteArrayOf()), "$TAG $providerName${StringDecoder3.decode(byteArrayOf(), byteArrayOf())}")
            ApiRequests.withRequest {
                it.put(StringDecoder3.decode(byteArrayOf(), byteArrayOf()), 2)
                it.put(StringDecoder3.decode(byteArrayOf(), byteArrayOf()), request.placement)
                it.put(StringDecoder3.decode(byteArrayOf(), byteArrayOf()), request.requestKey)
            }
        }
        return sdkInitialized
    }

    /**
     * Starts an SDK native load. The result arrives through NativeListener2, which stores the ad
     * in nativeAds. No handleStarted check runs here, so each call replaces the slot's listener,
     * even while an earlier load is still pending.
     */
    override fun loadNativeAd(activity: Context, request: AdRequest, adEventListener: AdEventListener) {
        val slotId = request.bidResponse
        val listener = NativeListener2(adEventListener, request)
        nativeListeners[slotId] = listener

        try {
            // When a header view is supplied it is saved in handledViews. showNativeAd can then
            // fall back to it when a show request carries no view, and destroyAd can clear it.
            val container = request.typedParams.headerView
            if (container != null) handledViews[slotId] = container

            Logger.debug(StringDecoder3.decode(byteArrayOf(), byteArrayOf()), "$TAG${StringDecoder3.decode(byteArrayOf(), byteArrayOf())}$providerName${StringDecoder3.decode(byteArrayOf(), byteArrayOf())}${request.params.url}${StringDecoder3.decode(byteArrayOf(), byteArrayOf())}$slotId${StringDecoder3.decode(byteArrayOf(), byteArrayOf())}$activity")

            val nativeAdLoader = NativeAdLoader.Builder()
                .withAdLoadListener(listener)
                .build()

            val adRequest = NativeAdRequest.Builder()
                .withSlotId(slotId)
                .build()

            nativeAdLoader.loadAd(adRequest)
        } catch (e: Exception) {
            Logger.error(StringDecoder3.decode(byteArrayOf(), byteArrayOf())
                    , "$TAG $providerName${StringDecoder3.decode(byteArrayOf(), byteArrayOf())}${request.params.url}${StringDecoder3.decode(byteArrayOf(), byteArrayOf())}$slotId${StringDecoder3.decode(byteArrayOf(), byteArrayOf())}${ExceptionFormatter.format(e)}"
            )
            // A synchronous failure while building or starting the load goes through the
            // listener's reportOnce rather than straight to adEventListener.
            val errorMessage = ExceptionFormatter.format(e)
            listener.reportOnce(TAG, providerName, AdError2(errorMessage))
        }
    }

    /**
     * Renders the stored native ad into a container. The container is the request's header view
     * or, when that is null, the view saved in handledViews for the slot id taken from
     * request.markup.
     */
    override fun showNativeAd(activity: Context, request: AdRequest, adEventListener: AdEventListener) {
        val slotId = request.markup
        val baseAdView = request.typedParams.headerView
        val type = request.typedParams.footerView
        val listener = nativeListeners[slotId]
        val ads = nativeAds[slotId]

        val container = baseAdView ?: (handledViews[slotId] as ViewGroup?).also {
            Logger.debug(StringDecoder3.decode(byteArrayOf(), byteArrayOf()), "$TAG $providerName${StringDecoder3.decode(byteArrayOf(), byteArrayOf())}$baseAdView)")
        }

        Logger.debug(StringDecoder3.decode(byteArrayOf(), byteArrayOf()),
            "$TAG $providerName${StringDecoder3.decode(byteArrayOf(), byteArrayOf())}${request.unitId}${StringDecoder3.decode(byteArrayOf(), byteArrayOf())}$slotId${StringDecoder3.decode(byteArrayOf(), byteArrayOf())}$container${StringDecoder3.decode(byteArrayOf(), byteArrayOf())}${container?.visibility}${StringDecoder3.decode(byteArrayOf(), byteArrayOf())}${ads?.hashCode() ?: 0}"
        )

        // AdTracker.createNativeView builds the view from the stored ad and the request's
        // footerView. A null result ends in failWith with LOAD_ERROR_2006, and nothing is
        // attached.
        val nativeAdView = AdTracker.createNativeView(activity.applicationContext, ads, type)

        if (nativeAdView == null) {
            val error = AdError2.LOAD_ERROR_2006
            val errorMessage =
                "$TAG $providerName${StringDecoder3.decode(byteArrayOf(), byteArrayOf())}${error}"
            Logger.debug(StringDecoder3.decode(byteArrayOf(), byteArrayOf()), errorMessage)
            listener?.failWith(TAG, providerName, error)
        } else {
            // Attaching goes ahead only when validateArguments returns false. When it returns
            // true, this method does nothing more.
            if (!validateArguments(listener, nativeAdView, container, request, adEventListener)) {
                try {
                    // The container is recorded before attaching, so it stays in handledViews for
                    // destroyAd even if the following steps throw.
                    handledViews[slotId] = container
                    // detachView(container, nativeAdView) runs before addView because Android's
                    // ViewGroup.addView throws IllegalStateException when the child already has a
                    // parent.
                    detachView(container, nativeAdView)
                    // A null container makes the !! throw. The catch below turns that into
                    // failWith carrying the formatted exception text.
                    container!!.addView(nativeAdView)
                } catch (e: Exception) {
                    val error = AdError2(ExceptionFormatter.format(e))
                    Logger.debug(StringDecoder3.decode(byteArrayOf(), byteArrayOf()),
                        "$TAG $providerName${StringDecoder3.decode(byteArrayOf(), byteArrayOf())}$error"
                    )
                    listener?.failWith(TAG, providerName, error)
                }
            }
        }
    }

    /**
     * Tells the stored native ad's bid that it lost. It passes result.price(), held in lossReason,
     * and result.bidder(), together with the fixed code 101. Nothing happens when no ad, or no
     * bid, is stored for the slot.
     */
    override fun notifyNativeLoss(request: AdRequest, result: BidResult) {
        val slotId = request.bidResponse
        val lossReason = result.price()
        val lossBidder = result.bidder()

        Logger.debug(StringDecoder3.decode(byteArrayOf(), byteArrayOf())
                , "$TAG $providerName${StringDecoder3.decode(byteArrayOf(), byteArrayOf())}${request.params.url}${StringDecoder3.decode(byteArrayOf(), byteArrayOf())}$slotId${StringDecoder3.decode(byteArrayOf(), byteArrayOf())}$lossReason${StringDecoder3.decode(byteArrayOf(), byteArrayOf())}$lossBidder")

        nativeAds[slotId]?.bid?.notifyLoss(lossReason, lossBidder, 101)
    }

    /**
     * Loads a reward video for request.bidResponse. handleStarted receives any listener already
     * stored for the slot. When it returns true, this call stops before a new listener or SDK load
     * is created.
     */
    override fun loadRewardVideoAd(activity: Context, request: AdRequest, adEventListener: AdEventListener) {
        val slotId = request.bidResponse
        if (handleStarted(rewardVideoListeners[slotId], request, adEventListener)) return

        val listener = RewardVideoListener2(adEventListener, request)
        rewardVideoListeners[slotId] = listener

        try {
            Logger.debug(StringDecoder3.decode(byteArrayOf(), byteArrayOf())
                    , "$TAG${StringDecoder3.decode(byteArrayOf(), byteArrayOf())}$providerName${StringDecoder3.decode(byteArrayOf(), byteArrayOf())}${request.params.url}${StringDecoder3.decode(byteArrayOf(), byteArrayOf())}$slotId${StringDecoder3.decode(byteArrayOf(), byteArrayOf())}$activity")

            val rewardVideoAdLoader = RewardVideoAdLoader.Builder()
                .withAdLoadListener(listener)
                .build()

            val adRequest = RewardVideoAdRequest.Builder()
                .withSlotId(slotId)
                .build()

            rewardVideoAdLoader.loadAd(adRequest)
        } catch (e: Exception) {
            Logger.error(StringDecoder3.decode(byteArrayOf(), byteArrayOf())
                    , "$TAG $providerName${StringDecoder3.decode(byteArrayOf(), byteArrayOf())}${request.params.url}${StringDecoder3.decode(byteArrayOf(), byteArrayOf())}$slotId${StringDecoder3.decode(byteArrayOf(), byteArrayOf())}${ExceptionFormatter.format(e)}"
            )
            // Unlike the native and banner loads, a synchronous failure here goes straight to
            // adEventListener.onLoadFailed and does not pass through the listener's reported flag.
            adEventListener.onLoadFailed(request, AdError2(ExceptionFormatter.format(e)))
        }
    }

    /**
     * Shows a loaded splash ad inside a new full-screen FrameLayout laid over the activity window.
     * handleNonActivityContext can end the call first. The Activity cast used for the window
     * lookup comes only after that check.
     */
    override fun showSplashAd(activity: Context, request: AdRequest, adEventListener: AdEventListener) {
        val slotId = request.bidResponse
        if (handleNonActivityContext(activity, request, adEventListener)) return

        Logger.debug(StringDecoder3.decode(byteArrayOf(), byteArrayOf())
                , "$TAG $providerName${StringDecoder3.decode(byteArrayOf(), byteArrayOf())}${request.params.url}${StringDecoder3.decode(byteArrayOf(), byteArrayOf())}$slotId${StringDecoder3.decode(byteArrayOf(), byteArrayOf())}${activity.hashCode()}${StringDecoder3.decode(byteArrayOf(), byteArrayOf())}$activity"
        )

        val ads = splashAds[slotId]
        if (isAdReady(request)) {
            // The win is reported before anything is shown, with request.parentMillis and
            // request.parentKey.
            ads?.bid?.notifyWin(request.parentMillis, request.parentKey)
            val container = FrameLayout(activity)
            // The container fills the window but takes its top margin from
            // AppResourceUtil.getDimenPixelSize, so the splash begins that many pixels below the
            // top edge.
            val statusBarHeight = AppResourceUtil.getDimenPixelSize(DimenSource.instance, activity)
            container.layoutParams = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT
            ).apply { topMargin = statusBarHeight }
            // Saved before the ad is shown so that SplashListener.removeSplashView can detach it
            // when the ad is skipped, errors, or finishes with closeOnFinish set.
            splashContainers[slotId] = container
            val window = (activity as Activity).window
            (window.decorView as ViewGroup).addView(container)
            ads?.showInAdContainer(container)
        } else {
            Logger.debug(StringDecoder3.decode(byteArrayOf(), byteArrayOf()), "$TAG $providerName${StringDecoder3.decode(byteArrayOf(), byteArrayOf())}")
            // Not ready covers both a missing ad and an expired one. Both are reported as a show
            // failure with LOAD_ERROR_2003, and no container is created.
            adEventListener.onShowFailed(request, AdError2.LOAD_ERROR_2003)
        }
    }

    /**
     * The same loss report as notifyNativeLoss, applied to the stored splash ad.
     */
    override fun notifySplashLoss(request: AdRequest, result: BidResult) {
        val slotId = request.bidResponse
        val lossReason = result.price()
        val lossBidder = result.bidder()

        Logger.debug(StringDecoder3.decode(byteArrayOf(), byteArrayOf())
                , "$TAG $providerName${StringDecoder3.decode(byteArrayOf(), byteArrayOf())}$slotId${StringDecoder3.decode(byteArrayOf(), byteArrayOf())}$lossReason${StringDecoder3.decode(byteArrayOf(), byteArrayOf())}$lossBidder"
        )

        splashAds[slotId]?.bid?.notifyLoss(lossReason, lossBidder, 101)
    }

    /**
     * Shows the stored reward video full screen. The order is context check, readiness check, win
     * notice, then show. A throw from either of the last two is reported through onShowFailed with
     * the formatted exception.
     */
    override fun showRewardVideoAd(activity: Context, request: AdRequest, adEventListener: AdEventListener) {
        val slotId = request.bidResponse
        if (handleNonActivityContext(activity, request, adEventListener)) return

        Logger.debug(StringDecoder3.decode(byteArrayOf(), byteArrayOf())
                , "$TAG $providerName${StringDecoder3.decode(byteArrayOf(), byteArrayOf())}${request.params.url}${StringDecoder3.decode(byteArrayOf(), byteArrayOf())}$slotId${StringDecoder3.decode(byteArrayOf(), byteArrayOf())}"
        )
        val ads = rewardVideoAds[slotId]
        if (!isAdReady(request)) {
            Logger.debug(StringDecoder3.decode(byteArrayOf(), byteArrayOf()), "$TAG $providerName${StringDecoder3.decode(byteArrayOf(), byteArrayOf())}")
            adEventListener.onShowFailed(request, AdError2.LOAD_ERROR_2003)
            return
        }
        try {
            ads?.bid?.notifyWin(request.parentMillis, request.parentKey)
            ads?.show(activity as Activity)
        } catch (e: Exception) {
            Logger.debug(StringDecoder3.decode(byteArrayOf(), byteArrayOf())
                    , "$TAG $providerName${StringDecoder3.decode(byteArrayOf(), byteArrayOf())}$slotId${StringDecoder3.decode(byteArrayOf(), byteArrayOf())}${ExceptionFormatter.format(e)}"
            )
            adEventListener.onShowFailed(request, AdError2(ExceptionFormatter.format(e)))
        }
    }

    /**
     * The same loss report as notifyNativeLoss, applied to the stored reward video.
     */
    override fun notifyRewardVideoLoss(request: AdRequest, result: BidResult) {
        val slotId = request.bidResponse
        val lossReason = result.price()
        val lossBidder = result.bidder()

        Logger.debug(StringDecoder3.decode(byteArrayOf(), byteArrayOf())
                , "$TAG $providerName${StringDecoder3.decode(byteArrayOf(), byteArrayOf())}$slotId${StringDecoder3.decode(byteArrayOf(), byteArrayOf())}$lossReason${StringDecoder3.decode(byteArrayOf(), byteArrayOf())}$lossBidder"
        )

        rewardVideoAds[slotId]?.bid?.notifyLoss(lossReason, lossBidder, 101)
    }

    /**
     * The same loss report as notifyNativeLoss, applied to the stored interstitial.
     */
    override fun notifyInterstitialLoss(request: AdRequest, result: BidResult) {
        val slotId = request.bidResponse
        val lossReason = result.price()
        val lossBidder = result.bidder()

        Logger.debug(StringDecoder3.decode(byteArrayOf(), byteArrayOf())
                , "$TAG $providerName${StringDecoder3.decode(byteArrayOf(), byteArrayOf())}$slotId${StringDecoder3.decode(byteArrayOf(), byteArrayOf())}$lossReason${StringDecoder3.decode(byteArrayOf(), byteArrayOf())}$lossBidder"
        )

        interstitialAds[slotId]?.bid?.notifyLoss(lossReason, lossBidder, 101)
    }

    /**
     * The same loss report as notifyNativeLoss, applied to the stored banner. It also logs
     * request.params.url.
     */
    override fun notifyBannerLoss(request: AdRequest, result: BidResult) {
        val slotId = request.bidResponse
        val lossReason = result.price()
        val lossBidder = result.bidder()

        Logger.debug(StringDecoder3.decode(byteArrayOf(), byteArrayOf())
                , "$TAG $providerName${StringDecoder3.decode(byteArrayOf(), byteArrayOf())}${request.params.url}${StringDecoder3.decode(byteArrayOf(), byteArrayOf())}$slotId${StringDecoder3.decode(byteArrayOf(), byteArrayOf())}$lossReason${StringDecoder3.decode(byteArrayOf(), byteArrayOf())}$lossBidder"
        )

        bannerAds[slotId]?.bid?.notifyLoss(lossReason, lossBidder, 101)
    }

    /**
     * Releases banner and native slots only; other ad types pass through the when with no action.
     * Both branches clear the container's children, drop the listener, destroy the ad and set its
     * map entry to null, so a later isAdReady for the slot returns false.
     */
    override fun destroyAd(isCleanup2: Boolean, request: AdRequest) {
        val slotId = request.bidResponse
        val adType = request.params.client

        Logger.debug(StringDecoder3.decode(byteArrayOf(), byteArrayOf())
                , "$TAG $providerName${StringDecoder3.decode(byteArrayOf(), byteArrayOf())}$slotId${StringDecoder3.decode(byteArrayOf(), byteArrayOf())}$adType"
        )

        when (adType) {
            AdType2.BANNER -> {
                val container = pendingViews[slotId] as ViewGroup?
                container?.removeAllViews()
                bannerListeners.remove(slotId)
                bannerAds[slotId]?.destroy()
                bannerAds[slotId] = null
            }
            AdType2.NATIVE -> {
                val container = handledViews[slotId] as ViewGroup?
                if (!isCleanup2) {
                    nativeListeners[slotId]?.logAndFinish(TAG, providerName)
                }
                container?.removeAllViews()
                nativeListeners.remove(slotId)
                nativeAds[slotId]?.destroy()
                nativeAds[slotId] = null
            }
        }
    }

    /**
     * Drives SDK start-up. Every exit reports settings to errorHandler: already initialized, blank
     * app id, start-up already running, the SDK callback, or an exception.
     */
    override fun initAndLoad(activity: Context, request: AdRequest, errorHandler: ErrorHandler) {
        if (initSdk(request)) {
            errorHandler.onMessage(settings, "")
            return
        }

        val appId = request.getBundleString(AdSettings.ConfigKeys.APP_ID_KEY)
        val extraInfo = request.getExtra(EXTRA_KEY)
        // startTime is taken before validation, so every report from this call, including the
        // blank-app-id one, carries the milliseconds elapsed since this point.
        val startTime = System.currentTimeMillis()

        // A blank app id fails without touching the SDK. settings becomes FAILED and errorHandler
        // receives AdError2.MESSAGE_HINT.
        if (appId.isBlank()) {
            Logger.error(StringDecoder3.decode(byteArrayOf(), byteArrayOf()), "$TAG $providerName${StringDecoder3.decode(byteArrayOf(), byteArrayOf())}")
            ApiRequests.withRequest {
                it.put(StringDecoder3.decode(byteArrayOf(), byteArrayOf()), 0)
                it.put(StringDecoder3.decode(byteArrayOf(), byteArrayOf()), "${StringDecoder3.decode(byteArrayOf(), byteArrayOf())}${AdSettings.ConfigKeys.APP_ID_KEY}${StringDecoder3.decode(byteArrayOf(), byteArrayOf())}$appId${StringDecoder3.decode(byteArrayOf(), byteArrayOf())}")
                it.put(StringDecoder3.decode(byteArrayOf(), byteArrayOf()), request.placement)
                it.put(StringDecoder3.decode(byteArrayOf(), byteArrayOf()), request.requestKey)
                it.put(StringDecoder3.decode(byteArrayOf(), byteArrayOf()), System.currentTimeMillis() - startTime)
                it.put(StringDecoder3.decode(byteArrayOf(), byteArrayOf()), "${AdSettings.ConfigKeys.APP_ID_KEY}${StringDecoder3.decode(byteArrayOf(), byteArrayOf())}")
            }
            settings = AdResult.FAILED
            errorHandler.onMessage(settings, AdError2.MESSAGE_HINT)
            return
        }

        // A repeat call while start-up is running only reports INITIALIZING back, so
        // BigoAdSdk.initialize is not called twice. This caller's errorHandler gets no later READY
        // message, because the SDK callback holds the first caller's handler.
        if(settings == AdResult.INITIALIZING) {
            errorHandler.onMessage(settings, "")
            return
        }
        // Set before initialize so that any call arriving before the callback takes the branch
        // above.
        settings = AdResult.INITIALIZING

        try {
            Logger.debug(StringDecoder3.decode(byteArrayOf(), byteArrayOf()), "$TAG $providerName${StringDecoder3.decode(byteArrayOf(), byteArrayOf())}$appId]")

            // Debug mode follows the logger's setting, and the channel is SdkManager's session
            // key.
            val adConfigBuilder = AdConfig.Builder()
                .setAppId(appId)
                .setDebug(Logger.isDebugEnabled())
                .setChannel(SdkManager.getSessionKey())

            // The extra is added only when the request supplied a non-empty value under EXTRA_KEY.
            if (extraInfo.isNotEmpty()) {
                Logger.debug(StringDecoder3.decode(byteArrayOf(), byteArrayOf())
                        , "$TAG $providerName${StringDecoder3.decode(byteArrayOf(), byteArrayOf())}$extraInfo")
                adConfigBuilder.addExtra(EXTRA_KEY, extraInfo)
            }

            val adConfig = adConfigBuilder.build()

            // Completion arrives in this callback, which calls onSdkInitialized to set READY.
            // Until then settings stays INITIALIZING.
            BigoAdSdk.initialize(activity, adConfig) {
                onSdkInitialized(
                    errorHandler, appId, request, startTime
                )
            }
        } catch (e: Exception) {
            // An exception while building the config or starting the SDK sets FAILED and passes
            // the formatted exception to errorHandler as the message.
            val initError = ExceptionFormatter.format(e)
            Logger.error(StringDecoder3.decode(byteArrayOf(), byteArrayOf())
                    , "$TAG $providerName${StringDecoder3.decode(byteArrayOf(), byteArrayOf())}$initError")
            ApiRequests.withRequest {
                it.put(StringDecoder3.decode(byteArrayOf(), byteArrayOf()), 0)
                it.put(StringDecoder3.decode(byteArrayOf(), byteArrayOf()), "${StringDecoder3.decode(byteArrayOf(), byteArrayOf())}${AdSettings.ConfigKeys.APP_ID_KEY}${StringDecoder3.decode(byteArrayOf(), byteArrayOf())}$appId${StringDecoder3.decode(byteArrayOf(), byteArrayOf())}")
                it.put(StringDecoder3.decode(byteArrayOf(), byteArrayOf()), request.placement)
                it.put(StringDecoder3.decode(byteArrayOf(), byteArrayOf()), request.requestKey)
                it.put(StringDecoder3.decode(byteArrayOf(), byteArrayOf()), System.currentTimeMillis() - startTime)
                it.put(StringDecoder3.decode(byteArrayOf(), byteArrayOf()), initError)
            }
            settings = AdResult.FAILED
            errorHandler.onMessage(settings, initError)
        }
    }

    /**
     * Callback target of BigoAdSdk.initialize. It logs the SDK version, sends the success report
     * with the time elapsed since startTime, then sets READY before notifying errorHandler, so
     * settings already reads READY when the handler runs.
     */
    private fun onSdkInitialized(
        errorHandler: ErrorHandler,
        appId: String,
        request: AdRequest,
        startTime: Long
    ) {
        Logger.info(StringDecoder3.decode(byteArrayOf(), byteArrayOf()), "$TAG $providerName${StringDecoder3.decode(byteArrayOf(), byteArrayOf())}$sdkVersion")
        ApiRequests.withRequest {
            it.put(StringDecoder3.decode(byteArrayOf(), byteArrayOf()), 1)
            it.put(StringDecoder3.decode(byteArrayOf(), byteArrayOf()), "${StringDecoder3.decode(byteArrayOf(), byteArrayOf())}${AdSettings.ConfigKeys.APP_ID_KEY}${StringDecoder3.decode(byteArrayOf(), byteArrayOf())}$appId${StringDecoder3.decode(byteArrayOf(), byteArrayOf())}")
            it.put(StringDecoder3.decode(byteArrayOf(), byteArrayOf()), request.placement)
            it.put(StringDecoder3.decode(byteArrayOf(), byteArrayOf()), request.requestKey)
            it.put(StringDecoder3.decode(byteArrayOf(), byteArrayOf()), System.currentTimeMillis() - startTime)
        }
        settings = AdResult.READY
        errorHandler.onMessage(settings, "")
    }

    /**
     * Loads a splash ad. The slot id here comes from request.markup. The SDK request carries the
     * app's icon resource and label, both read through AppResourceUtil for the current package.
     */
    override fun loadSplashAd(activity: Context, request: AdRequest, adEventListener: AdEventListener) {
        val slotId = request.markup
        // The same handleStarted guard as loadRewardVideoAd: an existing listener can stop this
        // load before anything is replaced.
        if (handleStarted(splashListeners[slotId], request, adEventListener)) return

        val listener = SplashListener(adEventListener, request)
        splashListeners[slotId] = listener

        try {
            Logger.debug(StringDecoder3.decode(byteArrayOf(), byteArrayOf())
                    , "$TAG${StringDecoder3.decode(byteArrayOf(), byteArrayOf())}$providerName${StringDecoder3.decode(byteArrayOf(), byteArrayOf())}${request.unitId}${StringDecoder3.decode(byteArrayOf(), byteArrayOf())}$slotId${StringDecoder3.decode(byteArrayOf(), byteArrayOf())}$activity"
            )
            val adRequest = SplashAdRequest.Builder()
                .withSlotId(slotId)
                .withAppLogo(AppResourceUtil.getAppIconResId(AppLogoResource.instance, activity))
                .withAppName(AppResourceUtil.getAppLabel(AppLogoResource.instance, activity, activity.packageName))
                .build()
            val splashAdLoader = SplashAdLoader.Builder()
                .withAdLoadListener(listener)
                .build()
            splashAdLoader.loadAd(adRequest)
        } catch (e: Exception) {
            Logger.error(StringDecoder3.decode(byteArrayOf(), byteArrayOf())
                    , "$TAG $providerName${StringDecoder3.decode(byteArrayOf(), byteArrayOf())}${request.unitId}${StringDecoder3.decode(byteArrayOf(), byteArrayOf())}$slotId${StringDecoder3.decode(byteArrayOf(), byteArrayOf())}${ExceptionFormatter.format(e)}"
            )
            adEventListener.onLoadFailed(request, AdError2(ExceptionFormatter.format(e)))
        }
    }

    /**
     * Attaches the stored banner's view to a container. The container is the request's header view
     * or, when that is null, the one saved in pendingViews by loadBannerAd or by an earlier show.
     */
    override fun showBannerAd(activity: Context, request: AdRequest, adEventListener: AdEventListener) {
        val slotId = request.bidResponse
        var container = request.typedParams.headerView

        if (container == null) {
            Logger.debug(StringDecoder3.decode(byteArrayOf(), byteArrayOf()), "$TAG $providerName${StringDecoder3.decode(byteArrayOf(), byteArrayOf())}$container)")
            container = pendingViews[slotId] as ViewGroup?
        }

        val ads = bannerAds[slotId]
        val listener = bannerListeners[slotId]
        // adView is null when no banner is stored. validateArguments receives it as it is, and its
        // result decides whether attaching is tried.
        val adView = ads?.adView()

        Logger.debug(StringDecoder3.decode(byteArrayOf(), byteArrayOf()),
            "$TAG $providerName${StringDecoder3.decode(byteArrayOf(), byteArrayOf())}${request.params.url}${StringDecoder3.decode(byteArrayOf(), byteArrayOf())}$slotId${StringDecoder3.decode(byteArrayOf(), byteArrayOf())}${container}${StringDecoder3.decode(byteArrayOf(), byteArrayOf())}${container?.visibility}${StringDecoder3.decode(byteArrayOf(), byteArrayOf())}${adView?.hashCode() ?: 0}"
        )

        if (!validateArguments(listener, adView, container, request, adEventListener)) {
            try {
                // Stored before attachView so that destroyAd can clear this container even if
                // attaching throws.
                pendingViews[slotId] = container
                attachView(activity, adView, container, request)

            } catch (e: Exception) {
                val error = AdError2(ExceptionFormatter.format(e))
                Logger.debug(StringDecoder3.decode(byteArrayOf(), byteArrayOf())
                        , "$TAG $providerName${StringDecoder3.decode(byteArrayOf(), byteArrayOf())}$error")
                listener?.failWith(TAG, providerName, AdError2(ExceptionFormatter.format(e)))
            }
        }
    }

    /**
     * The same sequence as showRewardVideoAd (context check, readiness, win notice, show), using
     * the interstitialAds map.
     */
    override fun showInterstitialAd(activity: Context, request: AdRequest, adEventListener: AdEventListener) {
        val slotId = request.bidResponse
        if (handleNonActivityContext(activity, request, adEventListener)) return

        Logger.debug(StringDecoder3.decode(byteArrayOf(), byteArrayOf())
                , "$TAG $providerName${StringDecoder3.decode(byteArrayOf(), byteArrayOf())}${request.params.url}${StringDecoder3.decode(byteArrayOf(), byteArrayOf())}$slotId${StringDecoder3.decode(byteArrayOf(), byteArrayOf())}"
        )
        val ads = interstitialAds[slotId]
        if (!isAdReady(request)) {
            Logger.debug(StringDecoder3.decode(byteArrayOf(), byteArrayOf()), "$TAG $providerName${StringDecoder3.decode(byteArrayOf(), byteArrayOf())}")
            adEventListener.onShowFailed(request, AdError2.LOAD_ERROR_2003)
            return
        }
        try {
            ads?.bid?.notifyWin(request.parentMillis, request.parentKey)
            ads?.show(activity as Activity)
        } catch (e: Exception) {
            Logger.debug(StringDecoder3.decode(byteArrayOf(), byteArrayOf())
                    , "$TAG $providerName${StringDecoder3.decode(byteArrayOf(), byteArrayOf())}$slotId${StringDecoder3.decode(byteArrayOf(), byteArrayOf())}${ExceptionFormatter.format(e)}"
            )
            adEventListener.onShowFailed(request, AdError2(ExceptionFormatter.format(e)))
        }
    }

    /**
     * Loads one banner of the fixed AdSize.BANNER size. No handleStarted check runs, so each call
     * replaces the slot's listener. Load results come back to BannerListener.
     */
    override fun loadBannerAd(activity: Context, request: AdRequest, adEventListener: AdEventListener) {
        val slotId = request.bidResponse
        val adView = request.typedParams.headerView

        val listener = BannerListener(adEventListener, request)
        bannerListeners[slotId] = listener

        try {
            Logger.debug(StringDecoder3.decode(byteArrayOf(), byteArrayOf())
                    , "$TAG${StringDecoder3.decode(byteArrayOf(), byteArrayOf())}$providerName${StringDecoder3.decode(byteArrayOf(), byteArrayOf())}${request.params.url}${StringDecoder3.decode(byteArrayOf(), byteArrayOf())}$slotId${StringDecoder3.decode(byteArrayOf(), byteArrayOf())}$activity"
            )

            // A supplied header view is kept in pendingViews for showBannerAd's fallback and for
            // destroyAd.
            adView?.let { pendingViews[slotId] = it }

            val adRequest = BannerAdRequest.Builder()
                .withSlotId(slotId)
                .withAdSizes(AdSize.BANNER)
                .build()

            val bannerAdLoader = BannerAdLoader.Builder()
                .withAdLoadListener(listener)
                .build()

            bannerAdLoader.loadAd(adRequest)
        } catch (e: Exception) {
            Logger.error(StringDecoder3.decode(byteArrayOf(), byteArrayOf())
                    , "$TAG $providerName${StringDecoder3.decode(byteArrayOf(), byteArrayOf())}${request.params.url}${StringDecoder3.decode(byteArrayOf(), byteArrayOf())}$slotId${StringDecoder3.decode(byteArrayOf(), byteArrayOf())}${ExceptionFormatter.format(e)}"
            )
            // Synchronous failures go through reportOnce on the new listener, as in loadNativeAd.
            listener.reportOnce(TAG, providerName, AdError2(ExceptionFormatter.format(e)))
        }
    }

    /**
     * Loads an interstitial with the same guard and synchronous error handling as
     * loadRewardVideoAd.
     */
    override fun loadInterstitialAd(activity: Context, request: AdRequest, adEventListener: AdEventListener) {
        val slotId = request.bidResponse
        if (handleStarted(interstitialListeners[slotId], request, adEventListener)) return

        val listener = InterstitialListener(adEventListener, request)
        interstitialListeners[slotId] = listener

        try {
            Logger.debug(StringDecoder3.decode(byteArrayOf(), byteArrayOf())
                    , "$TAG${StringDecoder3.decode(byteArrayOf(), byteArrayOf())}$providerName${StringDecoder3.decode(byteArrayOf(), byteArrayOf())}${request.params.url}${StringDecoder3.decode(byteArrayOf(), byteArrayOf())}$slotId${StringDecoder3.decode(byteArrayOf(), byteArrayOf())}$activity"
            )

            val interstitialAdLoader = InterstitialAdLoader.Builder()
                .withAdLoadListener(listener)
                .build()

            val adRequest = InterstitialAdRequest.Builder()
                .withSlotId(slotId)
                .build()

            interstitialAdLoader.loadAd(adRequest)
        } catch (e: Exception) {
            Logger.error(StringDecoder3.decode(byteArrayOf(), byteArrayOf())
                    , "$TAG $providerName${StringDecoder3.decode(byteArrayOf(), byteArrayOf())}${request.params.url}${StringDecoder3.decode(byteArrayOf(), byteArrayOf())}$slotId${StringDecoder3.decode(byteArrayOf(), byteArrayOf())}${ExceptionFormatter.format(e)}"
            )
            adEventListener.onLoadFailed(request, AdError2(ExceptionFormatter.format(e)))
        }
    }

    /**
     * Receives the SDK's banner load result and later interaction events for one request, and
     * forwards them to sink together with params.
     */
    class BannerListener(eventListener: AdEventListener, request: AdRequest) : TrackerBase(eventListener, request), AdLoadListener<BannerAd>, AdInteractionListener {
        override fun onAdLoaded(ad: BannerAd) = handleBannerLoaded(ad)

        /**
         * Load failure maps the SDK error through AdLoadError.fromAdError and forwards it only the
         * first time, using the reported flag. A second onError on the same listener is logged and
         * dropped.
         */
        override fun onError(error: AdError) {
            val adLoadErrorCode = AdLoadError.fromAdError(error)
            Logger.debug(StringDecoder3.decode(byteArrayOf(), byteArrayOf())
                    , "$TAG $providerName $category${StringDecoder3.decode(byteArrayOf(), byteArrayOf())}$adLoadErrorCode")
            if (!reported) {
                reported = true
                sink.onLoadFailed(params, adLoadErrorCode)
            }
        }

        /**
         * Stores the ad under eventName, records its bid, and registers this object for
         * interaction events before reporting loaded. That registration is what routes the later
         * click, close, error and impression callbacks to this class.
         */
        fun handleBannerLoaded(ad: BannerAd) {
            Logger.debug(StringDecoder3.decode(byteArrayOf(), byteArrayOf())
                    , "$TAG $providerName $category${StringDecoder3.decode(byteArrayOf(), byteArrayOf())}$ad"
            )
            bannerAds[eventName] = ad
            AdTracker.trackBid(params, ad.bid)
            ad.setAdInteractionListener(this)
            sink.onLoaded(params)
        }

        override fun onAdClicked() {
            Logger.debug(StringDecoder3.decode(byteArrayOf(), byteArrayOf())
                    , "$TAG $providerName $category${StringDecoder3.decode(byteArrayOf(), byteArrayOf())}")
            sink.onClicked(params)
        }

        /**
         * Closing only calls completeIfReady. The banner itself is destroyed by destroyAd, not
         * here.
         */
        override fun onAdClosed() {
            Logger.debug(StringDecoder3.decode(byteArrayOf(), byteArrayOf())
                    , "$TAG $providerName $category${StringDecoder3.decode(byteArrayOf(), byteArrayOf())}")
            completeIfReady()
        }

        /**
         * Errors after a successful load go to dispatch rather than onLoadFailed and are not
         * limited by the reported flag.
         */
        override fun onAdError(error: AdError) {
            val adLoadErrorCode = AdLoadError.fromAdError(error)
            Logger.debug(StringDecoder3.decode(byteArrayOf(), byteArrayOf())
                    , "$TAG $providerName $category${StringDecoder3.decode(byteArrayOf(), byteArrayOf())}$adLoadErrorCode")
            dispatch(adLoadErrorCode)
        }

        override fun onAdOpened() {
            Logger.debug(StringDecoder3.decode(byteArrayOf(), byteArrayOf())
                    , "$TAG $providerName $category${StringDecoder3.decode(byteArrayOf(), byteArrayOf())}")
        }

        /**
         * At impression the bid is tracked again from the ad stored under eventName, then markSent
         * is called. A missing ad passes a null bid.
         */
        override fun onAdImpression() {
            Logger.debug(StringDecoder3.decode(byteArrayOf(), byteArrayOf())
                    , "$TAG $providerName $category${StringDecoder3.decode(byteArrayOf(), byteArrayOf())}"
            )
            AdTracker.trackBid(params, bannerAds[eventName]?.bid)
            markSent()
        }

    }

    /**
     * The same load, error and click handling as BannerListener, applied to interstitials.
     */
    class InterstitialListener(eventListener: AdEventListener, request: AdRequest) : TrackerBase(eventListener, request), AdLoadListener<InterstitialAd>, AdInteractionListener {
        override fun onAdLoaded(ad: InterstitialAd) = handleInterstitialLoaded(ad)

        override fun onError(error: AdError) {
            val adLoadErrorCode = AdLoadError.fromAdError(error)
            Logger.debug(StringDecoder3.decode(byteArrayOf(), byteArrayOf())
                    , "$TAG $providerName $category${StringDecoder3.decode(byteArrayOf(), byteArrayOf())}$adLoadErrorCode"
            )
            if (!reported) {
                reported = true
                sink.onLoadFailed(params, adLoadErrorCode)
            }
        }

        fun handleInterstitialLoaded(ad: InterstitialAd) {
            Logger.debug(StringDecoder3.decode(byteArrayOf(), byteArrayOf())
                    , "$TAG $providerName $category${StringDecoder3.decode(byteArrayOf(), byteArrayOf())}$ad"
            )
            interstitialAds[eventName] = ad
            AdTracker.trackBid(params, ad.bid)
            ad.setAdInteractionListener(this)
            sink.onLoaded(params)
        }

        /**
         * The ad is destroyed after completeIfReady. The destroyed object remains in
         * interstitialAds under eventName until a later load for that key replaces it.
         */
        override fun onAdClosed() {
            Logger.debug(StringDecoder3.decode(byteArrayOf(), byteArrayOf())
                    , "$TAG $providerName $category${StringDecoder3.decode(byteArrayOf(), byteArrayOf())}")
            completeIfReady()
            interstitialAds[eventName]?.destroy()
        }

        override fun onAdError(error: AdError) {
            val adLoadErrorCode = AdLoadError.fromAdError(error)
            Logger.debug(StringDecoder3.decode(byteArrayOf(), byteArrayOf())
                    , "$TAG $providerName $category${StringDecoder3.decode(byteArrayOf(), byteArrayOf())}$adLoadErrorCode")
            dispatch(adLoadErrorCode)
        }

        override fun onAdOpened() {
            Logger.debug(StringDecoder3.decode(byteArrayOf(), byteArrayOf())
                    , "$TAG $providerName $category${StringDecoder3.decode(byteArrayOf(), byteArrayOf())}")
        }

        override fun onAdImpression() {
            Logger.debug(StringDecoder3.decode(byteArrayOf(), byteArrayOf())
                    , "$TAG $providerName $category${StringDecoder3.decode(byteArrayOf(), byteArrayOf())}"
            )
            AdTracker.trackBid(params, interstitialAds[eventName]?.bid)
            markSent()
        }

        override fun onAdClicked() {
            Logger.debug(StringDecoder3.decode(byteArrayOf(), byteArrayOf())
                    , "$TAG $providerName $category${StringDecoder3.decode(byteArrayOf(), byteArrayOf())}")
            sink.onClicked(params)
        }

    }

    /**
     * Splash counterpart of the other listeners. It also removes the full-screen container that
     * showSplashAd added.
     */
    class SplashListener(eventListener: AdEventListener, request: AdRequest) : TrackerBase(eventListener, request), AdLoadListener<SplashAd>, SplashAdInteractionListener {
        /**
         * Read once, when the listener is built. It is true only when the request extra for
         * FINISH_CLOSE_KEY equals "1"; any other value leaves it false.
         */
        val closeOnFinish = request.getExtra(AdSettings.ConfigKeys.FINISH_CLOSE_KEY) == "1"

        override fun onAdLoaded(ad: SplashAd) = handleSplashLoaded(ad)

        override fun onError(error: AdError) {
            val adLoadErrorCode = AdLoadError.fromAdError(error)
            Logger.debug(StringDecoder3.decode(byteArrayOf(), byteArrayOf())
                    , "$TAG $providerName $category${StringDecoder3.decode(byteArrayOf(), byteArrayOf())}$adLoadErrorCode")
            if (!reported) {
                reported = true
                sink.onLoadFailed(params, adLoadErrorCode)
            }
        }

        fun handleSplashLoaded(ad: SplashAd) {
            Logger.debug(StringDecoder3.decode(byteArrayOf(), byteArrayOf())
                    , "$TAG $providerName $category${StringDecoder3.decode(byteArrayOf(), byteArrayOf())}$ad"
            )
            splashAds[eventName] = ad
            AdTracker.trackBid(params, ad.bid)
            ad.setAdInteractionListener(this)
            sink.onLoaded(params)
        }

        /**
         * An error while showing takes the container off the window and destroys the ad before
         * dispatching the mapped error.
         */
        override fun onAdError(error: AdError) {
            val adLoadErrorCode = AdLoadError.fromAdError(error)
            Logger.debug(StringDecoder3.decode(byteArrayOf(), byteArrayOf())
                    , "$TAG $providerName $category${StringDecoder3.decode(byteArrayOf(), byteArrayOf())}$adLoadErrorCode")
            removeSplashView()
            dispatch(adLoadErrorCode)
        }

        /**
         * Skipping always removes the view. Finishing removes it only when closeOnFinish is true,
         * and both then call completeIfReady.
         */
        override fun onAdSkipped() {
            Logger.debug(StringDecoder3.decode(byteArrayOf(), byteArrayOf())
                    , "$TAG $providerName $category${StringDecoder3.decode(byteArrayOf(), byteArrayOf())}")
            removeSplashView()
            completeIfReady()
        }

        override fun onAdFinished() {
            Logger.debug(StringDecoder3.decode(byteArrayOf(), byteArrayOf())
                    , "$TAG $providerName $category${StringDecoder3.decode(byteArrayOf(), byteArrayOf())}${closeOnFinish}"
            )
            // With closeOnFinish false, the container stays on the window after the ad finishes.
            if (closeOnFinish) {
                removeSplashView()
            }
            completeIfReady()
        }

        override fun onAdClosed() {
            Logger.debug(StringDecoder3.decode(byteArrayOf(), byteArrayOf())
                    , "$TAG $providerName $category${StringDecoder3.decode(byteArrayOf(), byteArrayOf())}")
        }

        override fun onAdOpened() {
            Logger.debug(StringDecoder3.decode(byteArrayOf(), byteArrayOf())
                    , "$TAG $providerName $category${StringDecoder3.decode(byteArrayOf(), byteArrayOf())}")
        }

        override fun onAdImpression() {
            Logger.debug(StringDecoder3.decode(byteArrayOf(), byteArrayOf())
                    , "$TAG $providerName $category${StringDecoder3.decode(byteArrayOf(), byteArrayOf())}"
            )
            AdTracker.trackBid(params, splashAds[eventName]?.bid)
            markSent()
        }

        override fun onAdClicked() {
            Logger.debug(StringDecoder3.decode(byteArrayOf(), byteArrayOf())
                    , "$TAG $providerName $category${StringDecoder3.decode(byteArrayOf(), byteArrayOf())}")
            sink.onClicked(params)
        }

        /**
         * Detaches the saved container when it still has a parent, then destroys the stored splash
         * ad. A second call finds no parent and skips the removal. The container entry itself
         * stays in splashContainers.
         */
        fun removeSplashView() {
            val container = splashContainers[eventName]
            if (container?.parent != null) (container.parent as ViewGroup).removeView(container)
            splashAds[eventName]?.destroy()
        }

    }

    /**
     * Native counterpart of the other listeners. It differs at impression time, where it calls
     * onLoadSuccess2 instead of markSent.
     */
    class NativeListener2(eventListener: AdEventListener, request: AdRequest) : TrackerBase(eventListener, request), AdLoadListener<NativeAd>, AdInteractionListener {
        override fun onAdLoaded(ad: NativeAd) = handleNativeLoaded(ad)

        override fun onError(error: AdError) {
            val adLoadErrorCode = AdLoadError.fromAdError(error)
            Logger.debug(StringDecoder3.decode(byteArrayOf(), byteArrayOf())
                    , "$TAG $providerName $category${StringDecoder3.decode(byteArrayOf(), byteArrayOf())}$adLoadErrorCode")
            if (!reported) {
                reported = true
                sink.onLoadFailed(params, adLoadErrorCode)
            }
        }

        fun handleNativeLoaded(ad: NativeAd) {
            Logger.debug(StringDecoder3.decode(byteArrayOf(), byteArrayOf())
                    , "$TAG $providerName $category${StringDecoder3.decode(byteArrayOf(), byteArrayOf())}$ad"
            )
            nativeAds[eventName] = ad
            AdTracker.trackBid(params, ad.bid)
            ad.setAdInteractionListener(this)
            sink.onLoaded(params)
        }

        override fun onAdClosed() {
            Logger.debug(StringDecoder3.decode(byteArrayOf(), byteArrayOf())
                    , "$TAG $providerName $category${StringDecoder3.decode(byteArrayOf(), byteArrayOf())}")
        }

        /**
         * Unlike the other listeners, this one logs without the mapped error code and then
         * dispatches it.
         */
        override fun onAdError(error: AdError) {
            Logger.debug(StringDecoder3.decode(byteArrayOf(), byteArrayOf())
                    , "$TAG $providerName $category${StringDecoder3.decode(byteArrayOf(), byteArrayOf())}")
            dispatch(AdLoadError.fromAdError(error))
        }

        override fun onAdOpened() {
            Logger.debug(StringDecoder3.decode(byteArrayOf(), byteArrayOf())
                    , "$TAG $providerName $category${StringDecoder3.decode(byteArrayOf(), byteArrayOf())}")
        }

        /**
         * Impression tracks the stored ad's bid and then calls onLoadSuccess2 with TAG and
         * providerName.
         */
        override fun onAdImpression() {
            Logger.debug(StringDecoder3.decode(byteArrayOf(), byteArrayOf())
                    , "$TAG $providerName $category${StringDecoder3.decode(byteArrayOf(), byteArrayOf())}"
            )
            AdTracker.trackBid(params, nativeAds[eventName]?.bid)
            onLoadSuccess2(TAG, providerName)
        }

        override fun onAdClicked() {
            Logger.debug(StringDecoder3.decode(byteArrayOf(), byteArrayOf())
                    , "$TAG $providerName $category${StringDecoder3.decode(byteArrayOf(), byteArrayOf())}")
            sink.onClicked(params)
        }

    }

    /**
     * Reward-video counterpart of the other listeners, with an extra reward callback.
     */
    class RewardVideoListener2(eventListener: AdEventListener, request: AdRequest) : TrackerBase(eventListener, request), AdLoadListener<RewardVideoAd>, RewardAdInteractionListener {
        /**
         * Granting the reward calls markLoaded. onAdClosed later calls completeIfReady and
         * destroys the ad.
         */
        override fun onAdRewarded() {
            Logger.debug(StringDecoder3.decode(byteArrayOf(), byteArrayOf())
                    , "$TAG $providerName $category${StringDecoder3.decode(byteArrayOf(), byteArrayOf())}")
            markLoaded()
        }

        override fun onAdLoaded(ad: RewardVideoAd) = handleRewardLoaded(ad)

        override fun onError(error: AdError) {
            val adLoadErrorCode = AdLoadError.fromAdError(error)
            Logger.debug(StringDecoder3.decode(byteArrayOf(), byteArrayOf())
                    , "$TAG $providerName $category${StringDecoder3.decode(byteArrayOf(), byteArrayOf())}$adLoadErrorCode"
            )
            if (!reported) {
                reported = true
                sink.onLoadFailed(params, adLoadErrorCode)
            }
        }

        fun handleRewardLoaded(ad: RewardVideoAd) {
            Logger.debug(StringDecoder3.decode(byteArrayOf(), byteArrayOf())
                    , "$TAG $providerName $category${StringDecoder3.decode(byteArrayOf(), byteArrayOf())}$ad"
            )
            rewardVideoAds[eventName] = ad
            AdTracker.trackBid(params, ad.bid)
            ad.setAdInteractionListener(this)
            sink.onLoaded(params)
        }

        /**
         * The ad is destroyed after completeIfReady, as in InterstitialListener. The destroyed
         * object stays in rewardVideoAds until it is replaced.
         */
        override fun onAdClosed() {
            Logger.debug(StringDecoder3.decode(byteArrayOf(), byteArrayOf()), "$TAG $providerName $category${StringDecoder3.decode(byteArrayOf(), byteArrayOf())}")
            completeIfReady()
            rewardVideoAds[eventName]?.destroy()
        }

        override fun onAdError(error: AdError) {
            val adLoadErrorCode = AdLoadError.fromAdError(error)
            Logger.debug(StringDecoder3.decode(byteArrayOf(), byteArrayOf())
                    , "$TAG $providerName $category${StringDecoder3.decode(byteArrayOf(), byteArrayOf())}$adLoadErrorCode")
            dispatch(adLoadErrorCode)
        }

        override fun onAdOpened() {
            Logger.debug(StringDecoder3.decode(byteArrayOf(), byteArrayOf())
                    , "$TAG $providerName $category${StringDecoder3.decode(byteArrayOf(), byteArrayOf())}")
        }

        override fun onAdImpression() {
            Logger.debug(StringDecoder3.decode(byteArrayOf(), byteArrayOf())
                    , "$TAG $providerName $category${StringDecoder3.decode(byteArrayOf(), byteArrayOf())}"
            )
            AdTracker.trackBid(params, rewardVideoAds[eventName]?.bid)
            markSent()
        }

        override fun onAdClicked() {
            Logger.debug(StringDecoder3.decode(byteArrayOf(), byteArrayOf())
                    , "$TAG $providerName $category${StringDecoder3.decode(byteArrayOf(), byteArrayOf())}")
            sink.onClicked(params)
        }

    }

}
