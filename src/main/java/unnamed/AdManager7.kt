/*
 * Keeps one AdSession for the configured ad unit, relays its callbacks to every grouped listener
 * and records show and close times in AdPreferences. dismiss(true) drops the current session;
 * after that, if consent allows ad requests, dismiss creates a session when there is none and
 * loads it. loadAd checks SessionTimer and AdPreferences before asking the session to show, and
 * reports the readiness read just before show. Because closing an ad calls dismiss(false), the
 * next ad starts loading after each close.
 */
package unnamed

import com.lorrotra.ump.UmpDialogShowUtil

/**
 * 广告聚合组件
 * 仅通过session调用, 支持组装监听器
 */
internal object AdManager7 {

    /**
     * Null until dismiss creates a session and again after releaseSession; while null,
     * startSession does nothing and isReady is false.
     */
    private var session: AdSession? = null
    private val TAG = StringDecoder.decode("", "")

    /**
     * 组装监听器, 注入session, 将回调转发给listenerMap中的监听器
     */
    private val listener = object : AdListener {
        override fun onAdLoadFailed(adInfo: AdInfo, error: AdLoadError) {
            StringDecoder.decode("", "").logD {
                append(
                    StringDecoder.decode("", "") + adInfo.id
                            + StringDecoder.decode("", "") + error.code + "-" + error.message
                )
            }
            // Each failure is passed to every listener of every group, in the HashMap's iteration
            // order.
            listenerMap.forEachListener { it.onAdLoadFailed(adInfo, error) }
        }

        override fun onAdShowFailed(adInfo: AdInfo, error: AdLoadError) {
            StringDecoder.decode("", "").logD {
                append(
                    StringDecoder.decode("", "") + adInfo.id
                            + StringDecoder.decode("", "") + error.code + "-" + error.message
                )
            }
            listenerMap.forEachListener { it.onAdShowFailed(adInfo, error) }
        }

        override fun onAdLoaded(adInfo: AdInfo) {
            StringDecoder.decode("", "").logD { append(StringDecoder.decode("", "") + adInfo.id) }
            listenerMap.forEachListener { it.onAdLoaded(adInfo) }
        }

        override fun onAdShow(adInfo: AdInfo) {
            StringDecoder.decode("", "").logD { append(StringDecoder.decode("", "") + adInfo.id) }
            // The show time is stored here and overwritten by the close time in onAdClose.
            AdPreferences.setLastShownTime(System.currentTimeMillis())
            listenerMap.forEachListener { it.onAdShow(adInfo) }
        }

        override fun onAdClicked(adInfo: AdInfo) {
            StringDecoder.decode("", "").logD { append(StringDecoder.decode("", "") + adInfo.id) }
            listenerMap.forEachListener { it.onAdClicked(adInfo) }
        }

        override fun onAdClose(adInfo: AdInfo) {
            // dismiss(false) keeps the existing session and loads it again, and this happens
            // before listeners hear of the close.
            dismiss(false)
            StringDecoder.decode("", "").logD { append(StringDecoder.decode("", "") + adInfo.id) }
            AdPreferences.setLastShownTime(System.currentTimeMillis())
            listenerMap.forEachListener { it.onAdClose(adInfo) }
        }

        // This callback is neither logged nor forwarded.
        override fun onLoadingClose(reason: Int) {}
    }

    /**
     * 按key分组的监听器
     */
    private val listenerMap: HashMap<String, List<AdListener>> = HashMap()

    /**
     * 创建session, 注入监听器, 不启动
     */
    private fun createSession(): AdSession? {
        val adUnitId = ConfigProvider.get().adUnitId
        // An empty ad unit id leaves the session null, so later load and show calls are skipped.
        if (adUnitId.isEmpty()) return null
        // Attaching the relay here means every session this object creates reports to listenerMap.
        return AdSession(adUnitId).apply { addListener(listener) }
    }

    /**
     * 释放session, 反注入监听器
     */
    private fun releaseSession() {
        // The relay is detached before the reference is dropped, so the old session no longer
        // reaches listenerMap.
        session?.removeListener(listener)
        session = null
    }

    /**
     * 启动session
     */
    fun startSession() {
        session?.load()
    }

    /**
     * 状态查询, 仅查询session就绪态, 不含SessionTimer检查
     */
    @JvmStatic
    val isReady get() = session?.isReady() == true

    /**
     * 封装-session联动操作
     * release=true时先释放session, 需要时创建session, 最后调用show
     */
    @JvmStatic
    fun dismiss(release: Boolean) {
        if (release) {
            releaseSession()
        }
        // The release above has already happened, so dismiss(true) without consent leaves no
        // session at all.
        if (!UmpDialogShowUtil.canRequestAds()) return
        if (session == null) {
            session = createSession() // 仅创建, 不启动
        }
        session?.load()
    }

    /**
     * 封装session的加载
     */
    @JvmStatic
    fun loadAd(bundle: Map<String, Any>): Boolean {
        //前置check显示时间-规则
        if (!SessionTimer.isExpired()) {
            TAG.logD { append(StringDecoder.decode("", "")) }
            return false
        }
        // 前置校验配置-状态
        if (!AdPreferences.isAdsEnabled()) {
            TAG.logD { append(StringDecoder.decode("", "")) }
            return false
        }
        // Readiness is read before show; a null session gives false here and the show call below
        // is skipped.
        val lastState = isReady
        //执行具体的loadAd
        session?.show(bundle)
        return lastState
    }

    private fun Map<String, List<AdListener>>.forEachListener(function: (AdListener) -> Unit) {
        if (isEmpty()) return
        values.forEach { list ->
            if (list.isEmpty()) return@forEach
            list.forEach { function(it) }
        }
    }
}
