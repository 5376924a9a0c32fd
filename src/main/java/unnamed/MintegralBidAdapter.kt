package unnamed

import android.app.Activity
import android.content.Context
import android.view.ViewGroup
import android.widget.FrameLayout
import com.mbridge.msdk.mbbid.out.BidListennning
import com.mbridge.msdk.mbbid.out.BidManager
import com.mbridge.msdk.mbbid.out.BidResponsed
import com.mbridge.msdk.out.MBBannerView
import com.mbridge.msdk.out.MBBidNativeHandler
import com.mbridge.msdk.out.MBSplashHandler
import com.mbridge.msdk.out.strategy.base.BidAdHandler
import kotlin.jvm.internal.Ref

/**
 * The Mintegral network for units that bid ([ClientFactory] picks it for a bid placement). The SDK starts as for
 * [MintegralAdAdapter] ([NativeAdLoader2], answered through [BidTokenCallback]). Each load first asks Mintegral for a
 * bid ([BidManager]); the answer goes to the format's [BidCallback] (the *BidCallback classes), which loads the ad
 * from the bid's token with [MintegralAdAdapter]'s trackers, or reports the failed bid as the load's error.
 */
internal object MintegralBidAdapter : ViewVisibilityController() {

    val tag: String = MintegralBidAdapter::class.java.simpleName

    val adType: String get() = providerName

    val bidResponses = HashMap<String, BidResponsed>()
    val viewGroups = HashMap<String, ViewGroup?>()
    val bannerViews = HashMap<String, MBBannerView?>()
    val interstitialHandlers = HashMap<String, BidAdHandler>()
    val rewardVideoHandlers = HashMap<String, BidAdHandler>()
    val nativeHandlers = HashMap<String, MBBidNativeHandler?>()
    val splashHandlers = HashMap<String, MBSplashHandler>()
    private val trackers = HashMap<String, TrackerBase>()

    val state: AdResult get() = settings

    fun updateState(state: AdResult) {
        settings = state
    }

    override val providerName: String
        get() = StringDecoder.decode(byteArrayOf(), byteArrayOf())

    override fun initSdk(request: AdRequest): Boolean {
        val initialized = NativeAdLoader2.initialized.get()
        if (initialized && settings != AdResult.READY) settings = AdResult.READY
        return initialized
    }

    override fun initAndLoad(activity: Context, request: AdRequest, errorHandler: ErrorHandler) {
        if (initSdk(request) || settings == AdResult.INITIALIZING) {
            errorHandler.onMessage(settings, "")
            return
        }
        settings = AdResult.INITIALIZING
        NativeAdLoader2.loadSdk(activity, request, BidTokenCallback(errorHandler))
    }

    /** Asks Mintegral for a bid on the request's unit; the answer goes to [callback]. */
    private fun bid(request: AdRequest, callback: BidCallback) {
        val manager = BidManager(placementId(request), request.bidResponse)
        manager.setBidListener(object : BidListennning {
            override fun onSuccessed(response: BidResponsed) = callback.onBidResponse(response)

            override fun onFailed(message: String) = callback.onBidError(AdError2(message))
        })
        manager.bid()
    }

    private fun placementId(request: AdRequest) = request.getExtra(AdSettings.ConfigKeys.PLACEMENT_ID_KEY)

    override fun isAdReady(request: AdRequest): Boolean {
        val adId = request.bidResponse
        return when (request.params.client) {
            AdType2.INTERSTITIAL -> interstitialHandlers[adId]?.isBidReady == true
            AdType2.REWARD_VIDEO -> rewardVideoHandlers[adId]?.isBidReady == true
            AdType2.BANNER -> bannerViews[adId] != null
            AdType2.NATIVE -> MintegralAdAdapter.nativeCampaigns[adId] != null
            AdType2.SPLASH -> splashHandlers[adId]?.isReady == true
            else -> false
        }
    }

    override fun loadInterstitialAd(activity: Context, request: AdRequest, adEventListener: AdEventListener) {
        val adId = request.bidResponse
        if (handleStarted(trackers[adId], request, adEventListener)) return
        val listener = MintegralAdAdapter.InterstitialListener(adEventListener, request)
        trackers[adId] = listener
        val ref = Ref.ObjectRef<Any?>().apply { element = listener }
        bid(request, InterstitialBidCallback(request, adId, placementId(request), adEventListener, activity, ref))
    }

