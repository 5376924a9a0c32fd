package unnamed

import android.content.Context
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxError
import com.applovin.mediation.MaxReward
import com.applovin.mediation.MaxRewardedAdListener
import com.applovin.mediation.ads.MaxInterstitialAd
import com.applovin.mediation.ads.MaxRewardedAd
import com.applovin.sdk.AppLovinSdk

/**
 * The AppLovin MAX network of the mediation ([ClientFactory]). It starts the MAX SDK, whose state the Mintegral SDK
 * start waits on ([NativeAdLoader2], told through [notifyEvent]), and loads and shows MAX interstitial and rewarded
 * ads, with the app's extra parameters ([AdExtraParameters]); a MAX error comes back as [AdLoadError.fromMaxError].
 */
internal object AppLovinAdapter : ViewVisibilityController() {

    private val interstitialAds = HashMap<String, MaxInterstitialAd>()
    private val rewardedAds = HashMap<String, MaxRewardedAd>()

    override val providerName: String
        get() = StringDecoder3.decode(byteArrayOf(), byteArrayOf())

    override fun initSdk(request: AdRequest): Boolean = settings == AdResult.READY

    override fun initAndLoad(activity: Context, request: AdRequest, errorHandler: ErrorHandler) {
        if (initSdk(request) || settings == AdResult.INITIALIZING) {
            errorHandler.onMessage(settings, "")
            return
        }
        settings = AdResult.INITIALIZING
        AppLovinSdk.getInstance(activity).initializeSdk {
            settings = AdResult.READY
            errorHandler.onMessage(settings, "")
            notifyEvent(settings, "")
        }
    }

    override fun isAdReady(request: AdRequest): Boolean = when (request.params.client) {
        AdType2.INTERSTITIAL -> interstitialAds[request.bidResponse]?.isReady == true
        AdType2.REWARD_VIDEO -> rewardedAds[request.bidResponse]?.isReady == true
        else -> false
    }

    override fun loadInterstitialAd(activity: Context, request: AdRequest, adEventListener: AdEventListener) {
        val adId = request.bidResponse
        val ad = MaxInterstitialAd(adId, activity)
        ad.setListener(MaxListener(adEventListener, request))
        AdExtraParameters.applyExtras(activity, ad, adId, request)
        interstitialAds[adId] = ad
        ad.loadAd()
    }

    override fun showInterstitialAd(activity: Context, request: AdRequest, adEventListener: AdEventListener) {
        if (handleNonActivityContext(activity, request, adEventListener)) return
        val ad = interstitialAds[request.bidResponse]
        if (ad != null && ad.isReady) ad.showAd() else adEventListener.onShowFailed(request, AdError2.LOAD_ERROR_2003)
    }

    override fun loadRewardVideoAd(activity: Context, request: AdRequest, adEventListener: AdEventListener) {
        val adId = request.bidResponse
        val ad = MaxRewardedAd.getInstance(adId, activity)
        ad.setListener(MaxListener(adEventListener, request))
        AdExtraParameters.applyExtras(activity, ad, adId, request)
        rewardedAds[adId] = ad
        ad.loadAd()
    }

    override fun showRewardVideoAd(activity: Context, request: AdRequest, adEventListener: AdEventListener) {
        if (handleNonActivityContext(activity, request, adEventListener)) return
        val ad = rewardedAds[request.bidResponse]
        if (ad != null && ad.isReady) ad.showAd() else adEventListener.onShowFailed(request, AdError2.LOAD_ERROR_2003)
    }

    override fun destroyAd(isCleanup: Boolean, request: AdRequest) {
        interstitialAds.remove(request.bidResponse)
        rewardedAds.remove(request.bidResponse)
    }

    class MaxListener(eventsListener: AdEventListener, request: AdRequest) :
        TrackerBase(eventsListener, request), MaxRewardedAdListener {
        override fun onAdLoaded(ad: MaxAd) {
            NativeAdFactory.logAdRevenue(params.placement, ad, params)
            sink.onLoaded(params)
        }

        override fun onAdLoadFailed(adUnitId: String, error: MaxError) {
            if (!reported) {
                reported = true
                sink.onLoadFailed(params, AdLoadError.fromMaxError(error))
            }
        }

        override fun onAdDisplayed(ad: MaxAd) = markSent()

        override fun onAdDisplayFailed(ad: MaxAd?, error: MaxError) = dispatch(AdLoadError.fromMaxError(error))

        override fun onAdClicked(ad: MaxAd) = sink.onClicked(params)

        override fun onAdHidden(ad: MaxAd) = completeIfReady()

        override fun onUserRewarded(ad: MaxAd, reward: MaxReward) = dispatchStart()
    }
}
