package unnamed

internal class BidTokenCallback(
    private val errorHandler: ErrorHandler,
) : BidRegistry.TokenCallback {

    override fun onSuccess(bidKey: String, token: String) {
        MbridgeAdapter.updateState(BidState.success())
        errorHandler.onMessage(MbridgeAdapter.state)
    }

    override fun onFailure(bidKey: String, unitId: String, message: String) {
        MbridgeAdapter.updateState(BidState.failure())
        errorHandler.onMessage(MbridgeAdapter.state, AdError.generic())
    }
}
