package unnamed

/**
 * One ad slot (an ad unit id) as the slot managers hold it: load, readiness, show with the scene's parameters, and
 * the callbacks fanned out to the listeners. It runs over the mediation: a [TrackerSession] of the unit, whose
 * manager ([AdManager5]) loads the unit's waterfall network by network and shows the ad it cached. An empty unit
 * id does nothing.
 */
class AdSession(val adUnitId: String, private val type: AdType2 = AdType2.INTERSTITIAL) {
    private val listeners = ArrayList<AdListener>()
    private var tracker: TrackerSession? = null
    var lastParams: Map<*, *>? = null
        private set

    private fun tracker(): TrackerSession? {
        if (adUnitId.isEmpty()) return null
        return tracker ?: TrackerSession(adUnitId, type).also { session ->
            listeners.forEach { session.addListener(it) }
            tracker = session
        }
    }

    fun addListener(listener: AdListener) {
        if (listeners.contains(listener)) return
        listeners.add(listener)
        tracker?.addListener(listener)
    }

    fun removeListener(listener: AdListener) {
        listeners.remove(listener)
        tracker?.removeListener(listener)
    }

    fun setAdListener(listener: AdListener) = addListener(listener)

    fun isReady(): Boolean = tracker()?.hasFlag(adUnitId) ?: false

    /** Loads the unit through its waterfall; the listeners hear the load or its failure. */
    fun load() {
        val session = tracker() ?: return
        session.postSubmit(session.request)
    }

    /** Shows the cached ad with the scene's parameters; with none cached the show fails to the listeners. */
    fun show(params: Map<*, *>?) {
        val session = tracker() ?: return
        lastParams = params
        val headers = params?.entries?.filter { it.key != null && it.value != null }
            ?.associate { it.key.toString() to it.value!! }
        session.postRequest(session.buildRequest().withHeaders(headers).build())
    }

    fun notifyPageShow(params: Map<*, *>?) {
        lastParams = params
        tracker()?.reportStatus(params?.entries?.associate { it.key.toString() to it.value })
    }

    /** Releases the unit's session; the next load or show starts a new one for the same listeners. */
    fun destroy() {
        listeners.forEach { tracker?.removeListener(it) }
        tracker = null
    }
}
