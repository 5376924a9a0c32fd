/*
 * Holds one shared event logger that ad events are forwarded to, and on first use checks once
 * whether MobileAds.getVersion can be called.
 */
package unnamed

import com.google.android.gms.ads.MobileAds

object AdsInitializer {
    private var mobileAdsReady = false
    val eventLogger = EventLogger2()

    fun sendEvent(event: AdEvent) {
        eventLogger.log(event)
    }

    init {
        mobileAdsReady = try {
            MobileAds.getVersion().toString()
            true
        } catch (e: Throwable) {
            false
        }
    }
}
