package unnamed

import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArraySet

/** The extra values handed on with each ad unit's requests ([AdExtraParameters]), kept per unit. */
class ParameterRelay {
    private val values = ConcurrentHashMap<String, CopyOnWriteArraySet<String>>()

    fun put(adUnitId: String, value: String) {
        values.getOrPut(adUnitId) { CopyOnWriteArraySet() }.add(value)
    }

    fun contains(adUnitId: String, value: String): Boolean = values[adUnitId]?.contains(value) == true

    fun remove(adUnitId: String, value: String) {
        values[adUnitId]?.remove(value)
    }

    fun clear(adUnitId: String) {
        values.remove(adUnitId)
    }
}
