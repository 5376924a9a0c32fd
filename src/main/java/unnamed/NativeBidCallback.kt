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
    private val nativeListener: MbridgeAdapter.NativeBidListener,
) : BidCallback {

    override fun onBidResponse(response: Any) {
        loadNative(response as BidResponsed)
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

    fun loadNative(bidResponse: BidResponsed) {
        MbridgeAdapter.bidResponses[bidKey] = bidResponse
        BidRegistry.applyBidPrice(request, bidResponse)
        try {
            val properties = MBNativeHandler.getNativeProperties(unitId, bidKey)
            val appContext = context.applicationContext
            val handler = MBBidNativeHandler(properties, appContext)
            handler.setAdListener(nativeListener)
            MbridgeAdapter.nativeHandlers[bidKey] = handler
            handler.bidLoad(bidResponse.bidToken)
        } catch (e: Exception) {
            val cipher = Strings.cipher
            val message = StringBuilder().append(MbridgeAdapter.tag).append(' ').append(MbridgeAdapter.adType)
                .append(cipher.decrypt(byteArrayOf(), byteArrayOf())).append(request.params.name)
                .append(cipher.decrypt(byteArrayOf(), byteArrayOf())).append(bidKey)
                .append(cipher.decrypt(byteArrayOf(), byteArrayOf()))
            ErrorLogger.report(e, message, Logger, cipher.decrypt(byteArrayOf(), byteArrayOf()))
            nativeListener.reportOnce(MbridgeAdapter.tag, MbridgeAdapter.adType, AdError(ErrorFormatter.format(e)))
        }
    }
}
