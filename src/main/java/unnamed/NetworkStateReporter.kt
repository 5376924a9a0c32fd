package unnamed

import android.content.Context

/** Reports each change of the connection that [NetworkMonitor] hears as an analytics event. */
object NetworkStateReporter : NetworkListener {
    @JvmStatic
    fun start(context: Context) {
        NetworkMonitor.addListener(this)
    }

    override fun onNetworkChanged(isAvailable: Boolean, networkType: String) {
        EventLogger.getInstance().event("network_change")
            .addParam("available", isAvailable)
            .addParam("type", networkType)
            .send()
    }
}
