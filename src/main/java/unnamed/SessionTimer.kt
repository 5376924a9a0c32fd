package unnamed

/**
 * The display-time rule of the full-screen slots: an interstitial may show only once the user has been in a
 * session the app counts (a popup opened from a reminder sets the default flag, a feature run such as a scan or a
 * boost sets the secondary flag). Each flag is set once per process.
 */
object SessionTimer {
    private const val TAG = "SessionTimer"
    private var defaultFlag = false
    private var secondaryFlag = false
    private var startedAt = 0L

    @JvmStatic
    fun ensureDefaultFlags() {
        if (defaultFlag) return
        defaultFlag = true
        markStarted()
    }

    @JvmStatic
    fun ensureSecondaryFlagEnabled() {
        if (secondaryFlag) return
        secondaryFlag = true
        markStarted()
    }

    private fun markStarted() {
        if (startedAt == 0L) startedAt = System.currentTimeMillis()
    }

    /** True once a counted session has begun, so the slot's display time has come. */
    @JvmStatic
    fun isExpired(): Boolean = defaultFlag || secondaryFlag

    @JvmStatic
    fun isExpiredWithLog(): Boolean = isExpired().also { expired ->
        DebugLog.log(TAG) { append("session started at $startedAt, expired=$expired") }
    }

    @JvmStatic
    fun reset() {
        defaultFlag = false
        secondaryFlag = false
        startedAt = 0L
    }
}
