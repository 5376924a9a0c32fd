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

object PangleAdapter : ViewVisibilityController() {

    // Winning bidder name reported with every lost bid.
    @JvmField
    val label: String = StringDecoder3.decode(byteArrayOf(), byteArrayOf())

    @JvmField
    val TAG: String = PangleAdapter::class.java.simpleName

    @JvmField
    var rewardedAds = HashMap<String, Any?>()

    @JvmField
    var interstitialAds = HashMap<String, Any?>()

    @JvmField
    var appOpenAds = HashMap<String, Any?>()

    @JvmField
    var bannerAds = HashMap<String, Any?>()

    @JvmField
    var nativeAds = HashMap<String, Any?>()

    @JvmField
    val interstitialListeners = HashMap<String, Any?>()

    @JvmField
    val rewardedListeners = HashMap<String, Any?>()

    @JvmField
    val bannerListeners = HashMap<String, Any?>()

    @JvmField
    val nativeListeners = HashMap<String, Any?>()

    @JvmField
    val appOpenListeners = HashMap<String, Any?>()

    @JvmStatic
    fun getTag(): String = TAG

    fun getSdkVersion(): String {
        return PAGSdk.getSDKVersion()
    }

    override fun isReady(info: AdInfo2): Boolean {
        val id = info.bidResponse
        val format = info.params.format
        return when {
            format == EventData.interstitial() -> interstitialAds[id] != null
            format == EventData.rewarded() -> rewardedAds[id] != null
            EventData.isBanner(format) -> bannerAds[id] != null
            format == EventData.nativeAd() -> nativeAds[id] != null
            else -> format == EventData.appOpen() && appOpenAds[id] != null
        }
    }

    override fun getAdTypeName(): String {
        return StringDecoder3.decode(byteArrayOf(), byteArrayOf())
    }

    override fun ensureInitialized(args: AdInfo2): Boolean {
        val initialized = PAGSdk.isInitSuccess()
        if (initialized && initState != AdResult.initialized()) {
            updateInitState(AdResult.initialized())
            Logger2.info(
                StringDecoder3.decode(byteArrayOf(), byteArrayOf()),
                "$TAG ${getAdTypeName()}${StringDecoder3.decode(byteArrayOf(), byteArrayOf())}"
            )
            ApiRequests.withRequest { request -> logRequestInfo(args, request) }
        }
        return initialized
    }

    override fun onCreate(activity: Context, args: AdInfo2, listener: BidResultListener) {
        val adId = args.bidResponse
        val nativeListener = CustomNativeListener(listener, args)

        nativeListeners[adId] = nativeListener

        try {
            Logger2.debug(
                StringDecoder3.decode(byteArrayOf(), byteArrayOf()),
                "$TAG${StringDecoder3.decode(byteArrayOf(), byteArrayOf())}${getAdTypeName()}${StringDecoder3.decode(byteArrayOf(), byteArrayOf())}${args.params.name}${StringDecoder3.decode(byteArrayOf(), byteArrayOf())}$adId${StringDecoder3.decode(byteArrayOf(), byteArrayOf())}$activity"
            )
            PAGNativeAd.loadAd(adId, PAGNativeRequest(), nativeListener)
        } catch (e: Exception) {
            ErrorLogger.log(
                e,
                StringBuilder("$TAG ${getAdTypeName()}${StringDecoder3.decode(byteArrayOf(), byteArrayOf())}${args.params.name}${StringDecoder3.decode(byteArrayOf(), byteArrayOf())}$adId${StringDecoder3.decode(byteArrayOf(), byteArrayOf())}"),
                Logger2,
                StringDecoder3.decode(byteArrayOf(), byteArrayOf())
            )
            nativeListener.onLoadFailed(TAG, getAdTypeName(), AdError2(ExceptionFormatter.format(e)))
        }
    }

    override fun onResume(context: Context, args: AdInfo2, listener: BidResultListener) {
        val tunnelId = args.bidResponse
        var container: ViewGroup? = args.getTypedParams().container
        val fullContainer = args.getTypedParams().layoutId
        val nativeListener = nativeListeners[tunnelId] as CustomNativeListener?
        val nativeAd = nativeAds[tunnelId] as PAGNativeAd?

        if (container == null) {
            Logger2.debug(
                StringDecoder3.decode(byteArrayOf(), byteArrayOf()),
                "$TAG ${getAdTypeName()}${StringDecoder3.decode(byteArrayOf(), byteArrayOf())}$container)"
            )
            container = pendingViews[tunnelId] as ViewGroup?
        }

        Logger2.debug(
            StringDecoder3.decode(byteArrayOf(), byteArrayOf()),
            "$TAG ${getAdTypeName()}${StringDecoder3.decode(byteArrayOf(), byteArrayOf())}${args.getUnitId()}${StringDecoder3.decode(byteArrayOf(), byteArrayOf())}$tunnelId${StringDecoder3.decode(byteArrayOf(), byteArrayOf())}${container}${StringDecoder3.decode(byteArrayOf(), byteArrayOf())}${container?.visibility}${StringDecoder3.decode(byteArrayOf(), byteArrayOf())}${nativeAd.hashCode()}"
        )

        val view = DeviceInfo2.createNativeView(context, fullContainer, nativeAd, nativeListener)
        if (view == null) {
            val error = ErrorCodes.noView()
            Logger2.debug(
                StringDecoder3.decode(byteArrayOf(), byteArrayOf()),
                "$TAG ${getAdTypeName()}${StringDecoder3.decode(byteArrayOf(), byteArrayOf())}${error}"
            )
            nativeListener?.onShowFailed(TAG, getAdTypeName(), error)
            return
        }

        if (validateArguments(nativeListener, view, container, args, listener)) {
            return
        }

        try {
            pendingViews[tunnelId] = container
            nativeAd?.win(args.getParentMillis())
            detachView(container, view)
            container!!.addView(view)
        } catch (e: Exception) {
            val error = ErrorCodes(ExceptionFormatter.format(e))
            Logger2.debug(
                StringDecoder3.decode(byteArrayOf(), byteArrayOf()),
                "$TAG ${getAdTypeName()}${StringDecoder3.decode(byteArrayOf(), byteArrayOf())}${error}"
            )
            nativeListener?.onShowFailed(TAG, getAdTypeName(), error)
                ?: listener.onShowError(args, error)
        }
    }

