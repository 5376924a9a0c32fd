package unnamed

import java.util.Calendar

/** Day periods of the ad limits. */
object TimeUtils {
    /** True when [millis] falls on today. */
    @JvmStatic
    fun isCurrentPeriod(millis: Long): Boolean {
        if (millis <= 0L) return false
        val then = Calendar.getInstance().apply { timeInMillis = millis }
        val now = Calendar.getInstance()
        return then.get(Calendar.YEAR) == now.get(Calendar.YEAR) &&
            then.get(Calendar.DAY_OF_YEAR) == now.get(Calendar.DAY_OF_YEAR)
    }
}
