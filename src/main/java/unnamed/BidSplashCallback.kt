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
        val bidResponse = response as BidResponsed
        SplashAdLoader.bidResponses().put(unitId, bidResponse)
        BidRegistry.applyBid(adRequest, bidResponse)

        try {
            val splashHandler = MBSplashHandler(placementId, unitId, true, 5)
            splashHandler.setSupportZoomOut(false)
            splashHandler.setSplashLoadListener(listenerRef.element as MBSplashLoadListener)
            splashHandler.setSplashShowListener(listenerRef.element as MBSplashShowListener)
            SplashAdLoader.splashHandlers[unitId] = splashHandler
            splashHandler.preLoadByToken(bidResponse.bidToken)
        } catch (e: Exception) {
            val decryptor = StringCipher.decryptor
            val logTag = decryptor.decrypt(byteArrayOf(), byteArrayOf())
            ExceptionLog.log(
                e,
                StringBuilder().append(SplashAdLoader.tag).append(' ')
                    .append(SplashAdLoader.adType.typeName())
                    .append(decryptor.decrypt(byteArrayOf(), byteArrayOf()))
                    .append(adRequest.params.value)
                    .append(decryptor.decrypt(byteArrayOf(), byteArrayOf()))
                    .append(unitId)
                    .append(decryptor.decrypt(byteArrayOf(), byteArrayOf())),
                Logger,
                logTag
            )
            listener.onError(adRequest, AdError(ExceptionFormatter.format(e)))
        }
    }

    override fun onBidError(error: AdLoadError) {
        val decryptor = StringCipher.decryptor
        Logger.log(
            decryptor.decrypt(byteArrayOf(), byteArrayOf()),
            LogSuffix.appendDecrypted(
                decryptor,
                byteArrayOf(),
                byteArrayOf(),
                LogPrefix.appendTo(StringBuilder(), ' ')
                    .append(SplashAdLoader.adType.typeName())
                    .append(decryptor.decrypt(byteArrayOf(), byteArrayOf()))
                    .append(adRequest.params.value)
                    .append(decryptor.decrypt(byteArrayOf(), byteArrayOf()))
                    .append(unitId)
                    .append(decryptor.decrypt(byteArrayOf(), byteArrayOf()))
                    .append(placementId),
                error
            )
        )
        listener.onError(adRequest, error)
    }
}
