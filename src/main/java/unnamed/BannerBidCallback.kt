/*
 * Receives the outcome of a banner bid request and turns a successful bid into a loading banner
 * view. A bid response is cast to BidResponsed and passed to loadBanner. loadBanner records the
 * response and its price, then builds and configures an MBBannerView. It registers the view in
 * MintegralBidAdapter.bannerViews under the bid key and starts loading from the bid token. Bid
 * errors are logged and passed to the AdEventListener, while exceptions during view setup are
 * logged and reported through the banner listener.
 */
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
    private val bannerListener: MintegralAdAdapter.BannerListener,
) : BidCallback {

    override fun onBidResponse(response: Any) {
        // The cast runs outside loadBanner's try block, so a response of another type throws here
        // instead of reaching the banner listener.
        loadBanner(response as BidResponsed)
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
        // The error is forwarded unchanged, after being logged together with the request URL, bid
        // key and unit id.
        listener.onLoadFailed(request, error)
    }

    fun loadBanner(bidResponse: BidResponsed) {
        // The response and price are recorded before the try, so they stay set even when the view
        // setup below throws.
        MintegralBidAdapter.bidResponses[bidKey] = bidResponse
        NativeAdLoader2.applyBidPrice(request, bidResponse)
        try {
            // Look up the container stored for this bid key; the result is not used
            if (container != null) {
                val currentContainer = MintegralBidAdapter.viewGroups[bidKey]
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

            // The view is registered before loadFromBid starts, so it is already in the map under
            // the bid key while loading runs, and it stays there if the load call throws.
            MintegralBidAdapter.bannerViews[bidKey] = mbView

            mbView.loadFromBid(bidResponse.bidToken)
        } catch (e: Exception) {
            val cipher = StringCodec.decoder
            val message = StringBuilder().append(MintegralBidAdapter.tag).append(' ').append(MintegralBidAdapter.adType)
                .append(cipher.decode(byteArrayOf(), byteArrayOf())).append(request.params.url)
                .append(cipher.decode(byteArrayOf(), byteArrayOf())).append(bidKey)
                .append(cipher.decode(byteArrayOf(), byteArrayOf()))
            ExceptionFormatter.log(e, message, Logger, cipher.decode(byteArrayOf(), byteArrayOf()))
            // Setup failures go to the banner listener, not to the AdEventListener that receives
            // bid errors.
            bannerListener.reportOnce(MintegralBidAdapter.tag, MintegralBidAdapter.adType, AdError2(ExceptionFormatter.format(e)))
        }
    }
}
