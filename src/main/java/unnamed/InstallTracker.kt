/*
 * Records the first-seen install time in shared preferences and sends analytics events.
 * recordInstallTime reads a stored timestamp. A positive value marks a returning launch and is
 * kept in memory; otherwise the current time is stored and the launch is flagged as first.
 * verifySignature adds fingerprints of the app's first signing signature, plus the caller's value,
 * to one event. The other methods send single events, and reportInstall also reports through
 * InstallReporter.
 */
package unnamed

import android.content.Context
import java.util.Date

object InstallTracker {
    /**
     * Set only by recordInstallTime; stays 0 and false until that runs.
     */
    private var installTimeMillis: Long = 0
    private var isFirstLaunch = false

    fun recordInstallTime(context: Context) {
        val decoder = StringCodec.instance
        val sharedPreferences =
            context.getSharedPreferences(HashCache.instance.computeHash(decoder.decode(byteArrayOf(), byteArrayOf()), context), 0)
        // A null preferences object or a null stored value falls back to 0, which counts as never
        // recorded.
        val installTime = (sharedPreferences?.let { sharedPreferences ->
            PrefsAccess.getValue(
                sharedPreferences,
                HashCache.instance.computeHash(decoder.decode(byteArrayOf(), byteArrayOf()), context),
                0L
            )
        } as Number?)?.toLong() ?: 0L
        // Only a positive timestamp counts as recorded; the log shows the stored install date next
        // to the current date.
        if (installTime > 0) {
            isFirstLaunch = false
            installTimeMillis = installTime
            val logger = Logger2.instance
            val tag = decoder.decode(byteArrayOf(), byteArrayOf())
            logger.log(tag, decoder.decode(byteArrayOf(), byteArrayOf()) + Date(installTime) + decoder.decode(byteArrayOf(), byteArrayOf()) + Date())
            return
        }
        // Both fields are set before persisting, so they hold the new time even when nothing can
        // be stored.
        isFirstLaunch = true
        val currentTimeMillis = System.currentTimeMillis()
        installTimeMillis = currentTimeMillis
        // Without preferences the time is not saved, so the next call again reports a first
        // launch.
        if (sharedPreferences != null) {
            PrefsAccess.putValue(
                sharedPreferences,
                HashCache.instance.computeHash(decoder.decode(byteArrayOf(), byteArrayOf()), context),
                currentTimeMillis
            )
        }
        val logger2 = Logger2.instance
        val tag = decoder.decode(byteArrayOf(), byteArrayOf())
        logger2.log(tag, decoder.decode(byteArrayOf(), byteArrayOf()) + Date(currentTimeMillis))
    }

    fun verifySignature(context: Context, value: String) {
        val decoder = StringCodec.instance
        val signatures = SignatureHelper.getSignatures(context)
        // getOrNull leaves the signature null when none is returned, and fingerprint receives that
        // null as is.
        val signature = signatures.getOrNull(0)
        val event1 = Analytics2.instance.newEvent(decoder.decode(byteArrayOf(), byteArrayOf()))
        val key1 = decoder.decode(byteArrayOf(), byteArrayOf())
        val value1 = SignatureHelper.fingerprint(signature, decoder.decode(byteArrayOf(), byteArrayOf()))
        // Each put is cast back to Action so the calls can chain; the same signature is
        // fingerprinted three times, each with its own decoded argument.
        val event2 = (event1.put(key1, value1) as Action)
        val key2 = decoder.decode(byteArrayOf(), byteArrayOf())
        val value2 = SignatureHelper.fingerprint(signature, decoder.decode(byteArrayOf(), byteArrayOf()))
        val event3 = (event2.put(key2, value2) as Action)
        val key3 = decoder.decode(byteArrayOf(), byteArrayOf())
        // The caller's value is added as a fourth field, then the event is sent.
        val value3 = SignatureHelper.fingerprint(signature, decoder.decode(byteArrayOf(), byteArrayOf()))
        ((event3.put(key3, value3) as Action).put(decoder.decode(byteArrayOf(), byteArrayOf()), value) as Action).send()
    }

    fun sendDebugEvent() {
        Analytics2.instance.newEvent(StringCodec.decode(byteArrayOf(), byteArrayOf())).send()
    }

    fun sendUpdateEvent() {
        Analytics2.instance.newEvent(StringCodec.decode(byteArrayOf(), byteArrayOf())).send()
    }

    fun sendCrashEvent() {
        Analytics2.instance.newEvent(StringCodec.decode(byteArrayOf(), byteArrayOf())).send()
    }

    fun sendSessionEvent() {
        Analytics2.instance.newEvent(StringCodec.decode(byteArrayOf(), byteArrayOf())).send()
    }

    fun reportInstall() {
        Analytics2.instance.newEvent(StringCodec.decode(byteArrayOf(), byteArrayOf())).send()
        // Runs after the analytics event has been sent.
        InstallReporter.instance.report(StringCodec.instance.decode(byteArrayOf(), byteArrayOf()))
    }
}
