package unnamed

import com.tencent.mmkv.MMKV

/** Counts days from the app's first run: [cycleIndex] is 0 on the first day, 1 on the next, and so on. */
class TimeCalculator private constructor() {
    private val store: MMKV by lazy { MMKV.mmkvWithID("time_calculator") }

    fun firstRunTime(now: Long = System.currentTimeMillis()): Long {
        val first = store.getLong(KEY_FIRST_RUN, 0L)
        if (first != 0L) return first
        store.encode(KEY_FIRST_RUN, now)
        return now
    }

    fun cycleIndex(now: Long): Int = ((now - firstRunTime(now)) / DAY_MILLIS).toInt().coerceAtLeast(0)

    companion object {
        private const val KEY_FIRST_RUN = "first_run_time"
        private const val DAY_MILLIS = 24 * 60 * 60 * 1000L
        private val shared by lazy { TimeCalculator() }

        @JvmStatic
        fun getInstance(): TimeCalculator = shared
    }
}
