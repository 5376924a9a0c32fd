/*
 * Connects the program's generic ad requests to the com.mbridge.msdk SDK for interstitial, reward
 * video, splash, banner and native ads. Each load method creates an SDK handler or view, pairs it
 * with a TrackerBase listener subclass, and stores both in per-format maps keyed by
 * request.bidResponse. The matching show method looks these up again, checks isAdReady, and then
 * either shows the ad or reports onShowFailed. The nested listener classes turn SDK callbacks into
 * AdEventListener calls such as onLoaded, onLoadFailed and onClicked, plus TrackerBase
 * bookkeeping. Banner and native views go into containers remembered in pendingViews and
 * handledViews, which destroyAd later empties before releasing the SDK objects. initAndLoad and
 * initSdk track SDK start-up in settings.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.view.ViewGroup
import android.widget.FrameLayout
import com.mbridge.msdk.newinterstitial.out.MBNewInterstitialHandler
import com.mbridge.msdk.newinterstitial.out.NewInterstitialListener
import com.mbridge.msdk.out.BannerAdListener
import com.mbridge.msdk.out.BannerSize
import com.mbridge.msdk.out.Campaign
import com.mbridge.msdk.out.Frame
import com.mbridge.msdk.out.MBBannerView
import com.mbridge.msdk.out.MBNativeHandler
import com.mbridge.msdk.out.MBRewardVideoHandler
import com.mbridge.msdk.out.MBSplashHandler
import com.mbridge.msdk.out.MBSplashLoadListener
import com.mbridge.msdk.out.MBSplashShowListener
import com.mbridge.msdk.out.MBridgeIds
import com.mbridge.msdk.out.NativeListener
import com.mbridge.msdk.out.RewardInfo
import com.mbridge.msdk.out.RewardVideoListener
import com.mbridge.msdk.out.strategy.base.NonBidAdHandler

/**
 * There is one shared instance, so each map below holds entries for all requests at once. Entries
 * of different formats are kept apart only by living in different maps.
 */
internal object MintegralAdAdapter : ViewVisibilityController() {

    private val TAG = MintegralAdAdapter::class.java.simpleName

    /**
     * Declared as NonBidAdHandler but filled only with MBRewardVideoHandler instances by
     * loadRewardVideoAd. isAdReady, showRewardVideoAd and RewardListener cast entries back to that
     * type, so storing another subtype here would make those casts throw.
     */
    private var rewardVideoHandlers = HashMap<String, NonBidAdHandler>()
    /**
     * Filled only with MBNewInterstitialHandler instances by loadInterstitialAd. isAdReady,
     * showInterstitialAd and InterstitialListener cast entries back to that type.
     */
    private var interstitialHandlers = HashMap<String, NonBidAdHandler>()
    private var splashHandlers = HashMap<String, MBSplashHandler>()
    /**
     * Values are nullable because destroyAd overwrites an entry with null after releasing it
     * instead of removing the key. isAdReady treats that null as not ready.
     */
    private var bannerViews = HashMap<String, MBBannerView?>()
    /**
     * Nullable for the same reason as bannerViews: destroyAd nulls the entry after release, and
     * isAdReady then reports false.
     */
    private var nativeHandlers = HashMap<String, MBNativeHandler?>()

    /**
     * These maps hold one listener per bidResponse. The interstitial, reward and splash loads pass
     * the existing entry to handleStarted before replacing it. The banner and native loads
     * overwrite their entries without that check.
     */
    private val interstitialListeners = HashMap<String, TrackerBase>()
    private val rewardListeners = HashMap<String, TrackerBase>()
    private val bannerListeners = HashMap<String, TrackerBase>()
    private val nativeListeners = HashMap<String, TrackerBase>()
    private val splashListeners = HashMap<String, TrackerBase>()

    /**
     * Holds the full-size containers created by showSplashAd, so that SplashListener.cleanupSplash
     * can detach the same layout once the splash fails or is dismissed.
     */
    private val splashLayouts = HashMap<String, FrameLayout>()
    /**
     * Holds the first Campaign of each successful native load. NativeLoadListener.onAdLoaded
     * writes it under its eventName, and showNativeAd reads it to build the ad view.
     */
    val nativeCampaigns = HashMap<String, Campaign>()

    /**
     * Recomputed through StringDecoder.decode on each access. It is used in log messages and
     * passed to the listener reporting helpers (reportOnce, failWith, logAndFinish) as the
     * provider name.
     */
    override val providerName get() = StringDecoder.decode(byteArrayOf(), byteArrayOf())

    val label: String get() = StringDecoder.decode(byteArrayOf(), byteArrayOf())