    override fun loadRewardVideoAd(activity: Context, request: AdRequest, adEventListener: AdEventListener) {
        val adId = request.bidResponse
        if (handleStarted(trackers[adId], request, adEventListener)) return
        val listener = MintegralAdAdapter.RewardListener(adEventListener, request)
        trackers[adId] = listener
        val ref = Ref.ObjectRef<Any?>().apply { element = listener }
        bid(request, RewardVideoBidCallback(request, adId, placementId(request), adEventListener, activity, ref))
    }

    override fun loadBannerAd(activity: Context, request: AdRequest, adEventListener: AdEventListener) {
        val adId = request.bidResponse
        val listener = MintegralAdAdapter.BannerListener(adEventListener, request)
        trackers[adId] = listener
        val container = request.typedParams.headerView
        viewGroups[adId] = container
        bid(request, BannerBidCallback(request, adId, placementId(request), adEventListener, container, activity, listener))
    }

    override fun loadNativeAd(activity: Context, request: AdRequest, adEventListener: AdEventListener) {
        val adId = request.bidResponse
        val listener = MintegralAdAdapter.NativeLoadListener(adEventListener, request)
        trackers[adId] = listener
        bid(request, NativeBidCallback(request, adId, placementId(request), adEventListener, activity, listener))
    }

    override fun loadSplashAd(activity: Context, request: AdRequest, adEventListener: AdEventListener) {
        val adId = request.bidResponse
        if (handleStarted(trackers[adId], request, adEventListener)) return
        val listener = MintegralAdAdapter.SplashListener(adEventListener, request)
        trackers[adId] = listener
        val ref = Ref.ObjectRef<Any?>().apply { element = listener }
        bid(request, BidSplashCallback(request, adId, placementId(request), adEventListener, ref))
    }

    override fun showInterstitialAd(activity: Context, request: AdRequest, adEventListener: AdEventListener) {
        if (isAdReady(request)) interstitialHandlers[request.bidResponse]?.showFromBid()
        else adEventListener.onShowFailed(request, AdError2.LOAD_ERROR_2003)
    }

    override fun showRewardVideoAd(activity: Context, request: AdRequest, adEventListener: AdEventListener) {
        if (isAdReady(request)) rewardVideoHandlers[request.bidResponse]?.showFromBid()
        else adEventListener.onShowFailed(request, AdError2.LOAD_ERROR_2003)
    }

    override fun showBannerAd(activity: Context, request: AdRequest, adEventListener: AdEventListener) {
        val adId = request.bidResponse
        val view = bannerViews[adId]
        val container = request.typedParams.headerView ?: viewGroups[adId]
        if (!validateArguments(trackers[adId], view, container, request, adEventListener)) {
            viewGroups[adId] = container
            attachView(activity, view, container, request)
        }
    }

    override fun showNativeAd(activity: Context, request: AdRequest, adEventListener: AdEventListener) {
        val adId = request.bidResponse
        val container = request.typedParams.headerView ?: viewGroups[adId]
        val view = NativeAdLoader2.createAdView(
            activity.applicationContext,
            request.typedParams.footerView,
            MintegralAdAdapter.nativeCampaigns[adId],
            nativeHandlers[adId]
        )
        if (view == null) {
            trackers[adId]?.failWith(tag, providerName, AdError2.LOAD_ERROR_2006)
        } else if (!validateArguments(trackers[adId], view, container, request, adEventListener)) {
            viewGroups[adId] = container
            detachView(container, view)
            container!!.addView(view)
        }
    }

    override fun showSplashAd(activity: Context, request: AdRequest, adEventListener: AdEventListener) {
        if (handleNonActivityContext(activity, request, adEventListener)) return
        val handler = splashHandlers[request.bidResponse]
        if (handler != null && handler.isReady) {
            val layout = FrameLayout(activity)
            ((activity as Activity).window.decorView as ViewGroup).addView(layout)
            handler.show(layout)
        } else {
            adEventListener.onShowFailed(request, AdError2.LOAD_ERROR_2003)
        }
    }

    override fun destroyAd(isCleanup: Boolean, request: AdRequest) {
        val adId = request.bidResponse
        when (request.params.client) {
            AdType2.BANNER -> {
                viewGroups[adId]?.removeAllViews()
                bannerViews[adId]?.release()
                bannerViews[adId] = null
            }

            AdType2.NATIVE -> {
                if (!isCleanup) trackers[adId]?.logAndFinish(tag, providerName)
                viewGroups[adId]?.removeAllViews()
                nativeHandlers[adId]?.release()
                nativeHandlers[adId] = null
                MintegralAdAdapter.nativeCampaigns.remove(adId)
            }
        }
        trackers.remove(adId)
    }
}
