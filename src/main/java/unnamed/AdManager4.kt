/*
 * Keeps one ad loader per placement ID and starts loads on demand. obtainRequest takes the loader
 * from requestCache or builds one with the shared logging listener, then showDialog checks ad
 * consent, attaches the caller's listener and calls load.
 */
package unnamed

import com.lorrotra.ump.UmpDialogShowUtil

object AdManager4 {
    private val LOG_TAG = StringDecoder.decode("", "")

    /**
     * 广告事件监听者
     */
    private val listener = object : AdListener2 {
        // Each callback only writes a debug log with the ad unit ID, plus the error for failure
        // events.
        override fun onAdLoaded(adInfo: AdInfo) {
            (StringDecoder.decode("", "")).logD {

                this.append((StringDecoder.decode("", "")) + adInfo.getAdUnitId())

            }
        }

        override fun onAdShow(adInfo: AdInfo) {
            (StringDecoder.decode("", "")).logD {

                this.append((StringDecoder.decode("", "")) + adInfo.getAdUnitId())

            }
        }

        override fun onAdShowFailed(adInfo: AdInfo, error: AdLoadError) {
            (StringDecoder.decode("", "")).logD {

                this.append((StringDecoder.decode("", "")) + adInfo.getAdUnitId() +
                        (StringDecoder.decode("", "")) + error)

            }
        }

        override fun onAdClicked(adInfo: AdInfo) {
            (StringDecoder.decode("", "")).logD {

                this.append((StringDecoder.decode("", "")) + adInfo.getAdUnitId())

            }
        }

        override fun onAdClose(adInfo: AdInfo) {
            (StringDecoder.decode("", "")).logD {

                this.append((StringDecoder.decode("", "")) + adInfo.getAdUnitId())

            }
        }

        override fun onAdLoadFailed(adInfo: AdInfo, error: AdLoadError) {
            (StringDecoder.decode("", "")).logD {

                this.append((StringDecoder.decode("", "")) + adInfo.getAdUnitId() +
                        (StringDecoder.decode("", "")) + error)

            }
        }

        // Loading-close reasons are ignored.
        override fun onLoadingClose(reason: Int) = Unit
    }

    private val requestCache = mutableMapOf<String, AdLoader2>()

    @JvmStatic
    fun showDialog(
        placeID: String,
        forceNewRequest: Boolean,
        listener: AdListener2?,
    ) {
        AdInitializer.initialize()

        val tp = obtainRequest(placeID, forceNewRequest)
        // The loader is already fetched and cached before this check, so without consent a loader
        // exists but no listener is added and no load starts.
        if (!UmpDialogShowUtil.canRequestAds()) return

        listener?.let{
            tp.addListener(it)
        }
        try{
            // Exceptions from load are caught and dropped, so showDialog returns normally.
            tp.load()
        }catch (_: Exception){}
    }

    private fun obtainRequest(placeID: String, forceNew: Boolean): AdLoader2 {
        var tp = requestCache[placeID]
        // Example: with a cached loader and forceNew true, the shared listener is removed, the
        // loader destroyed, and the null branch builds and caches a fresh one; with nothing
        // cached, forceNew has no extra effect.
        if (tp != null && forceNew) {
            tp.removeListener(listener)
            tp.destroy()
            tp = null
        }
        if (tp == null) {
            tp = AdLoader2(placeID)
            tp.addListener(listener)
            requestCache[placeID] = tp
        }
        return tp
    }
}