    /**
     * Looks up the format's entry by request.bidResponse and decides readiness per format.
     * Interstitial, reward and splash need a stored handler whose isReady is true. Banner and
     * native count as ready as soon as a non-null view or handler is stored, even before any load
     * callback. Any other format returns false. Example: after destroyAd nulls a banner entry, the
     * same request reports false here.
     */
    override fun isAdReady(request: AdRequest): Boolean {
        val adId = request.bidResponse
        val adFormat = request.params.client
        return when {
            adFormat == AdType2.INTERSTITIAL -> {
                val handler = interstitialHandlers[adId] as MBNewInterstitialHandler?
                handler != null && handler.isReady
            }

            adFormat == AdType2.REWARD_VIDEO -> {
                val handler = rewardVideoHandlers[adId] as MBRewardVideoHandler?
                handler != null && handler.isReady
            }

            adFormat == AdType2.BANNER -> bannerViews[adId] != null
            adFormat == AdType2.NATIVE -> nativeHandlers[adId] != null
            adFormat == AdType2.SPLASH -> {
                val handler = splashHandlers[adId] as MBSplashHandler?
                handler != null && handler.isReady
            }

            else -> false
        }
    }

    /**
     * Creates an MBNewInterstitialHandler from the placement id in the request extras and the
     * bidResponse, attaches a fresh InterstitialListener, stores both under bidResponse and starts
     * the load. The outcome arrives later through the listener callbacks.
     */
    override fun loadInterstitialAd(
        activity: Context,
        request: AdRequest,
        eventsListener: AdEventListener
    ) {
        val adId = request.bidResponse
        val markup = request.getExtra(AdSettings.ConfigKeys.PLACEMENT_ID_KEY)
        val previous = interstitialListeners[adId]
        // When handleStarted returns true the call ends here, and the listener and handler already
        // stored for this bidResponse stay in place.
        if (handleStarted(previous, request, eventsListener)) return
        val newListener = InterstitialListener(eventsListener, request)
        // The listener is stored before the handler is built, so it stays in the map even if
        // construction throws below.
        interstitialListeners[adId] = newListener
        try {
            Logger.log(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                TAG + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + providerName +
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + request.params.url +
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + adId +
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + markup +
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + activity
            )
            // The handler is built with the application context, not the passed context. It is
            // stored under bidResponse before load() runs, so isAdReady and the listener's lookups
            // by key can find it during and after the load.
            val mbInterstitialHandler = MBNewInterstitialHandler(
                activity.applicationContext,
                markup,
                adId
            )
            mbInterstitialHandler.setInterstitialVideoListener(newListener)
            interstitialHandlers[adId] = mbInterstitialHandler
            mbInterstitialHandler.load()
        } catch (t: Exception) {
            Logger.error(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                TAG + ' ' + providerName +
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + request.params.url +
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + adId +
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + ExceptionFormatter.format(t)
            )
            // A throw from construction or load() is reported straight to eventsListener,
            // bypassing the stored InterstitialListener and its reported flag. The banner and
            // native loads instead route the failure through reportOnce.
            eventsListener.onLoadFailed(
                request,
                AdError2(ExceptionFormatter.format(t))
            )
        }
    }