    override fun onPause(context: AdInfo2, args: BidResult) {
        val adId = context.bidResponse
        val code = args.price()
        val message = args.lossReason()
        Logger2.debug(
            StringDecoder3.decode(byteArrayOf(), byteArrayOf()),
            "$TAG ${getAdTypeName()}${StringDecoder3.decode(byteArrayOf(), byteArrayOf())}${context.params.name}${StringDecoder3.decode(byteArrayOf(), byteArrayOf())}$adId${StringDecoder3.decode(byteArrayOf(), byteArrayOf())}$code${StringDecoder3.decode(byteArrayOf(), byteArrayOf())}$message"
        )
        (nativeAds[adId] as PAGNativeAd?)?.loss(code, message, label)
    }

    override fun loadRewarded(context: Context, info: AdInfo2, listener: BidResultListener) {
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
                "$TAG${StringDecoder3.decode(byteArrayOf(), byteArrayOf())}${getAdTypeName()}${StringDecoder3.decode(byteArrayOf(), byteArrayOf())}${info.params.name}${StringDecoder3.decode(byteArrayOf(), byteArrayOf())}$adId${StringDecoder3.decode(byteArrayOf(), byteArrayOf())}$context"
            )
            PAGRewardedAd.loadAd(adId, PAGRewardedRequest(), callback)
        } catch (e: Exception) {
            Logger2.error(
                StringDecoder3.decode(byteArrayOf(), byteArrayOf()),
                "$TAG ${getAdTypeName()}${StringDecoder3.decode(byteArrayOf(), byteArrayOf())}$adId${StringDecoder3.decode(byteArrayOf(), byteArrayOf())}${ExceptionFormatter.format(e)}"
            )
            listener.onLoadError(info, AdError2(ExceptionFormatter.format(e)))
        }
    }

    override fun onStop(context: Context, args: AdInfo2, listener: BidResultListener) {
        val tunnelId = args.bidResponse
        if (!handleNonActivityContext(context, args, listener)) {
            Logger2.debug(
                StringDecoder3.decode(byteArrayOf(), byteArrayOf()),
                "$TAG ${getAdTypeName()}${StringDecoder3.decode(byteArrayOf(), byteArrayOf())}${args.params.name}${StringDecoder3.decode(byteArrayOf(), byteArrayOf())}$tunnelId${StringDecoder3.decode(byteArrayOf(), byteArrayOf())}"
            )
            val appOpenAd = appOpenAds[tunnelId] as PAGAppOpenAd?
            try {
                appOpenAd?.win(args.getParentMillis())
                appOpenAd!!.show(context as Activity)
            } catch (e: Exception) {
                val error = ErrorCodes(ExceptionFormatter.format(e))
                Logger2.debug(
                    StringDecoder3.decode(byteArrayOf(), byteArrayOf()),
                    "$TAG ${getAdTypeName()}${StringDecoder3.decode(byteArrayOf(), byteArrayOf())}${error}"
                )
                (appOpenListeners[tunnelId] as AppOpenListener?)?.onShowFailed(
                    TAG,
                    getAdTypeName(),
                    error
                ) ?: listener.onShowError(args, error)
            }
        }
    }

    override fun onDestroy(adInfo: AdInfo2, result: BidResult) {
        val adId = adInfo.bidResponse
        val code = result.price()
        val message = result.lossReason()
        Logger2.debug(
            StringDecoder3.decode(byteArrayOf(), byteArrayOf()),
            "$TAG ${getAdTypeName()}${StringDecoder3.decode(byteArrayOf(), byteArrayOf())}${adInfo.params.name}${StringDecoder3.decode(byteArrayOf(), byteArrayOf())}$adId${StringDecoder3.decode(byteArrayOf(), byteArrayOf())}$code${StringDecoder3.decode(byteArrayOf(), byteArrayOf())}$message"
        )
        (appOpenAds[adId] as PAGAppOpenAd?)?.loss(code, message, label)
    }

    override fun showRewarded(context: Context, args: AdInfo2, listener: BidResultListener) {
        val tunnelId = args.bidResponse
        if (!handleNonActivityContext(context, args, listener)) {
            Logger2.debug(
                StringDecoder3.decode(byteArrayOf(), byteArrayOf()),
                "$TAG ${getAdTypeName()}${StringDecoder3.decode(byteArrayOf(), byteArrayOf())}${args.params.name}${StringDecoder3.decode(byteArrayOf(), byteArrayOf())}$tunnelId${StringDecoder3.decode(byteArrayOf(), byteArrayOf())}"
            )
            val rewardedAd = rewardedAds[tunnelId] as PAGRewardedAd?
            try {
                rewardedAd?.win(args.getParentMillis())
                rewardedAd!!.show(context as Activity)
            } catch (e: Exception) {
                val error = ErrorCodes(ExceptionFormatter.format(e))
                Logger2.debug(
                    StringDecoder3.decode(byteArrayOf(), byteArrayOf()),
                    "$TAG ${getAdTypeName()}${StringDecoder3.decode(byteArrayOf(), byteArrayOf())}${error}"
                )
                (rewardedListeners[tunnelId] as RewardedListener?)?.onShowFailed(
                    TAG,
                    getAdTypeName(),
                    error
                ) ?: listener.onShowError(args, error)
            }
        }
    }

    override fun onSave(data: AdInfo2, result: BidResult) {
        val adId = data.bidResponse
        val code = result.price()
        val message = result.lossReason()
        Logger2.debug(
            StringDecoder3.decode(byteArrayOf(), byteArrayOf()),
            "$TAG ${getAdTypeName()}${StringDecoder3.decode(byteArrayOf(), byteArrayOf())}${data.params.name}${StringDecoder3.decode(byteArrayOf(), byteArrayOf())}$adId${StringDecoder3.decode(byteArrayOf(), byteArrayOf())}$code${StringDecoder3.decode(byteArrayOf(), byteArrayOf())}$message"
        )
        (rewardedAds[adId] as PAGRewardedAd?)?.loss(code, message, label)
    }

    override fun onRestore(info: AdInfo2, outcome: BidResult) {
        val adId = info.bidResponse
        val code = outcome.price()
        val message = outcome.lossReason()
        Logger2.debug(
            StringDecoder3.decode(byteArrayOf(), byteArrayOf()),
            "$TAG ${getAdTypeName()}${StringDecoder3.decode(byteArrayOf(), byteArrayOf())}${info.params.name}${StringDecoder3.decode(byteArrayOf(), byteArrayOf())}$adId${StringDecoder3.decode(byteArrayOf(), byteArrayOf())}$code${StringDecoder3.decode(byteArrayOf(), byteArrayOf())}$message"
        )
        (interstitialAds[adId] as PAGInterstitialAd?)?.loss(code, message, label)
    }

    override fun onError2(context: AdInfo2, result: BidResult) {
        val adId = context.bidResponse
        val statusCode = result.price()
        val statusMessage = result.lossReason()
        Logger2.debug(
            StringDecoder3.decode(byteArrayOf(), byteArrayOf()),
            "$TAG ${getAdTypeName()}${StringDecoder3.decode(byteArrayOf(), byteArrayOf())}${context.params.name}${StringDecoder3.decode(byteArrayOf(), byteArrayOf())}$adId${StringDecoder3.decode(byteArrayOf(), byteArrayOf())}$statusCode${StringDecoder3.decode(byteArrayOf(), byteArrayOf())}$statusMessage"
        )
        (bannerAds[adId] as PAGBannerAd?)?.loss(statusCode, statusMessage, label)
    }

    override fun destroyAd(activity: Boolean, data: AdInfo2) {
        val adId = data.bidResponse
        val format = data.params.format
        Logger2.debug(
            StringDecoder3.decode(byteArrayOf(), byteArrayOf()),
            "$TAG ${getAdTypeName()}${StringDecoder3.decode(byteArrayOf(), byteArrayOf())}$adId${StringDecoder3.decode(byteArrayOf(), byteArrayOf())}$format"
        )
        when {
            EventData.isBanner(format) -> {
                (bannerViews[adId] as ViewGroup?)?.removeAllViews()
                bannerListeners.remove(adId)
                (bannerAds[adId] as PAGBannerAd?)?.destroy()
                bannerAds[adId] = null
            }

            format == EventData.nativeAd() -> {
                val container = pendingViews[adId] as ViewGroup?
                (nativeListeners[adId] as CustomNativeListener?)?.onDestroyed(TAG, getAdTypeName())
                container?.removeAllViews()
                nativeAds[adId] = null
            }
        }
    }

    override fun initialize(
        context: Context,
        adInfo: AdInfo2,
        handler: ErrorHandler
    ) {
        if (ensureInitialized(adInfo)) {
            handler.onComplete(initState)
        } else {
            val startTime = System.currentTimeMillis()
            val removeParamKey = adInfo.getBundleString(ReportModule.Keys.appIdKey)

            if (removeParamKey.isBlank()) {
                Logger2.error(
                    StringDecoder3.decode(byteArrayOf(), byteArrayOf()),
                    "$TAG ${getAdTypeName()}${StringDecoder3.decode(byteArrayOf(), byteArrayOf())}"
                )
                ApiRequests.withRequest { request ->
                    logInitSuccess(removeParamKey, adInfo, startTime, request)
                }
                updateInitState(AdResult.failed())
                handler.onFailed(initState, AdError2.emptyAppIdMessage())
            } else if (initState == AdResult.initializing()) {
                handler.onComplete(initState)
            } else {
                updateInitState(AdResult.initializing())
                try {
                    Logger2.debug(
                        StringDecoder3.decode(byteArrayOf(), byteArrayOf()),
                        "$TAG ${getAdTypeName()}${StringDecoder3.decode(byteArrayOf(), byteArrayOf())}$removeParamKey]"
                    )
                    val builder = PAGConfig.Builder()
                        .appId(removeParamKey)

                    PAGSdk.init(
                        context,
                        builder
                            .appIcon(AppResourceUtil.appIcon(DeviceInfo.current, context))
                            .debugLog(Logger2.isDebugEnabled())
                            .supportMultiProcess(false)
                            .build(),
                        object : PAGSdk.PAGInitCallback {
                            override fun success() {
                                val duration = System.currentTimeMillis() - startTime
                                Logger2.debug(
                                    StringDecoder3.decode(byteArrayOf(), byteArrayOf()),
                                    "$TAG ${getAdTypeName()}${StringDecoder3.decode(byteArrayOf(), byteArrayOf())}$removeParamKey${StringDecoder3.decode(byteArrayOf(), byteArrayOf())}$duration"
                                )
                                updateInitState(AdResult.initialized())
                                ApiRequests.withRequest { request ->
                                    logInitSuccess(removeParamKey, adInfo, startTime, request)
                                }
                                handler.onComplete(initState)
                            }

                            override fun fail(errorCode: Int, errorMessage: String) {
                                Logger2.error(
                                    StringDecoder3.decode(byteArrayOf(), byteArrayOf()),
                                    "$TAG ${getAdTypeName()}${StringDecoder3.decode(byteArrayOf(), byteArrayOf())}$errorMessage"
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
                                updateInitState(AdResult.failed())
                                handler.onFailed(initState, errorMessage)
                            }
                        }
                    )
                } catch (e: Exception) {
                    val errorMessage = ExceptionFormatter.format(e)
                    Logger2.error(
                        StringDecoder3.decode(byteArrayOf(), byteArrayOf()),
                        "$TAG ${getAdTypeName()}${StringDecoder3.decode(byteArrayOf(), byteArrayOf())}$errorMessage"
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
                    updateInitState(AdResult.failed())
                    handler.onFailed(initState, errorMessage)
                }
            }
        }
    }

    override fun onClose(activity: Context, data: AdInfo2, listener: BidResultListener) {
        val adIdentifier = data.bidResponse
        if (!handleStarted(appOpenListeners[adIdentifier] as AppOpenListener?, data, listener)) {
            val openListener = AppOpenListener(listener, data)
            appOpenListeners[adIdentifier] = openListener

            try {
                Logger2.debug(
                    StringDecoder3.decode(byteArrayOf(), byteArrayOf()),
                    "$TAG${StringDecoder3.decode(byteArrayOf(), byteArrayOf())}${getAdTypeName()}${StringDecoder3.decode(byteArrayOf(), byteArrayOf())}${data.params.name}${StringDecoder3.decode(byteArrayOf(), byteArrayOf())}$adIdentifier${StringDecoder3.decode(byteArrayOf(), byteArrayOf())}$activity"
                )
                val openRequest = PAGAppOpenRequest()
                openRequest.setTimeout(3000)
                PAGAppOpenAd.loadAd(adIdentifier, openRequest, openListener)
            } catch (error: Exception) {
                Logger2.error(
                    StringDecoder3.decode(byteArrayOf(), byteArrayOf()),
                    "$TAG ${getAdTypeName()}${StringDecoder3.decode(byteArrayOf(), byteArrayOf())}$adIdentifier${StringDecoder3.decode(byteArrayOf(), byteArrayOf())}${ExceptionFormatter.format(error)}"
                )
                listener.onLoadError(data, AdError2(ExceptionFormatter.format(error)))
            }
        }
    }

    override fun onDismiss2(
        context: Context,
        adInfo: AdInfo2,
        listener: BidResultListener
    ) {
        val adId = adInfo.bidResponse

        var bannerParent: ViewGroup? = adInfo.getTypedParams().container
        val bannerAd = bannerAds[adId] as PAGBannerAd?
        val bannerListener = bannerListeners[adId] as BannerListener?
        val bannerView = bannerAd?.getBannerView()

        if (bannerParent == null) {
            Logger2.debug(
                StringDecoder3.decode(byteArrayOf(), byteArrayOf()),
                "$TAG ${getAdTypeName()}${StringDecoder3.decode(byteArrayOf(), byteArrayOf())}$bannerParent)"
            )
            bannerParent = bannerViews[adId] as ViewGroup?
        }
        bannerViews[adId] = bannerParent

        Logger2.debug(
            StringDecoder3.decode(byteArrayOf(), byteArrayOf()),
            "$TAG ${getAdTypeName()}${StringDecoder3.decode(byteArrayOf(), byteArrayOf())}${adInfo.params.name}${StringDecoder3.decode(byteArrayOf(), byteArrayOf())}$adId${StringDecoder3.decode(byteArrayOf(), byteArrayOf())}$bannerParent${StringDecoder3.decode(byteArrayOf(), byteArrayOf())}${bannerParent?.visibility}${StringDecoder3.decode(byteArrayOf(), byteArrayOf())}${bannerView.hashCode()}"
        )

        if (!validateArguments(bannerListener, bannerView, bannerParent, adInfo, listener)) {
            try {
                bannerAd?.win(adInfo.getParentMillis())
                attachView(context, bannerView, bannerParent, adInfo)
            } catch (e: Exception) {
                val errorMessage = ExceptionFormatter.format(e)
                val errorCode = ErrorCodes(errorMessage)
                Logger2.debug(
                    StringDecoder3.decode(byteArrayOf(), byteArrayOf()),
                    "$TAG ${getAdTypeName()}${StringDecoder3.decode(byteArrayOf(), byteArrayOf())}${errorCode}"
                )
                bannerListener?.onShowFailed(TAG, getAdTypeName(), errorCode)
                    ?: listener.onShowError(adInfo, errorCode)
            }
        }
    }

    override fun showInterstitial(context: Context, info: AdInfo2, listener: BidResultListener) {
        val tunnelId = info.bidResponse
        if (handleNonActivityContext(context, info, listener)) {
            return
        }

        Logger2.debug(
            StringDecoder3.decode(byteArrayOf(), byteArrayOf()),
            "$TAG ${getAdTypeName()}${StringDecoder3.decode(byteArrayOf(), byteArrayOf())}${info.params.name}${StringDecoder3.decode(byteArrayOf(), byteArrayOf())}$tunnelId${StringDecoder3.decode(byteArrayOf(), byteArrayOf())}"
        )
        val interstitialAd = interstitialAds[tunnelId] as PAGInterstitialAd?
        try {
            interstitialAd?.win(info.getParentMillis())
            interstitialAd!!.show(context as Activity)
        } catch (exception: Exception) {
            val error = ErrorCodes(ExceptionFormatter.format(exception))
            Logger2.debug(
                StringDecoder3.decode(byteArrayOf(), byteArrayOf()),
                "$TAG ${getAdTypeName()}${StringDecoder3.decode(byteArrayOf(), byteArrayOf())}${error}"
            )
            (interstitialListeners[tunnelId] as InterstitialListener?)?.onShowFailed(
                TAG,
                getAdTypeName(),
                error
            ) ?: listener.onShowError(info, error)
        }
    }

    override fun onCancel(context: Context, info: AdInfo2, listener: BidResultListener) {
        val tunnelId = info.bidResponse
        val containerView = info.getTypedParams().container
        val banner = BannerListener(listener, info)

        bannerListeners[tunnelId] = banner

        try {
            Logger2.debug(
                StringDecoder3.decode(byteArrayOf(), byteArrayOf()),
                "$TAG${StringDecoder3.decode(byteArrayOf(), byteArrayOf())}${getAdTypeName()}${StringDecoder3.decode(byteArrayOf(), byteArrayOf())}${info.params.name}${StringDecoder3.decode(byteArrayOf(), byteArrayOf())}$tunnelId${StringDecoder3.decode(byteArrayOf(), byteArrayOf())}$context"
            )
            if (containerView != null) {
                val configuredView = bannerViews[tunnelId] as ViewGroup?
            }
            val config = PAGBannerSize.BANNER_W_320_H_50
            PAGBannerAd.loadAd(tunnelId, PAGBannerRequest(config), banner)
        } catch (e: Exception) {
            ErrorLogger.log(
                e,
                StringBuilder("$TAG ${getAdTypeName()}${StringDecoder3.decode(byteArrayOf(), byteArrayOf())}${info.params.name}${StringDecoder3.decode(byteArrayOf(), byteArrayOf())}$tunnelId${StringDecoder3.decode(byteArrayOf(), byteArrayOf())}"),
                Logger2,
                StringDecoder3.decode(byteArrayOf(), byteArrayOf())
            )
            banner.onLoadFailed(TAG, getAdTypeName(), AdError2(ExceptionFormatter.format(e)))
        }
    }

    override fun loadInterstitial(
        context: Context,
        adInfo: AdInfo2,
        result: BidResultListener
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
                "$TAG${StringDecoder3.decode(byteArrayOf(), byteArrayOf())}${getAdTypeName()}${StringDecoder3.decode(byteArrayOf(), byteArrayOf())}${adInfo.params.name}${StringDecoder3.decode(byteArrayOf(), byteArrayOf())}$key${StringDecoder3.decode(byteArrayOf(), byteArrayOf())}$context"
            )
            PAGInterstitialAd.loadAd(key, PAGInterstitialRequest(), listener)
        } catch (e: Exception) {
            Logger2.error(
                StringDecoder3.decode(byteArrayOf(), byteArrayOf()),
                "$TAG ${getAdTypeName()}${StringDecoder3.decode(byteArrayOf(), byteArrayOf())}${adInfo.params.name}${StringDecoder3.decode(byteArrayOf(), byteArrayOf())}$key${StringDecoder3.decode(byteArrayOf(), byteArrayOf())}${ExceptionFormatter.format(e)}"
            )
            result.onLoadError(adInfo, AdError2(ExceptionFormatter.format(e)))
        }
    }

    class BannerListener(
        listener: BidResultListener,
        info: AdInfo2
    ) : TrackerBase(listener, info), PAGBannerAdLoadListener, PAGBannerAdInteractionListener {

        override fun onAdClicked() {
            Logger2.debug(
                StringDecoder3.decode(byteArrayOf(), byteArrayOf()),
                "$TAG ${getAdTypeName()} $adUnit${StringDecoder3.decode(byteArrayOf(), byteArrayOf())}"
            )
            sink.onClicked(adInfo)
        }

        override fun onAdDismissed() {
            Logger2.debug(
                StringDecoder3.decode(byteArrayOf(), byteArrayOf()),
                "$TAG ${getAdTypeName()} $adUnit${StringDecoder3.decode(byteArrayOf(), byteArrayOf())}"
            )
            cancelPending()
        }

        override fun onAdShowed() {
            Logger2.debug(
                StringDecoder3.decode(byteArrayOf(), byteArrayOf()),
                "$TAG ${getAdTypeName()} $adUnit${StringDecoder3.decode(byteArrayOf(), byteArrayOf())}"
            )
            DeviceInfo2.setMediaExtraInfo(
                adInfo,
                (bannerAds[trackingKey] as PAGBannerAd?)?.getMediaExtraInfo()
            )
            markSent()
        }

        override fun onError(code: Int, message: String?) {
            val bannerError = AdError(message ?: "", code)
            Logger2.debug(
                StringDecoder3.decode(byteArrayOf(), byteArrayOf()),
                "$TAG ${getAdTypeName()} $adUnit${StringDecoder3.decode(byteArrayOf(), byteArrayOf())}$bannerError"
            )
            if (!reported) {
                reported = true
                sink.onLoadError(adInfo, bannerError)
            }
        }

        override fun onAdLoaded(bannerAd: PAGBannerAd?) {
            Logger2.debug(
                StringDecoder3.decode(byteArrayOf(), byteArrayOf()),
                "$TAG ${getAdTypeName()} $adUnit${StringDecoder3.decode(byteArrayOf(), byteArrayOf())}${bannerAd}"
            )
            bannerAds[trackingKey] = bannerAd
            DeviceInfo2.setMediaExtraInfo(
                adInfo,
                bannerAd?.getMediaExtraInfo()
            )
            bannerAd?.setAdInteractionListener(this)
            sink.onLoaded(adInfo)
        }
    }

    class InterstitialListener(
        listener: BidResultListener,
        info: AdInfo2
    ) : TrackerBase(listener, info), PAGInterstitialAdLoadListener,
        PAGInterstitialAdInteractionListener {

        override fun onAdClicked() {
            Logger2.debug(
                StringDecoder3.decode(byteArrayOf(), byteArrayOf()),
                "$TAG ${getAdTypeName()} $adUnit${StringDecoder3.decode(byteArrayOf(), byteArrayOf())}"
            )
            sink.onClicked(adInfo)
        }

        override fun onAdDismissed() {
            Logger2.debug(
                StringDecoder3.decode(byteArrayOf(), byteArrayOf()),
                "$TAG ${getAdTypeName()} $adUnit${StringDecoder3.decode(byteArrayOf(), byteArrayOf())}"
            )
            cancelPending()
        }

        override fun onAdShowed() {
            Logger2.debug(
                StringDecoder3.decode(byteArrayOf(), byteArrayOf()),
                "$TAG ${getAdTypeName()} $adUnit${StringDecoder3.decode(byteArrayOf(), byteArrayOf())}"
            )
            DeviceInfo2.setMediaExtraInfo(
                adInfo,
                (interstitialAds[trackingKey] as PAGInterstitialAd?)?.getMediaExtraInfo()
            )
            markSent()
        }

        override fun onError(code: Int, message: String?) {
            val interstitialError = AdError(message ?: "", code)
            Logger2.debug(
                StringDecoder3.decode(byteArrayOf(), byteArrayOf()),
                "$TAG ${getAdTypeName()} $adUnit${StringDecoder3.decode(byteArrayOf(), byteArrayOf())}$interstitialError"
            )
            if (!reported) {
                reported = true
                sink.onLoadError(adInfo, interstitialError)
            }
        }

        override fun onAdLoaded(interstitialAd: PAGInterstitialAd?) {
            Logger2.debug(
                StringDecoder3.decode(byteArrayOf(), byteArrayOf()),
                "$TAG ${getAdTypeName()} $adUnit${StringDecoder3.decode(byteArrayOf(), byteArrayOf())}${interstitialAd}"
            )
            interstitialAds[trackingKey] = interstitialAd
            DeviceInfo2.setMediaExtraInfo(
                adInfo,
                interstitialAd?.getMediaExtraInfo()
            )
            interstitialAd?.setAdInteractionListener(this)
            sink.onLoaded(adInfo)
        }
    }

    class RewardedListener(
        listener: BidResultListener,
        info: AdInfo2
    ) : TrackerBase(listener, info), PAGRewardedAdLoadListener, PAGRewardedAdInteractionListener {

        override fun onAdClicked() {
            Logger2.debug(
                StringDecoder3.decode(byteArrayOf(), byteArrayOf()),
                "$TAG ${getAdTypeName()} $adUnit${StringDecoder3.decode(byteArrayOf(), byteArrayOf())}"
            )
            sink.onClicked(adInfo)
        }

        override fun onAdDismissed() {
            Logger2.debug(
                StringDecoder3.decode(byteArrayOf(), byteArrayOf()),
                "$TAG ${getAdTypeName()} $adUnit${StringDecoder3.decode(byteArrayOf(), byteArrayOf())}"
            )
            cancelPending()
        }

        override fun onAdShowed() {
            Logger2.debug(
                StringDecoder3.decode(byteArrayOf(), byteArrayOf()),
                "$TAG ${getAdTypeName()} $adUnit${StringDecoder3.decode(byteArrayOf(), byteArrayOf())}"
            )
            DeviceInfo2.setMediaExtraInfo(
                adInfo,
                (rewardedAds[trackingKey] as PAGRewardedAd?)?.getMediaExtraInfo()
            )
            markSent()
        }

        override fun onUserEarnedRewardFail(code: Int, message: String?) {
            val rewardError = AdError2(message ?: "", code)
            Logger2.debug(
                StringDecoder3.decode(byteArrayOf(), byteArrayOf()),
                "$TAG ${getAdTypeName()} $adUnit${StringDecoder3.decode(byteArrayOf(), byteArrayOf())}${rewardError}"
            )
        }

        override fun onUserEarnedReward(reward: PAGRewardItem?) {
            Logger2.debug(
                StringDecoder3.decode(byteArrayOf(), byteArrayOf()),
                "$TAG ${getAdTypeName()} $adUnit${StringDecoder3.decode(byteArrayOf(), byteArrayOf())}${reward}"
            )
            dispatchStartReward()
        }

        override fun onError(code: Int, message: String?) {
            val error = AdError(message ?: "", code)
            Logger2.debug(
                StringDecoder3.decode(byteArrayOf(), byteArrayOf()),
                "$TAG ${getAdTypeName()} $adUnit${StringDecoder3.decode(byteArrayOf(), byteArrayOf())}$error"
            )
            if (!reported) {
                reported = true
                sink.onLoadError(adInfo, error)
            }
        }

        override fun onAdLoaded(rewardedAd: PAGRewardedAd?) {
            Logger2.debug(
                StringDecoder3.decode(byteArrayOf(), byteArrayOf()),
                "$TAG ${getAdTypeName()} $adUnit${StringDecoder3.decode(byteArrayOf(), byteArrayOf())}${rewardedAd}"
            )
            rewardedAds[trackingKey] = rewardedAd
            DeviceInfo2.setMediaExtraInfo(
                adInfo,
                rewardedAd?.getMediaExtraInfo()
            )
            rewardedAd?.setAdInteractionListener(this)
            sink.onLoaded(adInfo)
        }
    }

    class AppOpenListener(
        listener: BidResultListener,
        info: AdInfo2
    ) : TrackerBase(listener, info), PAGAppOpenAdLoadListener, PAGAppOpenAdInteractionListener {

        override fun onAdClicked() {
            Logger2.debug(
                StringDecoder3.decode(byteArrayOf(), byteArrayOf()),
                "$TAG ${getAdTypeName()} $adUnit${StringDecoder3.decode(byteArrayOf(), byteArrayOf())}"
            )
            sink.onClicked(adInfo)
        }

        override fun onAdDismissed() {
            Logger2.debug(
                StringDecoder3.decode(byteArrayOf(), byteArrayOf()),
                "$TAG ${getAdTypeName()} $adUnit${StringDecoder3.decode(byteArrayOf(), byteArrayOf())}"
            )
            cancelPending()
        }

        override fun onAdShowed() {
            Logger2.debug(
                StringDecoder3.decode(byteArrayOf(), byteArrayOf()),
                "$TAG ${getAdTypeName()} $adUnit${StringDecoder3.decode(byteArrayOf(), byteArrayOf())}"
            )
            DeviceInfo2.setMediaExtraInfo(
                adInfo,
                (appOpenAds[trackingKey] as PAGAppOpenAd?)?.getMediaExtraInfo()
            )
            markSent()
        }

        override fun onError(code: Int, message: String?) {
            val error = AdError(message ?: "", code)
            Logger2.debug(
                StringDecoder3.decode(byteArrayOf(), byteArrayOf()),
                "$TAG ${getAdTypeName()} $adUnit${StringDecoder3.decode(byteArrayOf(), byteArrayOf())}$error"
            )
            if (!reported) {
                reported = true
                sink.onLoadError(adInfo, error)
            }
        }

        override fun onAdLoaded(openAdModel: PAGAppOpenAd?) {
            Logger2.debug(
                StringDecoder3.decode(byteArrayOf(), byteArrayOf()),
                "$TAG ${getAdTypeName()} $adUnit${StringDecoder3.decode(byteArrayOf(), byteArrayOf())}${openAdModel}"
            )
            appOpenAds[trackingKey] = openAdModel
            DeviceInfo2.setMediaExtraInfo(
                adInfo,
                openAdModel?.getMediaExtraInfo()
            )
            openAdModel?.setAdInteractionListener(this)
            sink.onLoaded(adInfo)
        }
    }

    class CustomNativeListener(
        listener: BidResultListener,
        info: AdInfo2
    ) : TrackerBase(listener, info), PAGNativeAdLoadListener, PAGNativeAdInteractionListener {

        override fun onAdClicked() {
            Logger2.debug(
                StringDecoder3.decode(byteArrayOf(), byteArrayOf()),
                "$TAG ${getAdTypeName()} $adUnit${StringDecoder3.decode(byteArrayOf(), byteArrayOf())}"
            )
            sink.onClicked(adInfo)
        }

        override fun onAdDismissed() {
            Logger2.debug(
                StringDecoder3.decode(byteArrayOf(), byteArrayOf()),
                "$TAG ${getAdTypeName()} $adUnit${StringDecoder3.decode(byteArrayOf(), byteArrayOf())}"
            )
        }

        override fun onAdShowed() {
            Logger2.debug(
                StringDecoder3.decode(byteArrayOf(), byteArrayOf()),
                "$TAG ${getAdTypeName()} $adUnit${StringDecoder3.decode(byteArrayOf(), byteArrayOf())}${hashCode()}"
            )
            DeviceInfo2.setMediaExtraInfo(
                adInfo,
                (nativeAds[trackingKey] as PAGNativeAd?)?.getMediaExtraInfo()
            )
            onLoadSuccess2(PangleAdapter.TAG, getAdTypeName())
        }

        override fun onError(code: Int, message: String?) {
            val error = AdError(message ?: "", code)
            Logger2.debug(
                StringDecoder3.decode(byteArrayOf(), byteArrayOf()),
                "$TAG ${getAdTypeName()} $adUnit${StringDecoder3.decode(byteArrayOf(), byteArrayOf())}$error"
            )
            if (!reported) {
                reported = true
                sink.onLoadError(adInfo, error)
            }
        }

        override fun onAdLoaded(nativeAd: PAGNativeAd?) {
            Logger2.debug(
                StringDecoder3.decode(byteArrayOf(), byteArrayOf()),
                "$TAG ${getAdTypeName()} $adUnit${StringDecoder3.decode(byteArrayOf(), byteArrayOf())}${nativeAd}"
            )
            nativeAds[trackingKey] = nativeAd
            DeviceInfo2.setMediaExtraInfo(
                adInfo,
                nativeAd?.getMediaExtraInfo()
            )
            sink.onLoaded(adInfo)
        }
    }

    private fun logInitSuccess(
        appId: String,
        info: AdInfo2,
        startTime: Long,
        request: ReportParams
    ) {
        request.put(
            StringDecoder3.decode(byteArrayOf(), byteArrayOf()),
            0
        )
        request.put(
            StringDecoder3.decode(byteArrayOf(), byteArrayOf()),
            "${StringDecoder3.decode(byteArrayOf(), byteArrayOf())}${ReportModule.Keys.appIdKey}${StringDecoder3.decode(byteArrayOf(), byteArrayOf())}$appId${StringDecoder3.decode(byteArrayOf(), byteArrayOf())}"
        )
        request.put(StringDecoder3.decode(byteArrayOf(), byteArrayOf()), info.reportId)
        request.put(StringDecoder3.decode(byteArrayOf(), byteArrayOf()), info.reportGroup)
        request.put(
            StringDecoder3.decode(byteArrayOf(), byteArrayOf()),
            System.currentTimeMillis() - startTime
        )
        request.put(
            StringDecoder3.decode(byteArrayOf(), byteArrayOf()),
            "${ReportModule.Keys.appIdKey}${StringDecoder3.decode(byteArrayOf(), byteArrayOf())}"
        )
    }

    private fun logRequestInfo(info: AdInfo2, request: ReportParams) {
        request.put(
            StringDecoder3.decode(byteArrayOf(), byteArrayOf()),
            2
        )
        request.put(
            StringDecoder3.decode(byteArrayOf(), byteArrayOf()),
            info.reportId
        )
        request.put(
            StringDecoder3.decode(byteArrayOf(), byteArrayOf()),
            info.reportGroup
        )
    }

    private fun logInitFailure(
        appId: String,
        info: AdInfo2,
        startTime: Long,
        errorMessage: String,
        request: ReportParams
    ) {
        request.put(
            StringDecoder3.decode(byteArrayOf(), byteArrayOf()),
            0
        )
        request.put(
            StringDecoder3.decode(byteArrayOf(), byteArrayOf()),
            "${StringDecoder3.decode(byteArrayOf(), byteArrayOf())}${ReportModule.Keys.appIdKey}${StringDecoder3.decode(byteArrayOf(), byteArrayOf())}$appId${StringDecoder3.decode(byteArrayOf(), byteArrayOf())}"
        )
        request.put(
            StringDecoder3.decode(byteArrayOf(), byteArrayOf()),
            info.reportId
        )
        request.put(
            StringDecoder3.decode(byteArrayOf(), byteArrayOf()),
            info.reportGroup
        )
        request.put(
            StringDecoder3.decode(byteArrayOf(), byteArrayOf()),
            System.currentTimeMillis() - startTime
        )
        request.put(StringDecoder3.decode(byteArrayOf(), byteArrayOf()), errorMessage)
    }
}
