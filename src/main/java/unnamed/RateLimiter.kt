/*
 * Throttles requests of one kind per key, keeping a window start and an attempt count in
 * SharedPreferences under hashed keys. tryAcquire first runs validate for network and URL, then
 * checks the listener's type, the seconds elapsed since the window start and the count against the
 * listener's limits. It returns an error code at the first failed check and Blocked("") when all
 * checks pass. The stored values change only through resetWindow, incrementCount and the rollover
 * in ensureWindowStarted, which zeroes both when TimeUtils says lastChecked is outside the current
 * period.
 */
package unnamed

import android.content.Context
import android.content.SharedPreferences

class RateLimiter(val context: Context, key: String) {

    val kind = 1

    val prefs: SharedPreferences = context.getSharedPreferences(
        HashCache.instance.hash(Decoders.decoder.decode(byteArrayOf(), byteArrayOf())),
        Context.MODE_PRIVATE
    )

    val lastCheckedKey: String = HashCache.instance.hash(Decoders.decoder.decode(byteArrayOf(), byteArrayOf()))
    val windowStartKey: String = HashCache.instance.hash("$key${Decoders.decoder.decode(byteArrayOf(), byteArrayOf())}")
    val countKey: String = HashCache.instance.hash("$key${Decoders.decoder.decode(byteArrayOf(), byteArrayOf())}")

    // cached in memory, persisted whenever a new window is started
    var lastChecked: Long = PrefsAccess.read(prefs, lastCheckedKey, 0L) as Long

    /**
     * The JvmName keeps this setter from clashing on the JVM with the private setWindowStart(Long)
     * below.
     */
    @set:JvmName("storeWindowStart") var windowStart: Long
        get() = PrefsAccess.read(prefs, windowStartKey, 0L) as Long
        private set(value) = PrefsAccess.write(prefs, windowStartKey, value)

    /**
     * Renamed for the same clash with the private setCount(Long).
     */
    @set:JvmName("storeCount") var count: Long
        get() = PrefsAccess.read(prefs, countKey, 0L) as Long
        private set(value) = PrefsAccess.write(prefs, countKey, value)

    /**
     * Runs after the property initializers above, so prefs, the keys and lastChecked are already
     * set when the rollover check reads them.
     */
    init {
        ensureWindowStarted()
    }

    fun tryAcquire(
        request: RequestData2
    ): AttemptResult {
        val networkResult =
            validate(request.url)

        if (!networkResult.success)
            return networkResult

        val requestData: BaseAdRequest =
            request.listener ?: return Allowed(
                AdError2.LOAD_ERROR_2002
            )

        /* Type mismatch */
        if (requestData.type != kind)
            return Allowed(
                AdError2.LOAD_ERROR_2012
            )

        // Checked again on every call, so a period boundary crossed while this object lives resets
        // the counters before they are read.
        ensureWindowStarted()

        val start = windowStart

        val limitSeconds = requestData.limits.intervalSeconds

        // Whole seconds, truncated: a window started 29,999 ms ago gives 29, which still fails a
        // 30 s limit with 2010. A window start of 0, as after rollover, gives a very large value
        // and passes.
        val elapsed =
            (System.currentTimeMillis() - start) / 1000

        Logger2.log(
            Decoders.decoder.decode(byteArrayOf(), byteArrayOf()),
            "${Decoders.decoder.decode(byteArrayOf(), byteArrayOf())}${request.url}${Decoders.decoder.decode(byteArrayOf(), byteArrayOf())}$elapsed${Decoders.decoder.decode(byteArrayOf(), byteArrayOf())}${limitSeconds}s"
        )

        /* Too soon since window start */
        if (elapsed < limitSeconds)
            return Allowed(
                AdError2.LOAD_ERROR_2010
            )

        // With maxCount 3, counts 0 to 2 pass and 3 or more fail with 2001. This method only reads
        // the count and never increments it.
        val currentCount = count

        val maxAttempts = requestData.limits.maxCount

        Logger2.log(
            Decoders.decoder.decode(byteArrayOf(), byteArrayOf()),
            "${Decoders.decoder.decode(byteArrayOf(), byteArrayOf())}${request.url}${Decoders.decoder.decode(byteArrayOf(), byteArrayOf())}$currentCount${Decoders.decoder.decode(byteArrayOf(), byteArrayOf())}$maxAttempts"
        )

        /* Exceeded Attempts */
        if (currentCount >= maxAttempts)
            return Allowed(
                AdError2.LOAD_ERROR_2001
            )

        /* Valid Attempt */
        return Blocked("")
    }

    fun ensureWindowStarted() {
        // Within the current period this returns at once and keeps the counters, so only the first
        // call in a new period resets them and saves the new check time.
        if (TimeUtils.isCurrentPeriod(lastChecked))
            return

        Logger2.log(
            Decoders.decode(byteArrayOf(), byteArrayOf()),
            Decoders.decoder.decode(byteArrayOf(), byteArrayOf())
        )

        // clear window start
        setWindowStart()
        // ensure count starts from 0
        setCount()

        lastChecked = System.currentTimeMillis()
        PrefsAccess.write(prefs, lastCheckedKey, lastChecked)
    }

    private fun setWindowStart(value: Long = 0) {
        PrefsAccess.write(prefs, windowStartKey, value)
    }

    private fun setCount(value: Long = 0) {
        PrefsAccess.write(prefs, countKey, value)
    }

    fun resetWindow() {
        windowStart = System.currentTimeMillis()
    }

    fun incrementCount() {
        count += 1
    }

    fun validate(
        url: String
    ): AttemptResult {

        // Connectivity is checked before the URL, so with no network even a blank URL reports 2013
        // rather than 2005.
        if (!NetworkMonitor.isNetworkAvailable(context))
            return Allowed(
                AdError2.LOAD_ERROR_2013
            )

        if (url.isBlank())
            return Allowed(
                AdError2.LOAD_ERROR_2005
            )

        return Blocked("")
    }
}
