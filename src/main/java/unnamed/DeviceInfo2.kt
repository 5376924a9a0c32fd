package unnamed

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.bytedance.sdk.openadsdk.api.nativeAd.PAGNativeAd
import com.bytedance.sdk.openadsdk.api.nativeAd.PAGNativeAdInteractionListener

/** Pangle ads as the mediation sees them: a loaded ad's price goes into its request; a native ad gets its view. */
object DeviceInfo2 {
    /** Records the price in a Pangle ad's media extra info (per mille) as the request's value. */
    @JvmStatic
    fun setMediaExtraInfo(request: AdRequest, info: Map<String, Any>?) {
        val price = (info?.get(StringDecoder3.decode(byteArrayOf(), byteArrayOf())) as? Number)?.toDouble() ?: return
        request.updateTiming(price / 1000, price)
    }

    /** The native ad's view, its layout inflated, with the listener told of its show and clicks; null without an ad. */
    @JvmStatic
    fun createNativeView(
        context: Context,
        layoutId: Int,
        ad: PAGNativeAd?,
        listener: PAGNativeAdInteractionListener?
    ): ViewGroup? {
        if (ad == null || layoutId == 0) return null
        return try {
            val view = LayoutInflater.from(context).inflate(layoutId, null) as? ViewGroup
            if (view != null && listener != null) ad.setAdInteractionListener(listener)
            view
        } catch (e: Exception) {
            null
        }
    }
}
