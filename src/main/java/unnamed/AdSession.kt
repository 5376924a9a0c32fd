package unnamed

import java.util.concurrent.CopyOnWriteArrayList

/**
 * One full-screen ad slot (an ad unit id) as the slot managers hold it: load, readiness, show with the scene's
 * parameters, and the callbacks fanned out to the listeners. The networks' adapters of the mediation are not in
 * the build yet, so a load ends in the load-failed callback with [AdError2.ERROR_CODE_2001].
 */
class AdSession(val adUnitId: String) {
    private val listeners = CopyOnWriteArrayList<AdListener>()
    private var loaded: AdInfo? = null
    private var loading = false
    private var destroyed = false
    var lastParams: Map<*, *>? = null
        private set

    fun addListener(listener: AdListener) {
        if (!listeners.contains(listener)) listeners.add(listener)
    }

    fun removeListener(listener: AdListener) {
        listeners.remove(listener)
    }

    fun setAdListener(listener: AdListener) = addListener(listener)

    fun isReady(): Boolean = !destroyed && loaded != null

    fun load() {
        if (destroyed || adUnitId.isEmpty() || loading || loaded != null) return
        loading = true
        val info = AdInfo(adUnitId)
        MainHandler.post {
            loading = false
            val error = AdLoadError(NO_NETWORK_MESSAGE, AdError2.ERROR_CODE_2001)
            listeners.forEach { it.onAdLoadFailed(info, error) }
        }
    }

    /** Shows the loaded ad with the scene's parameters; with none loaded the show fails. */
    fun show(params: Map<*, *>?) {
        if (destroyed || adUnitId.isEmpty()) return
        lastParams = params
        val ad = loaded
        if (ad == null) {
            val error = AdLoadError(NOT_READY_MESSAGE, AdError2.ERROR_CODE_2003)
            listeners.forEach { it.onAdShowFailed(AdInfo(adUnitId), error) }
            return
        }
        loaded = null
        listeners.forEach { it.onAdShow(ad) }
    }

    fun notifyPageShow(params: Map<*, *>?) {
        lastParams = params
    }

    fun destroy() {
        destroyed = true
        loaded = null
        listeners.clear()
    }

    companion object {
        const val NO_NETWORK_MESSAGE = "no network"
        const val NOT_READY_MESSAGE = "ad not ready"
    }
}
