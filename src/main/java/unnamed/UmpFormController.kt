/*
 * Keeps at most one AdSession, built from the configured ID, and passes its events on to listeners
 * grouped by owner. showForm creates and loads the session once ad requests are allowed, and
 * showFormIfAllowed shows it only when SessionTimer and AdPreferences both permit. One private
 * listener logs each session event, records the last shown time on show and close, and relays the
 * event to every registered listener. destroyForm detaches that listener and drops the session, so
 * the next showForm builds a new one.
 */
package unnamed

import com.lorrotra.ump.UmpDialogShowUtil

object UmpFormController {

    private val TAG = StringDecoder.decode("", "")

    private var form: AdSession? = null

    /**
     * Each owner has its own list, and a repeat add for the same owner is ignored; a listener
     * added under two owners sits in two lists and receives each event twice.
     */
    private var listenersByOwner = HashMap<Any, MutableList<AdListener>>()

    @JvmStatic
    fun addListener(owner: Any, listener: AdListener) {
        var listeners = listenersByOwner[owner]
        if (listeners == null) {
            listeners = mutableListOf()
            listenersByOwner[owner] = listeners
        }
        if (!listeners.contains(listener)) listeners.add(listener)
    }

    @JvmStatic
    fun dismissForm() = destroyForm()

    @JvmStatic
    fun destroyForm() {
        // The shared listener is detached before the reference is cleared, so a dropped session no
        // longer drives logging or callbacks.
        form?.removeListener(listener)
        form = null
    }

    @JvmStatic
    fun isFormShowing() = form?.isReady() ?: false

    @JvmStatic
    fun removeListener(owner: Any) {
        // Removes the owner's whole list at once; an unknown owner changes nothing.
        if (listenersByOwner.containsKey(owner)) listenersByOwner.remove(owner)
    }

    @JvmStatic
    fun showForm(dismiss: Boolean) {
        // With dismiss set to true, the old session is dropped first, so the load below runs on a
        // newly created one.
        if (dismiss) destroyForm()
        if (!UmpDialogShowUtil.canRequestAds()) return
        // createForm returns null when the config ID is empty; the safe call then skips load and
        // nothing happens.
        if (form == null) form = createForm()
        form?.load()
    }

    @JvmStatic
    fun showFormIfAllowed(paramsByNameMap: Map<*, *>?) : Boolean {
        if (!SessionTimer.isExpiredWithLog()) {
            DebugLog.log(TAG) { appendSessionCheckMessage(this) }
            return false
        }
        if (!AdPreferences.canShow()) {
            DebugLog.log(TAG) { appendShowCheckMessage(this) }
            return false
        }
        val isFormAlreadyShowing = isFormShowing()
        // Readiness is read before show is called, so the result tells whether the session was
        // ready beforehand; with no session it is false and show is skipped.
        form?.show(paramsByNameMap)
        return isFormAlreadyShowing
    }

    private fun appendSessionCheckMessage(builder: StringBuilder) {
        builder.append(StringDecoder.decode("", ""))
    }

    private fun appendShowCheckMessage(builder: StringBuilder) {
        builder.append(StringDecoder.decode("", ""))
    }

    private fun createForm(): AdSession? {
        val configId = ConfigProvider.getInstance().configId()
        if (configId.isEmpty()) return null
        // The shared listener is attached as the session is built, so every session created here
        // reports to the same callbacks.
        return AdSession(configId).also { it.addListener(listener) }
    }

