/*
 * Tracks one ad request and relays its lifecycle to an AdEventListener sink. Atomic flags make
 * sure onLoaded and onClosed reach the sink at most once each, and the reported flag does the same
 * for onLoadFailed. markSent stamps the send time for eventName, reports the impression,
 * optionally sends a MetricEvent and refreshes revenue state. retryWithBackoff keeps at most one
 * pending action on the main looper, using delays that double with each attempt. Subclasses can
 * override isEnabled, onLoadSuccess2 and logAndFinish.
 */
package unnamed

import android.os.Handler
import android.os.Looper
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.math.pow

abstract class TrackerBase(
    val sink: AdEventListener,
    val params: AdRequest
) {
    /**
     * Compared with AdType2.defaultType().key in completeIfReady to decide whether closing may
     * also emit onLoaded.
     */
    val category = params.params.client.key
    val url = params.params.url
    /**
     * Key into lastSentTimes, and the default placement in sendRequest.
     */
    val eventName = params.bidResponse

    /**
     * Set by markSent and cleared by dispatch and completeIfReady; isWithinWindow returns false
     * while it is unset.
     */
    var recorded = false
    /**
     * Shared by markLoaded, dispatchStart and completeIfReady, so a single compareAndSet on
     * dispatched decides who emits onLoaded.
     */
    val loaded = AtomicBoolean(false)
    val dispatched = AtomicBoolean(false)
    val finished = AtomicBoolean(false)
    /**
     * Bound to the main looper, so retried actions run on the main thread.
     */
    val handler = Handler(Looper.getMainLooper())
    /**
     * Holds the one scheduled retry; each new schedule removes the previous one first.
     */
    var pendingRetry: Runnable? = null
    /**
     * Incremented before the limit check in retryWithBackoff.
     */
    var retryCount = 0
    val maxRetries = 3
    /**
     * 5 minutes = 300000 ms, the span used by isWithinWindow.
     */
    val windowMillis = TimeUnit.MINUTES.toMillis(5)
    val lastSentTimes = HashMap<String, Long>()

    fun cancelPending() {
        val tag = StringObfuscator.decode(byteArrayOf(), byteArrayOf())
        val decoder = StringObfuscator.decoder
        val builder = StringBuilder()
            .append(decoder.decode(byteArrayOf(), byteArrayOf())).append(eventName)
            .append(' ').append(category)
        DebugLog.log(tag, DecodedMessage.build(decoder, byteArrayOf(), byteArrayOf(), builder))
        // Only removes the callback; pendingRetry keeps its reference.
        pendingRetry?.let(handler::removeCallbacks)
    }

    /**
     * Clears recorded, reports the show failure, then records and clears revenue state for url.
     */
    fun dispatch(error: AdLoadError) {
        recorded = false
        sink.onShowFailed(params, error)
        refreshState()
    }

    /**
     * After logging, hands off to markSent, so an impression, an optional metric and a state
     * refresh follow.
     */
    open fun onLoadSuccess2(tag: String, reason: String) {
        val decoder = StringObfuscator.decoder
        DebugLog.log(
            decoder.decode(byteArrayOf(), byteArrayOf()),
            "$tag $reason $category${decoder.decode(byteArrayOf(), byteArrayOf())}"
        )
        markSent()
    }

    fun reportOnce(tag: String, reason: String, error: AdLoadError) {
        val decoder = StringObfuscator.decoder
        DebugLog.log(
            decoder.decode(byteArrayOf(), byteArrayOf()),
            "$tag $reason $category${decoder.decode(byteArrayOf(), byteArrayOf())}$error"
        )
        // Only the first failure reaches onLoadFailed; later calls only log.
        if (!reported) {
            reported = true
            sink.onLoadFailed(params, error)
        }
    }

    var reported = false

    fun retryWithBackoff(action: () -> Unit) {
        // Without a network the method returns before incrementing retryCount, so offline calls
        // use up no attempts.
        if (!NetworkMonitor.isNetworkAvailable(params.context)) {
            val decoder = StringObfuscator.decoder
            val tag = decoder.decode(byteArrayOf(), byteArrayOf())
            InfoLogger.write(
                StringBuilder()
                    .append(decoder.decode(byteArrayOf(), byteArrayOf())).append(eventName)
                    .append(' ').append(category),
                decoder.decode(byteArrayOf(), byteArrayOf()),
                DebugLog,
                tag
            )
            return
        }
        // Attempts 1 to 3 are scheduled; from the fourth call on it only logs, and retryCount
        // keeps growing.
        if (++retryCount > maxRetries) {
            val decoder = StringObfuscator.decoder
            val tag = decoder.decode(byteArrayOf(), byteArrayOf())
            InfoLogger.write(
                StringBuilder()
                    .append(decoder.decode(byteArrayOf(), byteArrayOf())).append(eventName)
                    .append(' ').append(category)
                    .append(decoder.decode(byteArrayOf(), byteArrayOf())).append(retryCount),
                decoder.decode(byteArrayOf(), byteArrayOf()),
                DebugLog,
                tag
            )
            return
        }

        // Exponential backoff: 2^retryCount seconds.
        val delay = 2.0.pow(retryCount.toDouble()).toLong()
        val decoder = StringObfuscator.decoder
        val tag = decoder.decode(byteArrayOf(), byteArrayOf())
        val builder = StringBuilder()
            .append(decoder.decode(byteArrayOf(), byteArrayOf())).append(eventName)
            .append(' ').append(category)
            .append(decoder.decode(byteArrayOf(), byteArrayOf())).append(retryCount)
            .append(decoder.decode(byteArrayOf(), byteArrayOf())).append(delay)
        DebugLog.log(tag, DecodedMessage.build(decoder, byteArrayOf(), byteArrayOf(), builder))
        // Attempt 1 gives 2^1 = 2 s (2000 ms), attempt 2 gives 4 s and attempt 3 gives 8 s.
        val actionDelay = TimeUnit.SECONDS.toMillis(delay)

        // Cancels any earlier pending action, so only the latest one runs.
        pendingRetry?.let(handler::removeCallbacks)
        pendingRetry = Runnable { action() }
        handler.postDelayed(pendingRetry!!, actionDelay)
    }

    /**
     * The log line includes this instance's hashCode before completion is attempted.
     */
    open fun logAndFinish(tag: String, reason: String) {
        val decoder = StringObfuscator.decoder
        DebugLog.log(
            decoder.decode(byteArrayOf(), byteArrayOf()),
            "$tag $reason $category${decoder.decode(byteArrayOf(), byteArrayOf())}${hashCode()}"
        )
        completeIfReady()
    }

    /**
     * Logs the error, then follows the same failure path as dispatch.
     */
    fun failWith(tag: String, reason: String, error: AdLoadError) {
        val decoder = StringObfuscator.decoder
        DebugLog.log(
            decoder.decode(byteArrayOf(), byteArrayOf()),
            "$tag $reason $category${decoder.decode(byteArrayOf(), byteArrayOf())}$error"
        )
        dispatch(error)
    }

    /**
     * Gates sendRequest inside markSent; the default is on.
     */
    open fun isEnabled() = true

    fun isWithinWindow(): Boolean {
        if (!recorded) return false
        // A missing entry defaults to now, so the difference is 0 and the check passes. If the
        // send happened at T, T+4 min gives 240000 < 300000 (true) and T+6 min gives false.
        val lastSent = lastSentTimes[eventName] ?: System.currentTimeMillis()
        return System.currentTimeMillis() - lastSent < windowMillis
    }

    fun completeIfReady() {
        recorded = false
        // For the default type, an onLoaded not yet sent goes out before onClosed, but only if
        // markLoaded has set loaded.
        if (category == AdType2.defaultType().key) {
            if (loaded.get() && dispatched.compareAndSet(false, true)) {
                sink.onLoaded(params)
            }
        }

        // onClosed fires at most once no matter how often this method runs.
        if (finished.compareAndSet(false, true)) {
            sink.onClosed(params)
        }
    }

    /**
     * The timestamp and flag are set before the sink sees the impression, so isWithinWindow
     * already holds inside that callback.
     */
    fun markSent() {
        recorded = true
        lastSentTimes[eventName] = System.currentTimeMillis()
        sink.onImpression(params)
        if (isEnabled()) sendRequest()
        refreshState()
        AdEventReporter.recordDisplay(params)
    }

    /**
     * Emits onLoaded without setting loaded, so completeIfReady will not treat the ad as loaded.
     */
    fun dispatchStart() {
        if (dispatched.compareAndSet(false, true)) {
            sink.onLoaded(params)
        }
    }

    /**
     * Sets loaded before the shared compareAndSet, so completeIfReady can see it.
     */
    fun markLoaded() {
        loaded.set(true)
        if (dispatched.compareAndSet(false, true)) {
            sink.onLoaded(params)
        }
    }

    /**
     * Records revenue for url using params.millis, then clears that url's key.
     */
    fun refreshState() {
        AdExtraParameters.recordRevenue(url, params.millis)
        AdExtraParameters.clearKey(url)
    }

    /**
     * Builds a MetricEvent from the request and passes it to AdValidator under params.adType.
     */
    fun sendRequest() {
        var name = StringObfuscator.decode(byteArrayOf(), byteArrayOf())
        var placement = eventName
        var service = params.placement
        val decoder = StringObfuscator.decoder
        val extra = params.getBundleString(decoder.decode(byteArrayOf(), byteArrayOf()))

        // For this one adType, the name, placement and service come from params.placement and
        // bundle values instead of the defaults.
        if (params.adType == decoder.decode(byteArrayOf(), byteArrayOf())) {
            name = params.placement
            placement = params.getBundleString(decoder.decode(byteArrayOf(), byteArrayOf()))
            service = params.getBundleString(decoder.decode(byteArrayOf(), byteArrayOf()))
        }

        // Excluded requests are logged and send nothing.
        if (AdExtraParameters.isExcluded(params)) {
            DebugLog.log(
                decoder.decode(byteArrayOf(), byteArrayOf()),
                decoder.decode(byteArrayOf(), byteArrayOf())
            )
            return
        }

        // The event's provider is the client, its type is params.seconds and its unit is
        // params.millis.
        val event = MetricEvent(
            name = name,
            placement = placement,
            service = service,
            provider = params.params.client,
            type = params.seconds,
            unit = params.millis,
            extra = extra,
        )
        DebugLog.log(
            decoder.decode(byteArrayOf(), byteArrayOf()),
            decoder.decode(byteArrayOf(), byteArrayOf()) + event
        )
        AdValidator.send(params.adType, event)
    }
}
