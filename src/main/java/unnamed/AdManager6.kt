/*
 * Keeps one AdLoader2 per key in a shared map and sends load and show requests through it. Each
 * new loader gets the shared logging listener, plus any listener the caller passes, and a forced
 * request replaces the cached loader. Loading calls AdInitializer first and stops when
 * UmpDialogShowUtil.canRequestAds() is false. Showing re-queues itself through
 * AdSettings.whenEnabled until AdSettings reports enabled.
 */
package unnamed

import android.view.ViewGroup
import com.lorrotra.ump.UmpDialogShowUtil
import com.beltalor.master.launcher.R

object AdManager6 {
    val TAG = StringDecoder.decode("", "")

    /**
     * Entries are added or replaced only by getOrCreateLoader and removed only by destroy.
     */
    val loaders = mutableMapOf<String, AdLoader2>()

    @JvmStatic
    fun isLoaded(key: String): Boolean =
        getOrCreateLoader(key, false).isLoaded()

    @JvmStatic
    fun load(
        key: String,
        force: Boolean = false,
        listener: AdListener2? = null
    ) {
        AdInitializer.initialize()
        // The loader is created or replaced before the consent check, so a forced call discards
        // the old loader even when no request follows.
        val loader = getOrCreateLoader(key, force)
        if (!UmpDialogShowUtil.canRequestAds()) return
        listener?.let { loader.addListener(it) }
        // Exceptions thrown by load stop here and are not rethrown to the caller.
        try {
            loader.load()
        } catch (e: Exception) {
        }
    }

    @JvmStatic
    fun show(
        key: String,
        force: Boolean,
        container: ViewGroup,
        params: Map<String, Any?>?,
        listener: AdListener2?
    ) {
        // When ads are not enabled yet, the call logs, registers a retry with the same arguments,
        // and returns. The retry runs this check again.
        if (!AdSettings.isEnabled()) {
            DebugLog.log(TAG) { logNotReady(this) }
            AdSettings.whenEnabled { show(key, force, container, params, listener) }
            return
        }
        val loader = getOrCreateLoader(key, force)
        listener?.let { loader.addListener(it) }
        // Always passes the native_ad_view layout id, whatever the key.
        loader.show(R.layout.native_ad_view, container, params)
    }

    private fun logNotReady(sb: StringBuilder) {
        sb.append(StringDecoder.decode("", ""))
    }

    /**
     * Returns the cached loader for key, or builds one, attaches the shared listener, and caches
     * it. With force, an existing loader is first detached from the shared listener and destroyed.
     * Example: a second call for key "a" with force=true destroys the first loader and stores a
     * new one under "a".
     */
    fun getOrCreateLoader(key: String, force: Boolean): AdLoader2 {
        var loader = loaders[key]
        // A forced request drops the cached loader and builds a fresh one
        if (loader != null && force) {
            loader.removeListener(listener)
            loader.destroy()
            loader = null
        }
        if (loader == null) {
            loader = AdLoader2(key).apply {
                addListener(listener)
            }
            loaders[key] = loader
        }
        return loader
    }

    /**
     * Removes and destroys the loader for key. An empty map or an unknown key does nothing.
     */
    fun destroy(key: String) {
        if (loaders.isEmpty()) return
        if (loaders.containsKey(key)) {
            loaders.remove(key)?.destroy()
        }
    }

    /**
     * Shared by every loader built in getOrCreateLoader. Each callback writes a log line with the
     * ad name, plus the error for failures. onLoadingClose ignores its argument.
     */
    val listener = object : AdListener2 {
        override fun onAdLoaded(ad: AdInfo) {
            DebugLog.log(TAG) { logAdLoaded(ad, this) }
        }

        override fun onAdLoadFailed(ad: AdInfo, error: AdLoadError) {
            DebugLog.log(TAG) { logAdLoadFailed(ad, error, this) }
        }

        override fun onAdShowFailed(ad: AdInfo, error: AdLoadError) {
            DebugLog.log(TAG) { logAdShowFailed(ad, error, this) }
        }

        override fun onAdShow(ad: AdInfo) {
            DebugLog.log(TAG) { logAdShow(ad, this) }
        }

        override fun onAdClicked(ad: AdInfo) {
            DebugLog.log(TAG) { logAdClicked(ad, this) }
        }

        override fun onAdClose(ad: AdInfo) {
            DebugLog.log(TAG) { logAdClose(ad, this) }
        }

        override fun onLoadingClose(len: Int) {}

        private fun logAdLoaded(ad: AdInfo, sb: StringBuilder) {
            sb.append(StringDecoder.decode("", "") + ad.getName())
        }

        private fun logAdLoadFailed(ad: AdInfo, error: AdLoadError, sb: StringBuilder) {
            sb.append(StringDecoder.decode("", "") + ad.getName() + StringDecoder.decode("", "") + error)
        }

        private fun logAdShowFailed(ad: AdInfo, error: AdLoadError, sb: StringBuilder) {
            sb.append(StringDecoder.decode("", "") + ad.getName() + StringDecoder.decode("", "") + error)
        }

        private fun logAdShow(ad: AdInfo, sb: StringBuilder) {
            sb.append(StringDecoder.decode("", "") + ad.getName())
        }

        private fun logAdClicked(ad: AdInfo, sb: StringBuilder) {
            sb.append(StringDecoder.decode("", "") + ad.getName())
        }

        private fun logAdClose(ad: AdInfo, sb: StringBuilder) {
            sb.append(StringDecoder.decode("", "") + ad.getName())
        }
    }
}
