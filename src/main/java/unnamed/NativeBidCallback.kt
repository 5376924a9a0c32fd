/*
 * Receives the outcome of a native bid request and starts a native ad load when the bid succeeds.
 * loadNative records the response and its price and builds native properties from the unit id and
 * bid key. It creates an MBBidNativeHandler on the application context with the native listener,
 * stores it in MintegralBidAdapter.nativeHandlers and calls bidLoad with the bid token. Bid errors
 * are logged and passed to AdEventListener, while setup exceptions are logged and reported through
 * the native listener.
 */
package unnamed

import android.content.Context

import com.mbridge.msdk.mbbid.out.BidResponsed
import com.mbridge.msdk.out.MBBidNativeHandler
import com.mbridge.msdk.out.MBNativeHandler

internal class NativeBidCallback(
    private val request: AdRequest,
    private val bidKey: String,
    private val unitId: String,
    private val listener: AdEventListener,
    private val context: Context,
    private val nativeListener: MintegralAdAdapter.NativeLoadListener,
) : BidCallback {

    override fun onBidResponse(response: Any) {
        // The cast runs outside loadNative's try block, so a response of another type throws here
        // instead of reaching the native listener.
        loadNative(response as BidResponsed)
    }

    override fun onBidError(error: AdLoadError) {
        val cipher = StringCodec.decoder
        val builder = StringBuilder().append(MintegralBidAdapter.tag).append(' ').append(MintegralBidAdapter.adType)
            .append(cipher.decode(byteArrayOf(), byteArrayOf())).append(request.params.url)
            .append(cipher.decode(byteArrayOf(), byteArrayOf())).append(bidKey)
            .append(cipher.decode(byteArrayOf(), byteArrayOf())).append(unitId)
        Logger.log(
            cipher.decode(byteArrayOf(), byteArrayOf()),
            ErrorLogBuilder.build(cipher, byteArrayOf(), byteArrayOf(), builder, error),
        )
        listener.onLoadFailed(request, error)
    }

    fun loadNative(bidResponse: BidResponsed) {
        // These are recorded before the try, so the response and price stay set even if handler
        // setup throws.
        MintegralBidAdapter.bidResponses[bidKey] = bidResponse
        NativeAdLoader2.applyBidPrice(request, bidResponse)
        try {
            val properties = MBNativeHandler.getNativeProperties(unitId, bidKey)
            // The handler is given the application context, so it does not hold the passed context
            // itself.
            val appContext = context.applicationContext
            val handler = MBBidNativeHandler(properties, appContext)
            handler.setAdListener(nativeListener)
            // The handler is stored before bidLoad, so it is in the map under the bid key even
            // when bidLoad throws.
            MintegralBidAdapter.nativeHandlers[bidKey] = handler
            handler.bidLoad(bidResponse.bidToken)
        } catch (e: Exception) {
            val cipher = StringCodec.decoder
            val message = StringBuilder().append(MintegralBidAdapter.tag).append(' ').append(MintegralBidAdapter.adType)
                .append(cipher.decode(byteArrayOf(), byteArrayOf())).append(request.params.url)
                .append(cipher.decode(byteArrayOf(), byteArrayOf())).append(bidKey)
                .append(cipher.decode(byteArrayOf(), byteArrayOf()))
            ExceptionFormatter.log(e, message, Logger, cipher.decode(byteArrayOf(), byteArrayOf()))
            nativeListener.reportOnce(MintegralBidAdapter.tag, MintegralBidAdapter.adType, AdError2(ExceptionFormatter.format(e)))
        }
    }
}
