package unnamed

import android.os.Bundle

/** Hears the ads' paid impressions ([AdValidator.send]). */
interface EventListener {
    fun onEvent(category: String, event: MetricEvent, environment: Bundle)
}
