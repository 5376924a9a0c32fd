/*
 * Gates and drives one ad session. showAd refuses to show until a session timer expires and a
 * minimum interval has passed. showConsentDialog creates the session lazily, only when
 * UmpDialogShowUtil.canRequestAds() allows it, and then loads it. A private AdEventDispatcher is
 * attached to each created session; it logs the click, close, load and show callbacks and forwards
 * them to the lists held in listeners. releaseSession detaches that dispatcher before dropping the
 * session.
 */
package unnamed

import com.lorrotra.ump.UmpDialogShowUtil

object ConsentAdManager {
    private val logTag = StringDecoder.decode("", "")

    /**
     * Null until showConsentDialog creates it, and stays null if the ad unit id is empty.
     */
    private var session: AdSession? = null
    /**
     * A single shared instance, so removeListener in releaseSession detaches the same object that
     * addListener attached.
     */
    private val eventListener = AdEventDispatcher()

    @JvmStatic
    fun isReady(): Boolean = session?.isReady() ?: false

    @JvmStatic
    fun showAd(key: Map<Any, Any>): Boolean {
        // Both gates must pass. Each refusal logs and returns false without touching the session.
        if (!SessionTimer.isExpired()) {
            DebugLog.log(logTag) { append(StringDecoder.decode("", "")) }
            return false
        }
        if (!AdPreferences.isIntervalPassed()) {
            DebugLog.log(logTag) { append(StringDecoder.decode("", "")) }
            return false
        }
        // Readiness is read before show, so the result reports whether an ad was ready at call
        // time. show is still called on a non-null session that is not ready.
        val ready = isReady()
        session?.show(key)
        return ready
    }

    @JvmStatic
    fun showConsentDialog(resetSession: Boolean) {
        // With true, the old session is detached and a new one is created below, provided ads can
        // be requested.
        if (resetSession) {
            releaseSession()
        }
        // When ads cannot be requested, nothing is created or loaded, and a session released above
        // stays null.
        if (!UmpDialogShowUtil.canRequestAds()) {
            return
        }
        if (session == null) {
            session = createSession()
        }
        session?.load()
    }

    private var listeners = HashMap<Any, List<AdListener>>()

    /**
     * Inline, so the action runs directly for each listener in every list. An empty map or empty
     * list is skipped.
     */
    private inline fun dispatchToListeners(action: AdListener.() -> Unit) {
        if (listeners.isEmpty()) return
        val items = listeners.values
        if (items.isEmpty()) return

        for (each in items) {
            if (each.isEmpty()) continue
            for (listener in each) {
                action(listener)
            }
        }
    }

    fun createSession(): AdSession? {
        val id = ConfigProvider.getInstance().adUnitId
        // An empty ad unit id gives no session, so isReady then returns false and showAd shows
        // nothing.
        if (id.isEmpty()) return null
        return AdSession(id).apply {
            addListener(eventListener)
        }
    }

    fun releaseSession() {
        session?.removeListener(eventListener)
        session = null
    }

    fun notifySession() {
        session?.load()
    }

    private class AdEventDispatcher : AdListener {
        override fun onAdClicked(info: AdInfo) {
            DebugLog.log(StringDecoder.decode("", "")) {
                append(StringDecoder.decode("", "") + info.adId)
            }
            dispatchToListeners {
                onAdClicked(info)
            }
        }

        override fun onAdClose(info: AdInfo) {
            // Passing false keeps the current session and loads the next ad into it after a close.
            showConsentDialog(false)
            DebugLog.log(StringDecoder.decode("", "")) {
                append(StringDecoder.decode("", "") + info.adId)
            }
            // Saves the close time as the last show time, just as onAdShow saves the show time.
            AdPreferences.saveLastShowTime(System.currentTimeMillis())
            dispatchToListeners {
                onAdClose(info)
            }
        }

        override fun onAdLoadFailed(info: AdInfo, error: AdLoadError) {
            DebugLog.log(StringDecoder.decode("", "")) {
                append(StringDecoder.decode("", ""))
                append(info.adId)
                append(StringDecoder.decode("", ""))
                append(error.code)
                append("-")
                append(error.message)
            }
            dispatchToListeners {
                onAdLoadFailed(info, error)
            }
        }

        override fun onAdLoaded(info: AdInfo) {
            DebugLog.log(StringDecoder.decode("", "")) {
                append(StringDecoder.decode("", "") + info.adId)
            }
            dispatchToListeners {
                onAdLoaded(info)
            }
        }

        override fun onAdShow(info: AdInfo) {
            DebugLog.log(StringDecoder.decode("", "")) {
                append(StringDecoder.decode("", "") + info.adId)
            }
            AdPreferences.saveLastShowTime(System.currentTimeMillis())
            dispatchToListeners {
                onAdShow(info)
            }
        }

        override fun onAdShowFailed(info: AdInfo, error: AdLoadError) {
            DebugLog.log(StringDecoder.decode("", "")) {
                append(StringDecoder.decode("", ""))
                append(info.adId)
                append(StringDecoder.decode("", ""))
                append(error.code)
                append("-")
                append(error.message)
            }
            dispatchToListeners {
                onAdShowFailed(info, error)
            }
        }

        override fun onLoadingClose(type: Int) {
        }
    }
}
