/*
 * Forwards each ad event first to the optional delegate and then to a lazily built AdEventStore,
 * giving both the same mutable map. init hands the context and config to that same store.
 */
package unnamed

import android.content.Context

object AdEventDispatcher : AdEventListener {

    var sDelegate: AdEventListener? = null

    /**
     * Built on first use, whether that is init or the first event.
     */
    private val store by lazy { createStore() }

    private fun createStore(): AdEventStore = AdEventStore()

    override fun onEvent(
        eventType: Int,
        eventName: String,
        params: Map<String, Any?>
    ) {
        if (params is MutableMap) {
            sDelegate?.onEvent(eventType, eventName, params)
            store.track(eventType, eventName, params)
        } else {
            // Listeners expect a mutable map, so read-only maps are copied first
            val copied: MutableMap<String, Any?> = LinkedHashMap(params)
            sDelegate?.onEvent(eventType, eventName, copied)
            store.track(eventType, eventName, copied)
        }
    }

    fun init(context: Context, config: AdConfig2) {
        store.initialize(context, config)
    }
}