    /**
     * Shows a preloaded splash inside a new full-size FrameLayout placed on the activity's decor
     * view. handleNonActivityContext may end the call first. An ad that is not ready yields
     * LOAD_ERROR_2003. An exception while attaching or showing yields onShowFailed carrying the
     * formatted exception text.
     */
    override fun showSplashAd(
        activity: Context,
        request: AdRequest,
        eventsListener: AdEventListener
    ) {
        val adId = request.bidResponse
        if (handleNonActivityContext(activity, request, eventsListener)) return
        Logger.log(
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            TAG + ' ' + providerName +
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()) + adId +
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()) + activity +
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
        )
        // Read before the readiness check; isAdReady looks up the same entry again by bidResponse
        // and requires its isReady.
        val handler = splashHandlers[adId]
        if (isAdReady(request)) {
            val layout = FrameLayout(activity)
            // The top margin comes from a dimension resource, so the splash starts that many
            // pixels below the top while filling the rest. The -1 values in LayoutParams are
            // MATCH_PARENT for width and height.
            val dimenPixelSize = AppResourceUtil.getDimenPixelSize(DimenSource.instance, activity)
            val layoutParams = FrameLayout.LayoutParams(-1, -1)
            layoutParams.topMargin = dimenPixelSize
            layout.layoutParams = layoutParams
            // Stored before attaching, so cleanupSplash can find and remove this exact layout
            // later, even if the show below throws.
            splashLayouts[adId] = layout
            try {
                // When the context is not an Activity or has no window, decorView stays null and
                // the layout is never attached. show(layout) is still called, with a container
                // that has no parent.
                val decorView =
                    if (activity is Activity && activity.window != null) {
                        activity.window.decorView
                    } else {
                        null
                    }
                val attachTo = decorView as? ViewGroup
                attachTo?.addView(layout)
                handler?.show(layout)
            } catch (t: Exception) {
                Logger.log(
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                    TAG + ' ' + providerName +
                            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + adId +
                            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + ExceptionFormatter.format(t)
                )
                eventsListener.onShowFailed(
                    request,
                    AdError2(ExceptionFormatter.format(t))
                )
            }
        } else {
            Logger.log(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                TAG + ' ' + providerName + StringDecoder.decode(byteArrayOf(), byteArrayOf())
            )
            // This is the same error code the interstitial and reward show methods send when
            // isAdReady is false.
            eventsListener.onShowFailed(
                request,
                AdError2.LOAD_ERROR_2003
            )
        }
    }

    /**
     * Reports SDK start-up state to init and keeps a second start from launching while one is in
     * progress. If initSdk sees the SDK initialised, settings has just become READY and is
     * reported. If settings is INITIALIZING, that state is reported without calling loadSdk again.
     * Otherwise settings moves to INITIALIZING before NativeAdLoader2.loadSdk runs. Example: calls
     * A then B before loading finishes: A starts loadSdk, B only receives INITIALIZING.
     */
    override fun initAndLoad(
        activity: Context,
        request: AdRequest,
        init: ErrorHandler
    ) {
        if (this.initSdk(request)) {
            init.onMessage(this.settings, "")
        } else if (this.settings == AdResult.INITIALIZING) {
            init.onMessage(this.settings, "")
        } else {
            this.settings = AdResult.INITIALIZING
            NativeAdLoader2.loadSdk(activity, request, ReportCallback(init))
        }
    }

    /**
     * Returns the loader's initialized flag unchanged. As a side effect it promotes settings to
     * READY the first time the flag is seen true. A false flag leaves settings as it was, so an
     * INITIALIZING state survives this check.
     */
    override fun initSdk(request: AdRequest): Boolean {
        val initialized = NativeAdLoader2.initialized.get()
        if (initialized && this.settings != AdResult.READY) {
            this.settings = AdResult.READY
        }
        return initialized
    }

    /**
     * Builds an MBSplashHandler from the placement id and bidResponse, with fixed boolean and
     * numeric constructor arguments, and turns zoom-out off. One SplashListener is registered for
     * both load and show callbacks, and then preLoad starts fetching.
     */
    override fun loadSplashAd(
        activity: Context,
        request: AdRequest,
        eventsListener: AdEventListener
    ) {
        val adId = request.bidResponse
        val markup = request.getExtra(AdSettings.ConfigKeys.PLACEMENT_ID_KEY)
        val previous = splashListeners[adId]
        // As in the interstitial load, handleStarted can end a repeated load before the stored
        // listener and handler are replaced.
        if (handleStarted(previous, request, eventsListener)) return
        val newListener = SplashListener(eventsListener, request)
        splashListeners[adId] = newListener
        try {
            Logger.log(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                TAG + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + providerName +
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + request.params.url +
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + adId +
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + markup +
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + activity
            )
            val handler = MBSplashHandler(markup, adId, true, 5)
            handler.setSupportZoomOut(false)
            // The same listener object receives load and show events, so its reported flag and
            // TrackerBase state span the whole splash lifecycle.
            handler.setSplashLoadListener(newListener)
            handler.setSplashShowListener(newListener)
            splashHandlers[adId] = handler
            // preLoad only fetches. showSplashAd later calls show(layout) once isAdReady sees
            // isReady true.
            handler.preLoad()
        } catch (t: Exception) {
            Logger.error(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                TAG + ' ' + providerName +
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + request.params.url +
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + adId +
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + ExceptionFormatter.format(t)
            )
            eventsListener.onLoadFailed(
                request,
                AdError2(ExceptionFormatter.format(t))
            )
        }
    }

    /**
     * Unlike the interstitial, reward and splash loads, there is no handleStarted check, so each
     * call replaces the listener and handler stored for this bidResponse. Native properties come
     * from the placement id and bidResponse, and the handler is built with the application
     * context.
     */
    override fun loadNativeAd(
        activity: Context,
        request: AdRequest,
        eventsListener: AdEventListener
    ) {
        val adId = request.bidResponse
        val markup = request.getExtra(AdSettings.ConfigKeys.PLACEMENT_ID_KEY)
        val newListener = NativeLoadListener(eventsListener, request)
        nativeListeners[adId] = newListener
        try {
            Logger.log(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                TAG + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + providerName +
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + request.params.url +
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + adId +
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + activity
            )
            val nativeProperties = MBNativeHandler.getNativeProperties(markup, adId)
            val handler = MBNativeHandler(nativeProperties, activity.applicationContext)
            handler.setAdListener(newListener)
            nativeHandlers[adId] = handler
            // Success arrives in NativeLoadListener.onAdLoaded, which caches the first campaign
            // that showNativeAd later turns into a view.
            handler.load()
        } catch (t: Exception) {
            Logger.error(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                TAG + ' ' + providerName +
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + request.params.url +
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + adId +
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + ExceptionFormatter.format(t)
            )
            // Construction or load exceptions go through the new listener's reportOnce rather than
            // directly to eventsListener.
            newListener.reportOnce(
                TAG,
                providerName,
                AdError2(ExceptionFormatter.format(t))
            )
        }
    }

    /**
     * Builds the native view from the cached campaign and stored handler and adds it to a
     * container. The container is request.typedParams.headerView, or else the one remembered in
     * handledViews from an earlier show. The layout id comes from typedParams.footerView. All map
     * lookups in this method use request.markup as the key.
     */
    override fun showNativeAd(
        activity: Context,
        request: AdRequest,
        eventsListener: AdEventListener
    ) {
        val adId = request.markup
        val container = request.typedParams.headerView
        val nativeHandler = nativeHandlers[adId]
        val listener = nativeListeners[adId]
        val layoutId = request.typedParams.footerView
        var updatedContainer = container
        // A missing headerView is logged and replaced by the container remembered for this key;
        // that fallback may itself be null.
        if (updatedContainer == null) {
            Logger.log(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                TAG + " " + providerName +
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + updatedContainer + ")"
            )
            updatedContainer = handledViews[adId] as ViewGroup?
        }
        Logger.log(
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            TAG + ' ' + providerName +
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()) + request.unitId +
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()) + adId +
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()) + updatedContainer +
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()) + updatedContainer?.visibility +
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()) + (nativeHandler?.hashCode() ?: 0)
        )
        // createAdView receives the layout, the campaign cached by onAdLoaded (null if none was
        // cached under this key) and the handler. A null result means no view was built.
        val view = NativeAdLoader2.createAdView(
            activity.applicationContext,
            layoutId,
            nativeCampaigns[adId],
            nativeHandler
        )
        if (view == null) {
            // LOAD_ERROR_2006 is sent through the stored listener's failWith. If no listener is
            // stored under this key, nothing is reported to the caller.
            val error = AdError2.LOAD_ERROR_2006
            Logger.log(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                TAG + ' ' + providerName + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + error
            )
            listener?.failWith(TAG, providerName, error)
        } else if (!validateArguments(
                listener,
                view,
                updatedContainer,
                request,
                eventsListener
            )
        ) {
            // Runs only when validateArguments returns false. The container is remembered first,
            // so destroyAd can empty it and later shows can fall back to it. detachView runs
            // before addView; Android's addView throws for a view that still has a parent.
            try {
                handledViews[adId] = updatedContainer
                this.detachView(updatedContainer, view)
                updatedContainer!!.addView(view)
            } catch (t: Exception) {
                // Any exception here, including the NullPointerException from !! on a null
                // container, becomes an AdError2 carrying the formatted text and is reported
                // through failWith.
                val formatted = ExceptionFormatter.format(t)
                val failure = AdError2(formatted)
                Logger.log(
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                    TAG + " " + providerName + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + failure
                )
                listener?.failWith(TAG, providerName, failure)
            }
        }
    }

    /**
     * Follows the same steps as loadInterstitialAd, with an MBRewardVideoHandler and a
     * RewardListener. handleStarted may stop a repeated load, the listener is stored first, and
     * the handler is built with the application context, stored, and then loaded.
     */
    override fun loadRewardVideoAd(
        activity: Context,
        request: AdRequest,
        eventsListener: AdEventListener
    ) {
        val adId = request.bidResponse
        val markup = request.getExtra(AdSettings.ConfigKeys.PLACEMENT_ID_KEY)
        val previous = rewardListeners[adId]
        if (handleStarted(previous, request, eventsListener)) return
        val newListener = RewardListener(eventsListener, request)
        rewardListeners[adId] = newListener
        try {
            Logger.log(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                TAG + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + providerName +
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + request.params.url +
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + adId +
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + markup +
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + activity
            )
            val handler = MBRewardVideoHandler(activity.applicationContext, markup, adId)
            handler.setRewardVideoListener(newListener)
            rewardVideoHandlers[adId] = handler
            handler.load()
        } catch (t: Exception) {
            Logger.error(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                TAG + ' ' + providerName +
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + request.params.url +
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + adId +
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + ExceptionFormatter.format(t)
            )
            // As with interstitials, a thrown exception is reported directly to eventsListener,
            // not through the stored RewardListener.
            eventsListener.onLoadFailed(
                request,
                AdError2(ExceptionFormatter.format(t))
            )
        }
    }

    /**
     * Creates an MBBannerView and starts its load but does not attach it; showBannerAd later
     * places it in a container. There is no handleStarted check, so a repeated call replaces the
     * stored listener and view for this bidResponse.
     */
    override fun loadBannerAd(
        activity: Context,
        request: AdRequest,
        eventsListener: AdEventListener
    ) {
        val adId = request.bidResponse
        val container = request.typedParams.headerView
        val markup = request.getExtra(AdSettings.ConfigKeys.PLACEMENT_ID_KEY)
        val newListener = BannerListener(eventsListener, request)
        bannerListeners[adId] = newListener
        try {
            Logger.log(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                TAG + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + providerName +
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + request.params.url +
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + adId +
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + markup +
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + activity
            )
            if (container != null) {
                val group = pendingViews[adId] as ViewGroup?
            }
            // Built with the passed context itself, whereas the interstitial, reward and native
            // handlers receive the application context.
            val view = MBBannerView(activity)
            // The view fills its parent in both directions. Its close button is hidden and its
            // refresh time is set to 30 before init.
            val layoutParams = FrameLayout.LayoutParams(-1, -1)
            view.layoutParams = layoutParams
            view.setAllowShowCloseBtn(false)
            val rootSize = 30
            view.setRefreshTime(rootSize)
            val sdkPrice = BannerSize(4, 0, 0)
            // init gets a BannerSize built from fixed arguments plus the placement id and
            // bidResponse. It runs before the listener is attached and before load() is called.
            view.init(sdkPrice, markup, adId)
            view.onPause()
            view.setBannerAdListener(newListener)
            // Stored before load(), so isAdReady reports this banner ready as soon as the entry
            // exists, whatever the load outcome.
            bannerViews[adId] = view
            view.load()
        } catch (t: Exception) {
            Logger.error(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                TAG + ' ' + providerName +
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + request.params.url +
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + adId +
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + ExceptionFormatter.format(t)
            )
            // Failures here are routed through the listener's reportOnce, as in the native load,
            // instead of calling eventsListener directly.
            newListener.reportOnce(
                TAG,
                providerName,
                AdError2(ExceptionFormatter.format(t))
            )
        }
    }

    /**
     * Places the loaded banner into a container: typedParams.headerView, or else the container
     * remembered in pendingViews for this bidResponse. validateArguments decides whether to go on.
     * When it returns false, the container is remembered and attachView inserts the banner view.
     */
    override fun showBannerAd(
        activity: Context,
        request: AdRequest,
        eventsListener: AdEventListener
    ) {
        val adId = request.bidResponse
        val container = request.typedParams.headerView
        var updatedContainer = container
        if (updatedContainer == null) {
            Logger.log(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                TAG + " " + providerName +
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + updatedContainer + ")"
            )
            updatedContainer = pendingViews[adId] as ViewGroup?
        }
        val view = bannerViews[adId]
        // The cast holds for entries from loadBannerAd, which stores only BannerListener instances
        // in bannerListeners.
        val listener = bannerListeners[adId] as BannerListener?
        Logger.log(
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            TAG + ' ' + providerName +
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()) + request.params.url +
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()) + adId +
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()) + updatedContainer +
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()) + updatedContainer?.visibility +
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()) + (view?.hashCode() ?: 0)
        )
        if (!validateArguments(
                listener,
                view,
                updatedContainer,
                request,
                eventsListener
            )
        ) {
            try {
                // Remembered before attaching, so destroyAd can clear this container even when
                // attachView throws.
                pendingViews[adId] = updatedContainer
                this.attachView(activity, view, updatedContainer, request)
            } catch (t: Exception) {
                val formatted = ExceptionFormatter.format(t)
                val failure = AdError2(formatted)
                Logger.log(
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                    TAG + " " + providerName + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + failure
                )
                listener?.failWith(TAG, providerName, AdError2(ExceptionFormatter.format(t)))
            }
        }
    }

    /**
     * Shows the stored interstitial only when isAdReady confirms the handler reports isReady;
     * otherwise eventsListener gets LOAD_ERROR_2003. After a show, the outcome comes through
     * InterstitialListener.onAdShow, onShowFail and onAdClose.
     */
    override fun showInterstitialAd(
        activity: Context,
        request: AdRequest,
        eventsListener: AdEventListener
    ) {
        val adId = request.bidResponse
        Logger.log(
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            TAG + ' ' + providerName +
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()) + request.params.url +
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()) + adId +
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
        )
        val handler = interstitialHandlers[adId] as MBNewInterstitialHandler?
        if (isAdReady(request)) {
            handler?.show()
        } else {
            Logger.log(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                TAG + ' ' + providerName + StringDecoder.decode(byteArrayOf(), byteArrayOf())
            )
            eventsListener.onShowFailed(
                request,
                AdError2.LOAD_ERROR_2003
            )
        }
    }

    /**
     * Same flow as showInterstitialAd, but with the reward handler. The outcome then arrives
     * through RewardListener, whose onAdClose decides on dispatchStart from RewardInfo.
     */
    override fun showRewardVideoAd(
        activity: Context,
        request: AdRequest,
        eventsListener: AdEventListener
    ) {
        val adId = request.bidResponse
        Logger.log(
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            TAG + ' ' + providerName +
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()) + request.params.url +
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()) + adId +
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
        )
        val handler = rewardVideoHandlers[adId] as MBRewardVideoHandler?
        if (isAdReady(request)) {
            handler?.show()
        } else {
            Logger.log(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                TAG + ' ' + providerName + StringDecoder.decode(byteArrayOf(), byteArrayOf())
            )
            eventsListener.onShowFailed(
                request,
                AdError2.LOAD_ERROR_2003
            )
        }
    }

    /**
     * Tears down banner and native ads; a request of any other format only produces the log
     * message.
     */
    override fun destroyAd(isClosing: Boolean, request: AdRequest) {
        val adId = request.bidResponse
        val adFormat = request.params.client
        Logger.log(
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            TAG + ' ' + providerName +
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()) + adId +
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()) + adFormat
        )
        when {
            // The container from pendingViews is emptied and the listener dropped. The view is
            // then released and replaced by null, so isAdReady returns false for this bidResponse
            // afterwards.
            adFormat == AdType2.BANNER -> {
                val container = pendingViews[adId] as ViewGroup?
                container?.removeAllViews()
                bannerListeners.remove(adId)
                bannerViews[adId]?.release()
                bannerViews[adId] = null
            }

            // logAndFinish runs first, while the listener is still in the map. Then the container
            // from handledViews is emptied, the listener removed, and the handler released and
            // replaced by null.
            adFormat == AdType2.NATIVE -> {
                val container = handledViews[adId] as ViewGroup?
                nativeListeners[adId]?.logAndFinish(TAG, providerName)
                container?.removeAllViews()
                nativeListeners.remove(adId)
                nativeHandlers[adId]?.release()
                nativeHandlers[adId] = null
            }
        }
    }

    /**
     * Receives both load and show callbacks for one splash ad. Load success goes to sink.onLoaded,
     * and a load failure reaches the sink at most once through the reported flag. Show success
     * calls markSent. A show failure or a dismissal ends with cleanupSplash.
     */
    class SplashListener(sink: AdEventListener, request: AdRequest) :
        TrackerBase(sink, request),
        MBSplashLoadListener, MBSplashShowListener {
        override fun onLoadSuccessed(ids: MBridgeIds?, reqType: Int) {
            Logger.log(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                TAG + ' ' + providerName + ' ' + category +
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + reqType + ' ' + ids
            )
            sink.onLoaded(params)
        }

        /**
         * The reported flag stops a second load failure from reaching the sink; onLoaded in the
         * method above is not gated by it.
         */
        override fun onLoadFailed(ids: MBridgeIds?, message: String?, reqType: Int) {
            val error = AdError2(message ?: "")
            Logger.log(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                TAG + ' ' + providerName + ' ' + category +
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + error +
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + reqType + ' ' + ids
            )
            if (!reported) {
                reported = true
                sink.onLoadFailed(params, error)
            }
        }

        override fun onShowSuccessed(ids: MBridgeIds?) {
            Logger.log(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                TAG + ' ' + providerName + ' ' + category +
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + ids
            )
            markSent()
        }

        override fun onShowFailed(ids: MBridgeIds?, message: String?) {
            val error = AdError2(message ?: "")
            Logger.log(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                TAG + ' ' + providerName + ' ' + category +
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + error + ' ' + ids
            )
            // dispatch runs before cleanupSplash, so the error is passed on while the layout and
            // handler still exist.
            dispatch(error)
            cleanupSplash()
        }

        override fun onDismiss(ids: MBridgeIds?, type: Int) {
            Logger.log(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                TAG + ' ' + providerName + ' ' + category +
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + ids
            )
            // completeIfReady runs before cleanup, and the layout and handler are torn down on
            // each dismissal regardless of what completeIfReady does.
            completeIfReady()
            cleanupSplash()
        }

        /**
         * Countdown ticks, like the zoom-out callbacks and the zoom-out support query below, are
         * only logged and produce no sink events.
         */
        override fun onAdTick(ids: MBridgeIds?, millisUntilFinished: Long) {
            Logger.log(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                TAG + ' ' + providerName + ' ' + category +
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + ids
            )
        }

        override fun onAdClicked(ids: MBridgeIds?) {
            Logger.log(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                TAG + ' ' + providerName + ' ' + category +
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + ids
            )
            sink.onClicked(params)
        }

        override fun onZoomOutPlayStart(ids: MBridgeIds?) {
            Logger.log(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                TAG + ' ' + providerName + ' ' + category +
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + ids
            )
        }

        override fun onZoomOutPlayFinish(ids: MBridgeIds?) {
            Logger.log(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                TAG + ' ' + providerName + ' ' + category +
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + ids
            )
        }

        override fun isSupportZoomOut(ids: MBridgeIds?, supported: Boolean) {
            Logger.log(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                TAG + ' ' + providerName + ' ' + category +
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + ids
            )
        }

        // Detaches the splash container from its parent and destroys the splash handler.
        private fun cleanupSplash() {
            // eventName is the lookup key, so it must equal the bidResponse under which
            // loadSplashAd and showSplashAd stored the handler and layout. With no matching entry,
            // both steps do nothing.
            val layout = splashLayouts[eventName] as ViewGroup?
            if (layout?.parent != null) {
                val parent = layout.parent as? ViewGroup
                parent?.removeView(layout)
            }
            splashHandlers[eventName]?.onDestroy()
        }
    }

    /**
     * Maps banner callbacks to the sink. Load success calls onLoaded, the first load failure calls
     * onLoadFailed, and clicks call onClicked. Both onLogImpression and showFullScreen call
     * markSent. Leave-app, close-full-screen and close-banner events are only logged.
     */
    class BannerListener(sink: AdEventListener, request: AdRequest) :
        TrackerBase(sink, request), BannerAdListener {
        override fun onLoadSuccessed(ids: MBridgeIds?) {
            Logger.log(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                TAG + ' ' + providerName + ' ' + category +
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + ids
            )
            sink.onLoaded(params)
        }

        override fun onLoadFailed(ids: MBridgeIds?, message: String?) {
            val error = AdError2(message ?: "")
            Logger.log(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                TAG + ' ' + providerName + ' ' + category +
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + error + ' ' + ids
            )
            // Only the first load failure passes this flag. With the refresh time set in
            // loadBannerAd, a later failed load for the same listener is logged but not reported.
            if (!reported) {
                reported = true
                sink.onLoadFailed(params, error)
            }
        }

        override fun onLogImpression(ids: MBridgeIds?) {
            Logger.log(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                TAG + ' ' + providerName + ' ' + category +
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + ids
            )
            markSent()
        }

        override fun onClick(ids: MBridgeIds?) {
            Logger.log(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                TAG + ' ' + providerName + ' ' + category +
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + ids
            )
            sink.onClicked(params)
        }

        override fun onLeaveApp(ids: MBridgeIds?) {
            Logger.log(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                TAG + ' ' + providerName + ' ' + category +
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + ids
            )
        }

        override fun showFullScreen(ids: MBridgeIds?) {
            Logger.log(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                TAG + ' ' + providerName + ' ' + category +
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + ids
            )
            // This is the second path to markSent, so one banner can call it both on impression
            // and on entering full screen.
            markSent()
        }

        override fun closeFullScreen(ids: MBridgeIds?) {
            Logger.log(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                TAG + ' ' + providerName + ' ' + category +
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + ids
            )
        }

        override fun onCloseBanner(ids: MBridgeIds?) {
            Logger.log(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                TAG + ' ' + providerName + ' ' + category +
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + ids
            )
        }
    }

    /**
     * Turns native load callbacks into sink events and caches the loaded campaign that
     * showNativeAd needs to build the view.
     */
    class NativeLoadListener(sink: AdEventListener, request: AdRequest) :
        TrackerBase(sink, request),
        NativeListener.NativeAdListener {
        override fun onAdLoaded(campaigns: List<Campaign>?, template: Int) {
            Logger.log(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                TAG + ' ' + providerName + ' ' + category +
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + campaigns?.size
            )
            // Only the first campaign is kept, under eventName. A null or empty list is treated as
            // a load failure with LOAD_ERROR_2001. Example: a list of three campaigns caches
            // campaigns[0] and calls onLoaded once.
            if (campaigns != null && campaigns.isNotEmpty()) {
                nativeCampaigns[eventName] = campaigns[0]
                sink.onLoaded(params)
            } else {
                Logger.log(
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                    TAG + ' ' + providerName + ' ' + category +
                            StringDecoder.decode(byteArrayOf(), byteArrayOf())
                )
                reportOnce(TAG, providerName, AdError2.LOAD_ERROR_2001)
            }
        }

        override fun onAdLoadError(message: String?) {
            val error = AdError2(message ?: "")
            Logger.log(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                TAG + ' ' + providerName + ' ' + category +
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + error
            )
            // SDK load errors are gated by the reported flag directly, whereas the empty-list case
            // above goes through reportOnce.
            if (!reported) {
                reported = true
                sink.onLoadFailed(params, error)
            }
        }

        override fun onAdClick(campaign: Campaign?) {
            Logger.log(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                TAG + ' ' + providerName + ' ' + category +
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + campaign
            )
            sink.onClicked(params)
        }

        override fun onLoggingImpression(adSourceType: Int) {
            Logger.log(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                TAG + ' ' + providerName + ' ' + category +
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + this.hashCode()
            )
            // An impression is passed to onLoadSuccess2 here, while the other listeners mark
            // impressions with markSent.
            onLoadSuccess2(TAG, providerName)
        }

        /**
         * Frame loads are only logged; showNativeAd works from the cached Campaign, not from
         * frames.
         */
        override fun onAdFramesLoaded(frames: List<Frame>?) {
            Logger.log(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                TAG + ' ' + providerName + ' ' + category +
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + frames
            )
        }
    }

    /**
     * Maps interstitial callbacks to the sink. Resource load success and failure go to the sink, a
     * show failure goes to dispatch, onAdShow to markSent, and clicks to onClicked. Close runs
     * completeIfReady and then clears the handler's video cache. Campaign load, video completion,
     * end card and NI-reward close events are only logged.
     */
    class InterstitialListener(
        sink: AdEventListener,
        request: AdRequest
    ) : TrackerBase(sink, request), NewInterstitialListener {
        override fun onResourceLoadSuccess(ids: MBridgeIds?) {
            Logger.log(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                TAG + ' ' + providerName + ' ' + category +
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + ids
            )
            // onLoaded fires on resource load success, not on onLoadCampaignSuccess, which is only
            // logged.
            sink.onLoaded(params)
        }

        override fun onResourceLoadFail(ids: MBridgeIds?, message: String?) {
            val error = AdError2(message ?: "")
            Logger.log(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                TAG + ' ' + providerName + ' ' + category +
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + error + ' ' + ids
            )
            if (!reported) {
                reported = true
                sink.onLoadFailed(params, error)
            }
        }

        override fun onShowFail(ids: MBridgeIds?, message: String?) {
            val error = AdError2(message ?: "")
            Logger.log(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                TAG + ' ' + providerName + ' ' + category +
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + error + ' ' + ids
            )
            dispatch(error)
        }

        override fun onAdShow(ids: MBridgeIds?) {
            Logger.log(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                TAG + ' ' + providerName + ' ' + category +
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + ids
            )
            markSent()
        }

        override fun onAdClose(ids: MBridgeIds?, info: RewardInfo?) {
            Logger.log(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                TAG + ' ' + providerName + ' ' + category +
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + ids
            )
            completeIfReady()
            // The handler is found by eventName, so the cache is cleared only when eventName
            // matches the bidResponse key used by loadInterstitialAd.
            val handler = interstitialHandlers[eventName] as MBNewInterstitialHandler?
            handler?.clearVideoCache()
        }

        override fun onAdCloseWithNIReward(ids: MBridgeIds?, info: RewardInfo?) {
            Logger.log(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                TAG + ' ' + providerName + ' ' + category +
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + ids
            )
        }

        override fun onAdClicked(ids: MBridgeIds?) {
            Logger.log(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                TAG + ' ' + providerName + ' ' + category +
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + ids
            )
            sink.onClicked(params)
        }

        override fun onVideoComplete(ids: MBridgeIds?) {
            Logger.log(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                TAG + ' ' + providerName + ' ' + category +
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + ids
            )
        }

        override fun onLoadCampaignSuccess(ids: MBridgeIds?) {
            Logger.log(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                TAG + ' ' + providerName + ' ' + category +
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + ids
            )
        }

        override fun onEndcardShow(ids: MBridgeIds?) {
            Logger.log(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                TAG + ' ' + providerName + ' ' + category +
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + ids
            )
        }
    }

    /**
     * Maps reward-video callbacks to the sink and to TrackerBase bookkeeping. Completion and
     * reward handling are split between onVideoComplete and onAdClose.
     */
    class RewardListener(sink: AdEventListener, request: AdRequest) :
        TrackerBase(sink, request),
        RewardVideoListener {
        override fun onVideoLoadSuccess(ids: MBridgeIds?) {
            Logger.log(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                TAG + ' ' + providerName + ' ' + category +
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + ids
            )
            sink.onLoaded(params)
        }

        /**
         * Only logged; the sink hears about the load from onVideoLoadSuccess.
         */
        override fun onLoadSuccess(ids: MBridgeIds?) {
            Logger.log(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                TAG + ' ' + providerName + ' ' + category +
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + ids
            )
        }

        override fun onVideoLoadFail(ids: MBridgeIds?, message: String?) {
            val error = AdError2(message ?: "")
            Logger.log(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                TAG + ' ' + providerName + ' ' + category +
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + error + ' ' + ids
            )
            // The reported flag lets only the first load failure reach the sink.
            if (!reported) {
                reported = true
                sink.onLoadFailed(params, error)
            }
        }

        override fun onShowFail(ids: MBridgeIds?, message: String?) {
            val error = AdError2(message ?: "")
            Logger.log(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                TAG + ' ' + providerName + ' ' + category +
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + error + ' ' + ids
            )
            dispatch(error)
        }

        override fun onVideoAdClicked(ids: MBridgeIds?) {
            Logger.log(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                TAG + ' ' + providerName + ' ' + category +
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + ids
            )
            sink.onClicked(params)
        }

        override fun onVideoComplete(ids: MBridgeIds?) {
            Logger.log(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                TAG + ' ' + providerName + ' ' + category +
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
            )
            // A finished video calls markLoaded; the decision on dispatchStart is made later in
            // onAdClose from RewardInfo.
            markLoaded()
        }

        override fun onAdShow(ids: MBridgeIds?) {
            Logger.log(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                TAG + ' ' + providerName + ' ' + category +
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + ids
            )
            markSent()
        }

        override fun onAdClose(ids: MBridgeIds?, info: RewardInfo?) {
            Logger.log(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                TAG + ' ' + providerName + ' ' + category +
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + ids +
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + info
            )
            // dispatchStart runs only when RewardInfo is present and reports a complete view, and
            // it always runs before completeIfReady. Example: a null info or isCompleteView false
            // skips dispatchStart but still completes and clears the cache.
            if (info != null && info.isCompleteView) {
                dispatchStart()
            }
            completeIfReady()
            // Found by eventName, like the interstitial close, so the cache is cleared only when
            // it matches the key used by loadRewardVideoAd.
            val handler = rewardVideoHandlers[eventName] as MBRewardVideoHandler?
            handler?.clearVideoCache()
        }

        override fun onEndcardShow(ids: MBridgeIds?) {
            Logger.log(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                TAG + ' ' + providerName + ' ' + category +
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
            )
        }
    }
}
