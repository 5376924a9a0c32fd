package unnamed

import android.os.Bundle
import java.util.concurrent.CopyOnWriteArrayList

/** Hands an ad's paid impression ([MetricEvent]) to the listeners registered for it, under the network's name. */
object AdValidator {
    private val listeners = CopyOnWriteArrayList<EventListener>()

    @JvmStatic
    fun addListener(listener: EventListener) {
        listeners.addIfAbsent(listener)
    }

    @JvmStatic
    fun removeListener(listener: EventListener) {
        listeners.remove(listener)
    }

    @JvmStatic
    fun send(network: String, event: MetricEvent) {
        val environment = Bundle().apply { putString("network", network) }
        listeners.forEach { it.onEvent(network, event, environment) }
    }
}