    private val listener = object : AdListener {
        override fun onAdClicked(info: AdInfo) {
            DebugLog.log(StringDecoder.decode("", "")) { appendClickedInfo(info, this) }
            notifyListeners { notifyClicked(info, it) }
        }
        override fun onAdClose(info: AdInfo) {
            // Closing starts a new load on the kept session before logging and recording the time,
            // so the next show can find one ready; nothing loads when ads cannot be requested.
            showForm(false)
            DebugLog.log(StringDecoder.decode("", "")) { appendClosedInfo(info, this) }
            AdPreferences.setLastShownTime(System.currentTimeMillis())
            notifyListeners { notifyClosed(info, it) }
        }
        override fun onAdLoadFailed(info: AdInfo, error: AdLoadError) {
            DebugLog.log(StringDecoder.decode("", "")) { appendLoadFailedInfo(info, error, this) }
            notifyListeners { notifyLoadFailed(info, error, it) }
        }
        override fun onAdLoaded(info: AdInfo) {
            DebugLog.log(StringDecoder.decode("", "")) { appendLoadedInfo(info, this) }
            notifyListeners { notifyLoaded(info, it) }
        }
        override fun onAdShow(info: AdInfo) {
            DebugLog.log(StringDecoder.decode("", "")) { appendShownInfo(info, this) }
            AdPreferences.setLastShownTime(System.currentTimeMillis())
            notifyListeners { notifyShown(info, it) }
        }
        override fun onAdShowFailed(info: AdInfo, error: AdLoadError) {
            DebugLog.log(StringDecoder.decode("", "")) { appendShowFailedInfo(info, error, this) }
            notifyListeners { notifyShowFailed(info, error, it) }
        }
        override fun onLoadingClose(flag: Int) = Unit
    }

    private fun appendClickedInfo(info: AdInfo, builder: StringBuilder) {
        builder.append(StringDecoder.decode("", "")).append(info.adId())
    }

    private fun notifyClicked(info: AdInfo, listener: AdListener) {
        listener.onAdClicked(info)
    }

    private fun appendClosedInfo(info: AdInfo, builder: StringBuilder) {
        builder.append(StringDecoder.decode("", "")).append(info.adId())
    }

    private fun notifyClosed(info: AdInfo, listener: AdListener) {
        listener.onAdClose(info)
    }

    private fun appendLoadFailedInfo(info: AdInfo, error: AdLoadError, builder: StringBuilder) {
        builder.append(StringDecoder.decode("", "")).append(info.adId())
            .append(StringDecoder.decode("", "")).append(error.code)
            .append("").append(error.message)
    }

    private fun notifyLoadFailed(info: AdInfo, error: AdLoadError, listener: AdListener) {
        listener.onAdLoadFailed(info, error)
    }

    private fun appendLoadedInfo(info: AdInfo, builder: StringBuilder) {
        builder.append(StringDecoder.decode("", "")).append(info.adId())
    }

    private fun notifyLoaded(info: AdInfo, listener: AdListener) {
        listener.onAdLoaded(info)
    }

    private fun appendShownInfo(info: AdInfo, builder: StringBuilder) {
        builder.append(StringDecoder.decode("", "")).append(info.adId())
    }

    private fun notifyShown(info: AdInfo, listener: AdListener) {
        listener.onAdShow(info)
    }

    private fun appendShowFailedInfo(info: AdInfo, error: AdLoadError, builder: StringBuilder) {
        builder.append(StringDecoder.decode("", "")).append(info.adId())
            .append(StringDecoder.decode("", "")).append(error.code)
            .append("").append(error.message)
    }

    private fun notifyShowFailed(info: AdInfo, error: AdLoadError, listener: AdListener) {
        listener.onAdShowFailed(info, error)
    }

    // Passes an event on to every listener registered for any owner.
    private inline fun notifyListeners(notify: (listener: AdListener) -> Unit) {
        if (listenersByOwner.isEmpty()) return
        // Because this function is inline, the return inside let leaves notifyListeners itself; an
        // owner's empty list is only skipped through return@forEach, and the remaining lists are
        // still notified.
        listenersByOwner.values.let { listenersLists ->
            if (listenersLists.isEmpty()) return
            listenersLists.forEach { listeners ->
                if (listeners.isEmpty()) return@forEach
                listeners.forEach { notify(it) }
            }
        }
    }
}
