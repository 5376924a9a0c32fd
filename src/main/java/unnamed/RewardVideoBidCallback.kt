/*
 * Receives the outcome of a rewarded video bid request and starts loading the video when the bid
 * succeeds. loadRewardVideo records the response and price and creates an MBBidRewardVideoHandler
 * for the unit id and bid key. It attaches the listener held in the shared reference, stores the
 * handler in MintegralBidAdapter.rewardVideoHandlers and loads from the bid token. Bid errors and
 * setup exceptions are both logged and reported through AdEventListener.onLoadFailed.
 */
package unnamed

import android.content.Context

import com.mbridge.msdk.mbbid.out.BidResponsed
import com.mbridge.msdk.out.MBBidRewardVideoHandler
import com.mbridge.msdk.out.strategy.base.BidAdHandler
import com.mbridge.msdk.video.bt.module.orglistener.g_2

import kotlin.jvm.internal.Ref

internal class RewardVideoBidCallback(
    private val request: AdRequest,
    private val bidKey: String,
    private val unitId: String,
    private val listener: AdEventListener,
    private val context: Context,
    private val handlerRef: Ref.ObjectRef<Any?>,
) : BidCallback {

    override fun onBidResponse(response: Any) {
        loadRewardVideo(response as BidResponsed)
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

    fun loadRewardVideo(bidResponse: BidResponsed) {
        // These are recorded before the try, so the response and price remain even if creating or
        // loading the handler throws.
        MintegralBidAdapter.bidResponses[bidKey] = bidResponse
        NativeAdLoader2.applyBidPrice(request, bidResponse)
        try {
            val handler: BidAdHandler = MBBidRewardVideoHandler(context, unitId, bidKey)
            // A null element passes the nullable cast, but an element of another type throws
            // ClassCastException, which the catch below reports.
            val listener = handlerRef.element as g_2?
            handler.setRewardVideoListener(listener)
            // The handler is stored before loadFromBid, so the map holds it under the bid key even
            // when loading throws.
            MintegralBidAdapter.rewardVideoHandlers[bidKey] = handler
            handler.loadFromBid(bidResponse.bidToken)
        } catch (e: Exception) {
            val cipher = StringCodec.decoder
            val message = StringBuilder().append(MintegralBidAdapter.tag).append(' ').append(MintegralBidAdapter.adType)
                .append(cipher.decode(byteArrayOf(), byteArrayOf())).append(request.params.url)
                .append(cipher.decode(byteArrayOf(), byteArrayOf())).append(bidKey)
                .append(cipher.decode(byteArrayOf(), byteArrayOf()))
            ExceptionFormatter.log(e, message, Logger, cipher.decode(byteArrayOf(), byteArrayOf()))
            // Here listener is the AdEventListener property, because the local g_2 listener exists
            // only inside the try block.
            listener.onLoadFailed(request, AdError2(ExceptionFormatter.format(e)))
        }
    }
}
