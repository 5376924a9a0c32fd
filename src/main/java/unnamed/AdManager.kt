/*
 * Single object that holds the launcher's ad slots and their setup. initialize registers one
 * PrimaryHandler and one TimeProvider into the shared lists, then reads slot IDs from
 * AdConfigLoader into adConfig. The interstitial, JS interstitial and drawer native slots are lazy
 * and read their ID from adConfig on first access. So initialize has to run before any slot is
 * touched, or that slot keeps the ID from a default AdConfig3. Log lines go through logInit, which
 * can add a bracketed tag.
 */
package unnamed

import android.app.Application
import android.content.Context
import com.beltalor.master.launcher.R

/** 广告管理器 */
object AdManager {
    val instance: AdManager get() = this

    /** The consent path of [ConsentManager] (1: the dialog must show, 2: not required, 3: given). */
    fun umpStatus(): Int = ConsentManager.status()

    /** Starts the loads that wait for consent: the full-screen page slot and the interstitial session. */
    fun loadAds() {
        // Touching interstitialAd here creates the slot if it does not exist yet, which fixes its
        // ID from the current adConfig.
        interstitialAd.loadAd()
        ConsentAdManager.showConsentDialog(false)
    }

    fun reportEvent(name: String) {
        // If AppCore.track has not been set yet, the access throws
        // UninitializedPropertyAccessException and the event is dropped silently.
        try {
            AppCore.track.report(name)
        } catch (e: UninitializedPropertyAccessException) {
        }
    }

    /** Opens the privacy policy (1) or the terms of service (2). */
    fun openPolicy(context: Context, type: Int) {
        // Any type other than 1 opens the terms of service.
        val url = if (type == 1) R.string.privacy_policy_url else R.string.terms_of_service_url
        PolicyViewModel.openUrl(context, context.getString(url))
    }


    @JvmStatic
    fun prepare() {
    }

    /** 注册提供者并解析广告位配置 */
    fun initialize(application: Application) {

        initProviders()
        adConfig = parseAdConfig(application)
    }

    fun initProviders() {
        registerPrimaryHandler()
        registerTimeProvider()
    }

    fun registerPrimaryHandler() {
        primaryHandlers += PrimaryHandler()
    }

    fun registerTimeProvider() {
        timeProviders += TimeProvider()
    }

    @JvmStatic
    fun releaseAll() {
        releaseFirst()
        releaseSecond()
    }

    @JvmStatic
    fun releaseFirst() {
    }

    @JvmStatic
    fun releaseSecond() {
    }

    /**
     * Any failure, including a null from AdConfigLoader hitting the !!, is logged and yields a
     * default AdConfig3 instead of propagating.
     */
    fun parseAdConfig(application: Application): AdConfig3 {
        return try {
            val adMap = AdConfigLoader.load(application)!!
            AdConfig3(
                adMap.optString(""),
                adMap.optString("nat_2_full"),
                adMap.optString(""),
                adMap.optString("nat_1_1_native"),
                adMap.optString("nat_js_full")
            )
        } catch (ex: Exception) {
            logInit("广告数据解析") { appendParseError(ex) }
            AdConfig3()
        }
    }

    private fun StringBuilder.appendParseError(ex: Exception) {
        append("解析异常，$ex")
    }

    private var adConfig: AdConfig3 = AdConfig3()

    /** 插屏广告位 */
    @get:JvmName("interstitialAd")
    val interstitialAd: InterstitialAd2 by lazy { createInterstitialAd() }

    @JvmStatic
    fun getInterstitialAd(): InterstitialAd2 = interstitialAd


    private fun createInterstitialAd(): InterstitialAd2 {
        return InterstitialAd2(adConfig.interstitialId(), "CT插屏/端内插屏/SF插屏")
    }

    @JvmStatic
    fun destroyInterstitialAd() {
        // Reading interstitialAd creates the slot first if it was never used, so this call can
        // build a slot only to release it.
        interstitialAd.release()
    }


    /** JS层插屏广告位 */
    val jsInterstitialAd: InterstitialAd2 by lazy { createJsInterstitialAd() }


    private fun createJsInterstitialAd(): InterstitialAd2 {
        return InterstitialAd2(adConfig.jsInterstitialId(), "JS插屏")
    }

    /** 应用抽屉Native广告位 */
    @JvmStatic
    val drawerNativeAd: NativeAd2 by lazy { createDrawerNativeAd() }

    private fun createDrawerNativeAd(): NativeAd2 {
        return NativeAd2(adConfig.drawerNativeId(), "应用抽屉native")
    }

    @JvmStatic
    fun releaseDrawerNativeAd() {
        drawerNativeAd.release()
    }

    /** 展示间隔不小于下发的间隔时销毁应用抽屉Native广告 */
    @JvmStatic
    fun destroyDrawerNativeIfDue() {
        // Math.abs keeps the gap non-negative, and the gap is compared in seconds against the
        // interval. For example, a 90 s gap against a 60 s interval makes condition false and the
        // native ad is destroyed, while a 30 s gap against 60 s keeps it.
        val displayedGap = Math.abs(NumberUtils.divide(TimeProvider.intervalMillis(), 1000))
        val delayMin = AdSettings.drawerNativeIntervalSeconds()
        val condition = displayedGap < delayMin
        logInit("应用抽屉Native销毁") {
            appendDrawerNativeInfo(displayedGap, delayMin, condition)
        }
        if (!condition) {
            destroyDrawerNativeAd()
        }
    }

    private fun StringBuilder.appendDrawerNativeInfo(
        displayedGap: Long, delayMin: Int, condition: Boolean
    ) {
        append("应用抽屉native展示间隔:")
        append("时间间隔：${displayedGap}s ")
        append("<")
        append("Ab下发时间间隔: ${delayMin}s")
        if (condition) {
            append("条件成立，不需要销毁")
        } else {
            append("条件不成立，需要销毁")
        }
    }





    fun destroyDrawerNativeAd() {
        drawerNativeAd.destroy()
    }





    /**
     * A null or empty tag adds no prefix, and the caller's builder action then writes the message.
     */
    fun logInit(tag: String?, action: StringBuilder.() -> Unit) {
        Logger3.log("广告管理器初始化", action = {
            if (!tag.isNullOrEmpty()) {
                append("[$tag]")
            }
            action()
        })
    }

    fun isEnabledKey(key: String?): Boolean {
        // A null or empty key returns false without querying AppCore.
        if (!key.isNullOrEmpty()) {
            return AppCore.enabledKeys().contains(key)
        }
        return false
    }

    val primaryHandlers: MutableList<PrimaryHandler> = mutableListOf()

    val timeProviders = mutableListOf<TimeProvider>()

}
