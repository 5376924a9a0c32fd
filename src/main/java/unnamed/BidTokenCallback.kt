/*
 * Maps the result of a bid token request onto the shared MintegralBidAdapter state and reports
 * that state to the error handler.
 */
package unnamed

internal class BidTokenCallback(
    private val errorHandler: ErrorHandler,
) : NativeAdLoader2.Listener {

    override fun onSuccess(bidKey: String, token: String) {
        // The state is updated first, so the value read on the next line is the new one.
        MintegralBidAdapter.updateState(AdResult.READY)
        errorHandler.onMessage(MintegralBidAdapter.state, "")
    }

    override fun onFailure(bidKey: String, unitId: String, message: String) {
        MintegralBidAdapter.updateState(AdResult.FAILED)
        errorHandler.onMessage(MintegralBidAdapter.state, AdError2.MESSAGE_GENERIC)
    }
}
