package unnamed

import android.content.Context

import com.mbridge.msdk.mbbid.out.BidResponsed
import com.mbridge.msdk.newinterstitial.out.MBBidNewInterstitialHandler
import com.mbridge.msdk.newinterstitial.out.NewInterstitialListener
import com.mbridge.msdk.out.strategy.base.BidAdHandler

import kotlin.jvm.internal.Ref

internal class InterstitialBidCallback(
    private val request: AdRequest,
    private val bidKey: String,
    private val unitId: String,
    private val listener: AdEventListener,
    private val context: Context,
    private val handlerRef: Ref.ObjectRef<Any?>,
) : BidCallback {

    override fun onBidResponse(response: Any) {
        loadInterstitial(response as BidResponsed)
    }

    override fun onBidError(error: AdLoadError) {
        val cipher = Strings.cipher
        val builder = LogPrefix.start(StringBuilder(), ' ').append(MbridgeAdapter.adType)
            .append(cipher.decrypt(byteArrayOf(), byteArrayOf())).append(request.params.name)
            .append(cipher.decrypt(byteArrayOf(), byteArrayOf())).append(bidKey)
            .append(cipher.decrypt(byteArrayOf(), byteArrayOf())).append(unitId)
        Logger.log(
            cipher.decrypt(byteArrayOf(), byteArrayOf()),
            ErrorLogBuilder.build(cipher, byteArrayOf(), byteArrayOf(), builder, error),
        )
        listener.onError(request, error)
    }

    fun loadInterstitial(bidResponse: BidResponsed) {
        MbridgeAdapter.bidResponses[bidKey] = bidResponse
        BidRegistry.applyBidPrice(request, bidResponse)
        try {
            val handler: BidAdHandler = MBBidNewInterstitialHandler(context, unitId, bidKey)
            val listener = handlerRef.element as NewInterstitialListener?
            handler.setInterstitialVideoListener(listener)
            MbridgeAdapter.interstitialHandlers[bidKey] = handler
            handler.loadFromBid(bidResponse.bidToken)
        } catch (e: Exception) {
            val cipher = Strings.cipher
            val message = StringBuilder().append(MbridgeAdapter.tag).append(' ').append(MbridgeAdapter.adType)
                .append(cipher.decrypt(byteArrayOf(), byteArrayOf())).append(request.params.name)
                .append(cipher.decrypt(byteArrayOf(), byteArrayOf())).append(bidKey)
                .append(cipher.decrypt(byteArrayOf(), byteArrayOf()))
            ErrorLogger.report(e, message, Logger, cipher.decrypt(byteArrayOf(), byteArrayOf()))
            listener.onError(request, AdError(ErrorFormatter.format(e)))
        }
    }
}
