/*
 * Sends Adjust events and logs each step through LogConfig. trackStoredEvent reads an event name
 * from a nested object in the config from AdConfigLoader. It passes the name to trackAdjustEvent,
 * or logs and stops when the name is empty. trackAdjustEvent logs before tracking, then logs
 * either success or the caught exception. Every tag and message fragment comes from StringDecoder.
 */
package unnamed

import android.content.Context
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustEvent
import com.p6phe.co2d3.App

object TrackingLogger {
    @JvmField
    val tagFallback = StringDecoder.decode("", "")

    @JvmField
    val secondaryTag = StringDecoder.decode("", "")

    @JvmField
    val tertiaryTag = StringDecoder.decode("", "")

    @JvmField
    val quaternaryTag = StringDecoder.decode("", "")

    @JvmField
    val quinaryTag = StringDecoder.decode("", "")

    private val preferences by lazy {
        com.blankj.utilcode.util.Utils.getApp()
            .getSharedPreferences(StringDecoder.decode("", ""), Context.MODE_PRIVATE)
    }

    @JvmStatic
    fun trackAdjustEvent(eventName: String) {
        log(StringDecoder.decode("", "")) {
            append(StringDecoder.decode("", "") + eventName + StringDecoder.decode("", ""))
        }
        // Exceptions from building or tracking the event are caught and logged, so they never
        // reach the caller.
        try {
            val event = AdjustEvent(eventName)
            Adjust.trackEvent(event)
            log(StringDecoder.decode("", "")) {
                append(eventName + StringDecoder.decode("", ""))
            }
        } catch (e: Exception) {
            log(StringDecoder.decode("", "")) {
                append(eventName + StringDecoder.decode("", "") + e)
            }
        }
    }

    @JvmStatic
    fun trackStoredEvent() {
        val storedEvent = getConfigString(StringDecoder.decode("", ""))

        if (storedEvent.isEmpty()) {
            log(StringDecoder.decode("", "")) {
                append(StringDecoder.decode("", ""))
            }
            return
        }

        trackAdjustEvent(storedEvent)
    }

    private fun getConfigString(key: String): String {
        // A missing config, nested object or key each yield an empty string, which
        // trackStoredEvent treats as nothing to send.
        val config = AdConfigLoader.readConfig(App.getAppContext()) ?: return ""
        val innerConfig = config.optJSONObject(StringDecoder.decode("", "")) ?: return ""
        return innerConfig.optString(key, "") ?: ""
    }

    private fun log(tag: String?, content: StringBuilder.() -> Unit) {
        // A null or empty tag falls back to tagFallback; otherwise a decoded prefix is put before
        // the tag.
        val resolvedTag = if (tag.isNullOrEmpty()) {
            tagFallback
        } else {
            StringDecoder.decode("", "") + tag
        }
        // The caller's builder lambda runs here to produce the message text.
        val message = buildString(content)
        LogConfig.log(resolvedTag, message)
    }
}
