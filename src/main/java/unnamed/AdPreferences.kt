package unnamed

import com.tencent.mmkv.MMKV

/**
 * The full-screen slots' stored state: the time the last one was shown, and the rule that the next may show only
 * when ads are on ([AdSettings]) and the configured interval has passed since then.
 */
object AdPreferences {
    private const val KEY_LAST_SHOW = "ad_last_show_time"
    private var store: MMKV? = null

    private fun prefs(): MMKV = store ?: MMKV.mmkvWithID("ad_prefs").also { store = it }

    @JvmStatic
    fun getLastShowTime(): Long = prefs().getLong(KEY_LAST_SHOW, 0L)

    @JvmStatic
    fun setLastShownTime(time: Long) {
        prefs().encode(KEY_LAST_SHOW, time)
    }

    @JvmStatic
    fun setLastShowTime(time: Long) = setLastShownTime(time)

    @JvmStatic
    fun saveLastShowTime(time: Long) = setLastShownTime(time)

    @JvmStatic
    fun isIntervalPassed(): Boolean {
        if (!AdSettings.isEnabled()) return false
        val interval = AdSettings.getInstance().showIntervalSeconds * 1000L
        return System.currentTimeMillis() - getLastShowTime() >= interval
    }

    @JvmStatic
    fun isAdsEnabled(): Boolean = isIntervalPassed()

    @JvmStatic
    fun isAllowed(): Boolean = isIntervalPassed()

    @JvmStatic
    fun canShow(): Boolean = isIntervalPassed()

    /** Drops the open store; the next access opens it again. */
    fun release() {
        store = null
    }
}
