package unnamed

import android.content.Context

/**
 * One ad network as the mediation drives it (the adapters, over [ViewVisibilityController]). [initAndLoad] starts
 * the network's SDK and answers [AdResult.READY] or [AdResult.FAILED] through the handler; then each format loads
 * and shows through the network, which answers through the [AdEventListener]. A format the network lacks fails.
 */
interface AdRenderer {
    val providerName: String

    /** True once the network's SDK is started. */
    fun initSdk(request: AdRequest): Boolean

    fun initAndLoad(activity: Context, request: AdRequest, errorHandler: ErrorHandler)

    fun notifyEvent(settings: AdResult, event: String)

    fun isAdReady(request: AdRequest): Boolean

    fun loadInterstitialAd(activity: Context, request: AdRequest, adEventListener: AdEventListener) =
        adEventListener.onLoadFailed(request, AdError2.LOAD_ERROR_2008)

    fun showInterstitialAd(activity: Context, request: AdRequest, adEventListener: AdEventListener) =
        adEventListener.onShowFailed(request, AdError2.LOAD_ERROR_2008)

    fun loadRewardVideoAd(activity: Context, request: AdRequest, adEventListener: AdEventListener) =
        adEventListener.onLoadFailed(request, AdError2.LOAD_ERROR_2008)

    fun showRewardVideoAd(activity: Context, request: AdRequest, adEventListener: AdEventListener) =
        adEventListener.onShowFailed(request, AdError2.LOAD_ERROR_2008)

    fun loadBannerAd(activity: Context, request: AdRequest, adEventListener: AdEventListener) =
        adEventListener.onLoadFailed(request, AdError2.LOAD_ERROR_2008)

    fun showBannerAd(activity: Context, request: AdRequest, adEventListener: AdEventListener) =
        adEventListener.onShowFailed(request, AdError2.LOAD_ERROR_2008)

    fun loadNativeAd(activity: Context, request: AdRequest, adEventListener: AdEventListener) =
        adEventListener.onLoadFailed(request, AdError2.LOAD_ERROR_2008)

    fun showNativeAd(activity: Context, request: AdRequest, adEventListener: AdEventListener) =
        adEventListener.onShowFailed(request, AdError2.LOAD_ERROR_2008)

    fun loadSplashAd(activity: Context, request: AdRequest, adEventListener: AdEventListener) =
        adEventListener.onLoadFailed(request, AdError2.LOAD_ERROR_2008)

    fun showSplashAd(activity: Context, request: AdRequest, adEventListener: AdEventListener) =
        adEventListener.onShowFailed(request, AdError2.LOAD_ERROR_2008)

    /** Drops the network's ad of the request ([isCleanup]: without telling its listener it closed). */
    fun destroyAd(isCleanup: Boolean, request: AdRequest)

    /** Tells the network's ad of each format that it lost the unit's auction ([result]: the winner's price and bidder). */
    fun notifyInterstitialLoss(request: AdRequest, result: BidResult) {}

    fun notifyRewardVideoLoss(request: AdRequest, result: BidResult) {}

    fun notifyBannerLoss(request: AdRequest, result: BidResult) {}

    fun notifyNativeLoss(request: AdRequest, result: BidResult) {}

    fun notifySplashLoss(request: AdRequest, result: BidResult) {}
}
