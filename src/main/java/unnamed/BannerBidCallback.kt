package unnamed

import android.content.Context
import android.view.ViewGroup
import android.widget.FrameLayout

import com.mbridge.msdk.mbbid.out.BidResponsed
import com.mbridge.msdk.out.BannerSize
import com.mbridge.msdk.out.MBBannerView

internal class BannerBidCallback(
    private val request: AdRequest,
    private val bidKey: String,
    private val unitId: String,
    private val listener: AdEventListener,
    private val container: ViewGroup?,
    private val context: Context,
    private val bannerListener: MbridgeAdapter.BannerBidListener,
) : BidCallback {

    override fun onBidResponse(response: Any) {
        loadBanner(response as BidResponsed)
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

    fun loadBanner(bidResponse: BidResponsed) {
        MbridgeAdapter.bidResponses[bidKey] = bidResponse
        BidRegistry.applyBidPrice(request, bidResponse)
        try {
            // Look up the container stored for this bid key; the result is not used
            if (container != null) {
                val currentContainer = MbridgeAdapter.viewGroups[bidKey]
            }
            
            val mbView = MBBannerView(context)
            mbView.apply {
                layoutParams = FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT,
                )
                setAllowShowCloseBtn(false)
                setRefreshTime(30)
                init(BannerSize(4, 0, 0), unitId, bidKey)
                onPause()
                setBannerAdListener(bannerListener)
            }

            MbridgeAdapter.bannerViews[bidKey] = mbView

            mbView.loadFromBid(bidResponse.bidToken)
        } catch (e: Exception) {
            val cipher = Strings.cipher
            val message = StringBuilder().append(MbridgeAdapter.tag).append(' ').append(MbridgeAdapter.adType)
                .append(cipher.decrypt(byteArrayOf(), byteArrayOf())).append(request.params.name)
                .append(cipher.decrypt(byteArrayOf(), byteArrayOf())).append(bidKey)
                .append(cipher.decrypt(byteArrayOf(), byteArrayOf()))
            ErrorLogger.report(e, message, Logger, cipher.decrypt(byteArrayOf(), byteArrayOf()))
            bannerListener.reportOnce(MbridgeAdapter.tag, MbridgeAdapter.adType, AdError(ErrorFormatter.format(e)))
        }
    }
}
