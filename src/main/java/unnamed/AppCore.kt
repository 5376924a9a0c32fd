/*
 * Holds app-wide dependencies and startup wiring in a singleton. init stores the host's objects in
 * lateinit fields, lets the ad-scene filler populate callbacks, registers a consent listener and
 * seeds ClockSource and RiskControl. init must run before anything reads those fields. The static
 * helpers give server time, the cycle index and a debuggable check. removeAuthProgressMessages
 * clears pending authorization messages on other open activities.
 */
package unnamed

import android.app.Activity
import android.app.Application
import android.content.pm.ApplicationInfo

object AppCore {

    /**
     * The AdSceneFiller fills this list in place during init, and enabledKeys returns it as is.
     */
    val callbacks = mutableListOf<Any>()

    val instance: AppCore get() = this

    /**
     * output and coreModule both return the listener passed to init, so reading either before init
     * throws.
     */
    val output: ActivityResultListener get() = getFromCoreModule

    val coreModule: ActivityResultListener get() = getFromCoreModule

    /** The ad scenes the host switched on ([AdSceneFiller]). */
    fun enabledKeys(): List<Any> = callbacks

    lateinit var application: Application
    lateinit var track: EventTracker2
    lateinit var launcher: Launcher
    lateinit var getFromCoreModule: ActivityResultListener
    lateinit var adScene: AdSceneFiller

    /**
     * Order matters here. The fields are set first and callbacks are filled next. Consent is reset
     * to false before the listener is added, so only a later response can set it to true.
     */
    @JvmStatic
    fun init(
        application: Application,
        track: EventTracker2,
        launcher: Launcher,
        getFromCoreModule: ActivityResultListener,
        fillCoreAppAdScene: AdSceneFiller
    ) {
        this.application = application
        this.track = track
        this.launcher = launcher
        this.getFromCoreModule = getFromCoreModule
        this.adScene = fillCoreAppAdScene
        fillCoreAppAdScene.fill(callbacks)
        registerResponseListener()
        initCore(application)
    }

    // Reports whether the app is debuggable; false before init has run
    fun isInitialized(): Boolean {
        if (!this::application.isInitialized) return false
        // Each call builds and reads a new Lazy, so the debuggable check runs every time instead
        // of being cached.
        return lazy { isDebuggable() }.isLazyTrue()
    }

    private fun Lazy<Boolean>.isLazyTrue(): Boolean = this.value

    @JvmStatic
    fun getCycleIndex(): Int {
        return TimeCalculator.getInstance().cycleIndex(System.currentTimeMillis())
    }

    @JvmStatic
    fun getServerTime(): Long {
        // While ReportLogger is enabled, the server source is skipped and local device time is
        // returned after that choice is logged.
        return if (ReportLogger.isEnabled()) {
            ReportLogger.log("test") {
                appendServerTimeLog()
            }
            System.currentTimeMillis()
        } else {
            ConsentManager.getServerTime()
        }
    }

    private fun isDebuggable(): Boolean {
        return application.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0
    }

    private fun StringBuilder.appendServerTimeLog() {
        this.apply {
            append("获取服务器时间")
            append("：")
            append("使用本地时间")
        }
    }

    @JvmStatic
    fun removeAuthProgressMessages(activity: Activity) {
        // Clears messages on every AuthProgressHolder in ActivityStack except the given activity.
        // Any exception ends the loop silently, which leaves later holders untouched and skips the
        // log.
        try {
            ActivityStack.getActivities().forEach {
                if (it is AuthProgressHolder) {
                    if (it != activity) {
                        it.onGetAuthProgressUtil().removeAllMessage()
                    }
                }
            }
            AuthorizationObserver.log("removeAuthProgressAllMessage") {
                it.appendRemoveAuthLog(activity)
            }
        } catch (_: Exception) {
        }
    }

    private fun StringBuilder.appendRemoveAuthLog(activity: Activity) {
        this.apply {
            val log = "removeAuthProgressAllMessage: $activity : 移除上个Launcher的授权流程消息"
            append(log)
        }
    }

    class SyncCallbackImpl : ConsentResponseListener {
        override fun onResponse() {
            AdSettings.setConsentGiven(true)
        }

        /**
         * Passes server time from ConsentManager into ClockSource, which initCore first seeded
         * with local time.
         */
        override fun onServerTimeUpdate(serverTimeMs: Long) {
            ClockSource.setServerTime(serverTimeMs)
        }
    }

    fun registerResponseListener() {
        AdSettings.setConsentGiven(false)
        ConsentManager.addListener(SyncCallbackImpl())
    }

    fun initCore(application: Application) {
        val now = System.currentTimeMillis()
        ClockSource.setLocalTime(now)
        RiskControl.init(application)
    }
}
