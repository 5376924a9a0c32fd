package unnamed

import android.os.SystemClock

/** Lets one click through per interval. */
class ClickThrottle(private val interval: Long = 500L) {
    private var last = -1L

    fun canClick(): Boolean {
        val now = SystemClock.elapsedRealtime()
        if (last >= 0 && now - last < interval) return false
        last = now
        return true
    }
}
