package unnamed

import android.content.Context
import android.content.SharedPreferences

/** Counts the ad SDKs' events of each kind and name, kept in the app's preferences once [initialize] has run. */
class AdEventStore {
    private var prefs: SharedPreferences? = null
    private val counts = HashMap<String, Int>()

    fun initialize(context: Context, config: AdConfig2) {
        prefs = context.getSharedPreferences("ad_events", Context.MODE_PRIVATE)
    }

    @Synchronized
    fun track(eventType: Int, eventName: String, params: Map<String, Any?>) {
        val key = "$eventType:$eventName"
        val count = (prefs?.getInt(key, 0) ?: counts[key] ?: 0) + 1
        counts[key] = count
        prefs?.edit()?.putInt(key, count)?.apply()
    }
}
