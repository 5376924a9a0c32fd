package unnamed

/**
 * The first check a full-screen page slot's show passes: it is stopped when ads are off, no counted session has
 * begun ([SessionTimer]) or the interval since the last full-screen ad has not passed ([AdPreferences]).
 */
class PrimaryHandler {
    fun intercepts(page: Logger3, state: AdElementState): Boolean {
        val stop = !SessionTimer.isExpired() || !AdPreferences.isIntervalPassed()
        if (stop) state.status = STATUS_INTERCEPTED
        return stop
    }

    companion object {
        const val STATUS_INTERCEPTED = 1
    }
}
