/*
 * Wraps one lazily created AdSession per instance. ensureLoader builds the session on first use
 * and attaches the single listener, release destroys it, and the next call builds a fresh one.
 * Load, page-show and show requests all call ensureLoader first, so callers need no setup order.
 * The listener logs each session callback and lets subclasses react to close and show through
 * onAdClosed and onAdShown. It then forwards load results through dispatchLoadEvent and every
 * other event through dispatchShowEvent. showAd records the request state, loads first when no
 * cached ad is ready, then asks the session to show.
 */
package unnamed

import com.lorrotra.ump.UmpDialogShowUtil
import com.lorrotra.util.AdController

/**
 * 广告加载器基类：创建广告会话，负责加载、展示并转发广告回调。
 */
abstract class AdLoaderPage : Logger3() {

    /**
     * 当前展示请求的状态。
     */
    private var request: AdElementState? = null

    /**
     * 广告会话加载器实例，用于加载和展示广告。
     */
    private var loader: AdSession? = null

    /**
     * 广告事件监听器，记录日志后把回调转发给外部监听者。
     */
    private val listener = object : AdListener {
        override fun onAdClicked(advertise: AdInfo) {
            Logger3.log(getTag()) {
                it.append("【onAdClicked】")
                it.append("unitId=${advertise.unitId}")
            }
            dispatchShowEvent {
                it.onAdClicked(advertise)
            }
        }

        // The subclass hook onAdClosed runs before outside listeners receive the close event;
        // onAdShow below follows the same order with onAdShown.
        override fun onAdClose(advertise: AdInfo) {
            Logger3.log(getTag()) {
                it.append("【onAdClose】")
                it.append("unitId=${advertise.unitId}")
            }
            onAdClosed(advertise)
            dispatchShowEvent {
                it.onAdClose(advertise)
            }
        }

        // Only load success and load failure go through dispatchLoadEvent; clicks, closes, shows,
        // show failures and loading-close go through dispatchShowEvent.
        override fun onAdLoadFailed(advertise: AdInfo, adError: AdLoadError) {
            Logger3.log(getTag()) {
                it.append("【onAdLoadFailed】")
                it.append("unitId=${advertise.unitId} ")
                it.append("errorCode=${adError.code} ")
                it.append("errorMsg=${adError.message} ")
            }
            dispatchLoadEvent {
                it.onAdLoadFailed(advertise, adError)
            }
        }

        override fun onAdLoaded(advertise: AdInfo) {
            Logger3.log(getTag()) {
                it.append("【onAdLoaded】")
                it.append("unitId=${advertise.unitId}")
            }
            dispatchLoadEvent {
                it.onAdLoaded(advertise)
            }
        }

        override fun onAdShow(advertise: AdInfo) {
            Logger3.log(getTag()) {
                it.append("【onAdShow】")
                it.append("unitId=${advertise.unitId}")
            }
            onAdShown(advertise)
            dispatchShowEvent {
                it.onAdShow(advertise)
            }
        }

        override fun onAdShowFailed(advertise: AdInfo, adError: AdLoadError) {
            Logger3.log(getTag()) {
                it.append("【onAdShowFailed】")
                it.append("unitId=${advertise.unitId} ")
                it.append("errorCode=${adError.code} ")
                it.append("errorMsg=${adError.message} ")
            }
            dispatchShowEvent {
                it.onAdShowFailed(advertise, adError)
            }
        }

        override fun onLoadingClose(code: Int) {
            Logger3.log(getTag()) {
                it.append("【onLoadingClose】")
                it.append("code=$code")
            }
            dispatchShowEvent {
                it.onLoadingClose(code)
            }
        }
    }


    /**
     * 确保当前已初始化广告加载器。
     * 创建时会设置广告事件监听器。
     */
    fun ensureLoader() {
        // The listener is attached only when a new session is created, so each session gets it
        // exactly once.
        if (loader == null) {
            if (getAdUnitId().isEmpty()) {
                Logger3.log("创建广告对象") {
                    it.append("广告 id 是空的，不进行创建")
                }
            }
            loader = AdSession(getAdUnitId())
                .apply { setAdListener(listener) }
        }
    }

    /**
     * 释放当前加载器。
     */
    fun release() {
        // Clearing the field makes the next ensureLoader call build a new session with the
        // listener attached again.
        loader?.destroy()
        loader = null
    }

    fun getRequest(): AdElementState? = request


