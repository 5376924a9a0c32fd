/*
 * Keeps at most one ad session and passes its callbacks on to registered listeners. refreshSession
 * builds the session on first use from the configured ad unit id, but only when consent allows ad
 * requests, and then loads it. The shared listener forwards each event to every listener in
 * listenerRegistry. After a show failure or a close, it calls refreshSession(false) so the same
 * session loads the next ad. releaseSession detaches the listener and drops the session, so the
 * next refresh creates a new one.
 */
package unnamed

import com.lorrotra.ump.UmpDialogShowUtil

object AdSessionManager {

    private val logTag = StringDecoder.decode("", "")

    private var activeSession: AdSession? = null

    /**
     * The same instance is attached in createSession and removed in releaseSession, so removal
     * depends on this single object.
     */
    val listener = object : AdListener {
        override fun onAdLoaded(adInfo: AdInfo) {
            DebugLog.log(StringDecoder.decode("", "")) {
                append(StringDecoder.decode("", "") + adInfo.id())
            }
            forEachListener { it.onAdLoaded(adInfo) }
        }

        override fun onAdLoadFailed(adInfo: AdInfo, loadError: AdLoadError) {
            DebugLog.log(StringDecoder.decode("", "")) {
                append(
                    StringDecoder.decode("", "") +
                            adInfo.id() +
                            StringDecoder.decode("", "") +
                            loadError.code + "-" + loadError.message
                )
            }
            forEachListener { it.onAdLoadFailed(adInfo, loadError) }
        }

        override fun onAdShow(adInfo: AdInfo) {
            DebugLog.log(StringDecoder.decode("", "")) {
                append(StringDecoder.decode("", "") + adInfo.id())
            }
            forEachListener { it.onAdShow(adInfo) }
        }

        override fun onAdShowFailed(adInfo: AdInfo, loadError: AdLoadError) {
            DebugLog.log(StringDecoder.decode("", "")) {
                append(
                    StringDecoder.decode("", "") +
                            adInfo.id() +
                            StringDecoder.decode("", "") +
                            loadError.code + "-" + loadError.message
                )
            }
            forEachListener { it.onAdShowFailed(adInfo, loadError) }
            // Reloads without releasing, so the existing session is reused for the next ad.
            refreshSession(false)
        }

        override fun onAdClicked(adInfo: AdInfo) {
            DebugLog.log(StringDecoder.decode("", "")) {
                append(StringDecoder.decode("", "") + adInfo.id())
            }
            forEachListener { it.onAdClicked(adInfo) }
        }

        override fun onAdClose(adInfo: AdInfo) {
            DebugLog.log(StringDecoder.decode("", "")) {
                append(StringDecoder.decode("", "") + adInfo.id())
            }
            forEachListener { it.onAdClose(adInfo) }
            refreshSession(false)
        }

        override fun onLoadingClose(state: Int) {}
    }

    private var listenerRegistry = hashMapOf<String, List<AdListener>>()

    /**
     * HashMap value order is unspecified, so listener lists are not visited in registration order;
     * an empty registry or an empty list simply does nothing.
     */
    private fun forEachListener(function: (AdListener) -> Unit) {
        if (listenerRegistry.isEmpty()) return
        for (adListeners in listenerRegistry.values) {
            if (adListeners.isEmpty()) continue
            for (adListener in adListeners) function(adListener)
        }
    }

    /**
     * An empty ad unit id yields null, which leaves activeSession null so the next refreshSession
     * tries to create it again.
     */
    private fun createSession(): AdSession? {
        val unitValue = ConfigProvider.getInstance().adUnitId()
        if (unitValue.isEmpty()) return null
        val adSession = AdSession(unitValue)
        adSession.addListener(listener)
        return adSession
    }

    fun releaseSession() {
        activeSession?.removeListener(listener)
        activeSession = null
    }

    /**
     * Unlike refreshSession, this skips the consent check and never creates a session; with no
     * session it does nothing.
     */
    fun flushSession() {
        activeSession?.load()
    }

    // Loads the ad only once ads may be requested.
    @JvmStatic
    fun refreshSession(release: Boolean) {
        if (release) releaseSession()
        // When release is true and requests are not allowed, the session stays dropped until a
        // later call gets past this check.
        if (!UmpDialogShowUtil.Companion.canRequestAds()) return
        if (activeSession == null) activeSession = createSession()
        activeSession?.load()
    }
}
