/*
 * Handles the result of a Mintegral header bid for a splash ad. On a bid response it stores and
 * prices the bid, then builds a splash handler for the placement and unit. It wires that handler
 * to the load and show listeners held in listenerRef, registers it in the adapter's shared map
 * under the unit id, and preloads it with the bid token. An exception while setting up the
 * handler, or a bid error, is logged and reported to the listener as a load failure.
 */
package unnamed

import com.mbridge.msdk.mbbid.out.BidResponsed
import com.mbridge.msdk.out.MBSplashHandler
import com.mbridge.msdk.out.MBSplashLoadListener
import com.mbridge.msdk.out.MBSplashShowListener
import kotlin.jvm.internal.Ref

class BidSplashCallback(
    private val adRequest: AdRequest,
    private val unitId: String,
    private val placementId: String,
    private val listener: AdEventListener,
    private val listenerRef: Ref.ObjectRef<Any?>,
) : BidCallback {

    override fun onBidResponse(response: Any) {
        // The cast runs before the try block, so a response that is not a BidResponsed throws here
        // instead of reaching onLoadFailed.
        val bidResponse = response as BidResponsed
        // The bid is kept per unit id so the adapter can find it later, and a second bid for the
        // same unit replaces the first.
        MintegralBidAdapter.bidResponses.put(unitId, bidResponse)
        NativeAdLoader2.applyBidPrice(adRequest, bidResponse)

        try {
            val splashHandler = MBSplashHandler(placementId, unitId, true, 5)
            splashHandler.setSupportZoomOut(false)
            // listenerRef.element must hold one object that implements both listener interfaces. A
            // null or wrongly typed element throws here and is handled by the catch below.
            splashHandler.setSplashLoadListener(listenerRef.element as MBSplashLoadListener)
            splashHandler.setSplashShowListener(listenerRef.element as MBSplashShowListener)
            MintegralBidAdapter.splashHandlers[unitId] = splashHandler
            // Preloading comes after the handler is stored in the map, so the handler can be
            // looked up by unit id once loading starts.
            splashHandler.preLoadByToken(bidResponse.bidToken)
        } catch (e: Exception) {
            val decryptor = StringCipher.decryptor
            val logTag = decryptor.decode(byteArrayOf(), byteArrayOf())
            ExceptionFormatter.log(
                e,
                StringBuilder().append(MintegralBidAdapter.tag).append(' ')
                    .append(MintegralBidAdapter.adType)
                    .append(decryptor.decode(byteArrayOf(), byteArrayOf()))
                    .append(adRequest.params.url)
                    .append(decryptor.decode(byteArrayOf(), byteArrayOf()))
                    .append(unitId)
                    .append(decryptor.decode(byteArrayOf(), byteArrayOf())),
                Logger,
                logTag
            )
            // The exception is turned into a message so that the listener gets an error, just as
            // it does on the bid-error path.
            listener.onLoadFailed(adRequest, AdError2(ExceptionFormatter.format(e)))
        }
    }

    override fun onBidError(error: AdLoadError) {
        val decryptor = StringCipher.decryptor
        Logger.log(
            decryptor.decode(byteArrayOf(), byteArrayOf()),
            ErrorLogBuilder.build(
                decryptor,
                byteArrayOf(),
                byteArrayOf(),
                StringBuilder().append(MintegralBidAdapter.tag).append(' ')
                    .append(MintegralBidAdapter.adType)
                    .append(decryptor.decode(byteArrayOf(), byteArrayOf()))
                    .append(adRequest.params.url)
                    .append(decryptor.decode(byteArrayOf(), byteArrayOf()))
                    .append(unitId)
                    .append(decryptor.decode(byteArrayOf(), byteArrayOf()))
                    .append(placementId),
                error
            )
        )
        // The bid error goes to the listener unchanged.
        listener.onLoadFailed(adRequest, error)
    }
}
