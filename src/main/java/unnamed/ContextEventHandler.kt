/*
 * Handles an incoming metric event by recording its name and unit with the shared tracker and then
 * writing a debug log line that joins the name, the unit and the environment bundle.
 */
package unnamed

import android.content.Context
import android.os.Bundle

class ContextEventHandler(@JvmField val context: Context) :
    EventListener {

    override fun onEvent(category: String, event: MetricEvent, environment: Bundle) {
        val decoder = StringDecoder.decoder
        val eventName = event.name
        val eventValue = event.unit
        // The tracker is given the event's unit as the recorded value; category and context are
        // not used here.
        Metriks.tracker.record(eventName, eventValue)
        Logger.debug(
            decoder.decode(byteArrayOf(), byteArrayOf()),
            decoder.decode(byteArrayOf(), byteArrayOf()) + eventName + decoder.decode(byteArrayOf(), byteArrayOf()) +
                eventValue + decoder.decode(byteArrayOf(), byteArrayOf()) + environment
        )
    }

}
