/*
 * Keeps a single ad session and passes its callbacks on to listeners grouped by owner. refresh
 * creates and loads a session when the consent check allows it, and requestAd allows a show only
 * if the session timer and stored preferences permit it. The nested dispatcher is attached to each
 * new session; it logs every event, reloads after a close and records show times before forwarding
 * the event to every registered listener.
 */
package unnamed

import com.lorrotra.ump.UmpDialogShowUtil

public object AdManager3 {
    val logTag = StringDecoder.decode("", "")

    var session: AdSession? = null

    /**
     * Listeners are keyed by owner; register skips a listener already in that owner's list, and
     * unregister drops the owner's whole list.
     */
    val listeners = HashMap<Any, MutableList<AdListener>>()

    val dispatcher = AdListenerDispatcher()

    fun dispose() {
        session?.destroy()
    }

    fun isReady(): Boolean {
        val s = session ?: return false
        return s.isReady()
    }

    /**
     * A forced refresh discards the current session first, so a new one is created and loaded;
     * otherwise the existing session is loaded again.
     */
    fun refresh(force: Boolean) {
        if (force) closeSession()
        if (!UmpDialogShowUtil.canRequestAds()) return
        // createSession yields null when the ad unit id is empty, which leaves session null so the
        // load below is skipped.
        if (session == null) session = createSession()
        session?.load()
    }

    fun release() {
        closeSession()
    }

    fun register(owner: Any, listener: AdListener) {
        val list = listeners.getOrPut(owner) { mutableListOf() }
        if (!list.contains(listener)) list.add(listener)
    }

    fun requestAd(trigger: Map<String, Any>?): Boolean {
        if (!SessionTimer.isExpiredWithLog()) {
            DebugLog.w(logTag) { builder -> builder.append(StringDecoder.decode("", "")) }
            return false
        }
        if (!AdPreferences.isAllowed()) {
            DebugLog.w(logTag) { builder -> builder.append(StringDecoder.decode("", "")) }
            return false
        }

        // Readiness is read before show is called, and show is attempted even when the session is
        // not ready; the caller gets that earlier readiness value.
        val ready = isReady()
        session?.show(trigger)
        return ready
    }

    fun unregister(owner: Any) {
        if (listeners.containsKey(owner)) {
            listeners.remove(owner)
        }
    }

    /**
     * Detaches the dispatcher so the old session's callbacks no longer reach listeners, then drops
     * the reference.
     */
    fun closeSession() {
        session?.let { oldSession ->
            oldSession.removeListener(dispatcher)
        }
        session = null
    }

    fun createSession(): AdSession? {
        val configId = ConfigProvider.current().adUnitId()
        if (configId.isEmpty()) return null
        val newSession = AdSession(configId)
        newSession.addListener(dispatcher)
        return newSession
    }

    class AdListenerDispatcher : AdListener {
        override fun onAdClicked(info: AdInfo) {
            DebugLog.w(StringDecoder.decode("", "")) { builder ->
                builder.append(StringDecoder.decode("", "") + info.adId())
            }
            forEachListener { it.onAdClicked(info) }
        }

        override fun onAdClose(info: AdInfo) {
            DebugLog.w(StringDecoder.decode("", "")) { builder ->
                builder.append(StringDecoder.decode("", "") + info.adId())
            }
            // Passing false keeps the current session and loads it again, so the next ad is
            // prepared after one closes.
            refresh(false)
            AdPreferences.setLastShowTime(System.currentTimeMillis())
            forEachListener { it.onAdClose(info) }
        }

        override fun onAdLoadFailed(info: AdInfo, error: AdLoadError) {
            DebugLog.w(StringDecoder.decode("", "")) { builder ->
                builder.append(
                    StringDecoder.decode("", "") + info.adId() +
                        StringDecoder.decode("", "") + error.code + "" + error.message
                )
            }
            forEachListener { it.onAdLoadFailed(info, error) }
        }

        override fun onAdLoaded(info: AdInfo) {
            DebugLog.w(StringDecoder.decode("", "")) { builder ->
                builder.append(StringDecoder.decode("", "") + info.adId())
            }
            forEachListener { it.onAdLoaded(info) }
        }

        override fun onAdShow(info: AdInfo) {
            DebugLog.w(StringDecoder.decode("", "")) { builder ->
                builder.append(StringDecoder.decode("", "") + info.adId())
            }
            AdPreferences.setLastShowTime(System.currentTimeMillis())
            forEachListener { it.onAdShow(info) }
        }

        override fun onAdShowFailed(info: AdInfo, error: AdLoadError) {
            DebugLog.w(StringDecoder.decode("", "")) { builder ->
                builder.append(
                    StringDecoder.decode("", "") + info.adId() +
                        StringDecoder.decode("", "") + error.code + "" + error.message
                )
            }
            forEachListener { it.onAdShowFailed(info, error) }
        }

        override fun onLoadingClose(sessionId: Int) {}

        fun forEachListener(block: (AdListener) -> Unit) {
            if (listeners.isEmpty()) return
            // The map values are copied to a list first, while each owner's inner list is iterated
            // directly.
            val lists = listeners.values.toList()
            if (lists.isEmpty()) return
            for (sources in lists) {
                if (sources.isEmpty()) continue
                for (source in sources) {
                    block(source)
                }
            }
        }
    }
}