    /**
     * 展示前没有缓存时是否主动加载，默认开启。
     * 子类可以重写该方法。
     */
    open fun isAdEnabled(): Boolean = true

    /**
     * 是否存在可展示的缓存广告。
     */
    fun checkReady(): Boolean {
        ensureLoader()
        // ensureLoader has just assigned loader if it was null, which the non-null assertion
        // relies on.
        return loader!!.isReady().also { ready ->
            Logger3.log(getTag()) {
                it.append("【isReady】")
                it.append(describe())
                it.append(" 是否有缓存：$ready")
            }
        }
    }

    /**
     * 主动发起广告加载请求，可传入额外加载参数。
     * @param options 加载参数，可为空
     */
    fun loadAd(options: LoadOptions? = null) {
        // When ads may not be requested, nothing is created, no options are set and nothing is
        // logged; showAd still goes on to call show after such a skipped load.
        if (!UmpDialogShowUtil.canRequestAds()) {
            return
        }
        ensureLoader()
        setLoadOptions(options)
        loader?.load()
        Logger3.log(getTag()) {
            it.append("【load】")
            it.append(describe())
        }
    }

    override fun getFallbackList(): List<*> {
        return AdManager.primaryHandlers
    }

    /**
     * 判断是否应触发加载：
     * - 开关开启（isAdEnabled）
     * - 并且未缓存
     */
    fun shouldLoad(): Boolean {
        // Because checkReady calls ensureLoader, this check can create the session. When
        // isAdEnabled returns false, short-circuiting skips checkReady and its log entirely.
        return isAdEnabled() && !checkReady()
    }

    /** 广告关闭时回调，默认空实现 */
    open fun onAdClosed(advertise: AdInfo) {}

    /** 广告展示时回调，默认空实现 */
    open fun onAdShown(advertise: AdInfo) {}

    /**
     * 把页面展示事件及其参数通知给广告会话
     */
    fun showPage(unitId: String? = null, map: Map<*, *>? = null) {
        ensureLoader()
        val showAd = buildParams(unitId, map)
        loader?.notifyPageShow(showAd)
        Logger3.log(getTag()) {
            it.append("【pageShow】")
            it.append(describe())
        }
    }

    /**
     * 展示广告；被拦截时直接返回，展示前没有缓存时先触发加载。
     *
     * @param adScene 当前广告展示的场景标识
     * @param unitId 本次展示使用的广告 id，可为空
     * @param map 本次展示的附加参数，可为空
     * @param request 广告元状态，可为空，为空时按 unitId 新建
     * @param options 本次展示的补充参数，可为空
     * @param onAdShown 回调，参数表示本次展示是否被拦截
     */
    fun showAd(
        adScene: String,
        unitId: String? = null,
        map: Map<*, *>? = null,
        request: AdElementState? = null,
        options: AdShowOptions? = null,
        onAdShown: ((isFallback: Boolean) -> Unit)? = null
    ) {
        // The start time is stamped before the interception check, so intercepted calls also
        // update it.
        AdController.instance.setLastStartTime(System.currentTimeMillis())
        setAdScene(adScene)
        // Clears options left by an earlier call, so an intercepted show leaves no options set;
        // the caller's options are applied only after interception passes.
        setShowOptions(null)
        // primaryId is always overwritten with unitId, even on a caller-supplied request. For
        // example, passing a request together with unitId = null leaves that request's primaryId
        // null.
        val showAd = (request ?: AdElementState(unitId)).apply {
            primaryId = unitId
        }
        if (isIntercepted(showAd)) {
            onAdShown?.invoke(true)
            Logger3.log(getTag()) {
                it.append("[show]")
                it.append(describe())
                it.append(" 拦截了")
            }
            return
        }
        // Stored only after interception passes, so getRequest returns the last request that
        // reached the session.
        this.request = showAd
        ensureLoader()
        setShowOptions(options)
        val showAd1 = buildParams(unitId, map)
        if (shouldLoad()) {
            Logger3.logDefault {
                it.append("【show】")
                it.append(describe())
                it.append(" ")
                it.append("展示前没有缓存，调用 load 进行加载")
            }
            loadAd()
        }
        loader?.show(showAd1)

        // false is passed once show has been requested, not once the ad appears; the actual
        // display is reported later through the listener's onAdShow.
        onAdShown?.invoke(false)
        Logger3.log(getTag()) {
            it.append("【show】")
            it.append(describe())
        }
    }
}
