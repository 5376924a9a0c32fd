package unnamed

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import sg.bigo.ads.api.AdBid
import sg.bigo.ads.api.NativeAd

/** Bigo ads as the mediation sees them: a loaded ad's bid price goes into its request; a native ad gets its view. */
object AdTracker {
    /** Records the price Bigo bid for a loaded ad (per mille) as the request's value, as the other networks do. */
    @JvmStatic
    fun trackBid(request: AdRequest, bid: AdBid?) {
        val price = bid?.price ?: return
        request.updateTiming(price / 1000, price)
        request.bundle.putDouble(StringDecoder3.decode(byteArrayOf(), byteArrayOf()), request.seconds)
        request.bundle.putDouble(StringDecoder3.decode(byteArrayOf(), byteArrayOf()), request.millis)
    }

    /** The native ad's view: its layout inflated, or null when there is no ad or no layout. */
    @JvmStatic
    fun createNativeView(context: Context, ad: NativeAd?, layoutId: Int): ViewGroup? {
        if (ad == null || layoutId == 0) return null
        return try {
            LayoutInflater.from(context).inflate(layoutId, null) as? ViewGroup
        } catch (e: Exception) {
            null
        }
    }
}
