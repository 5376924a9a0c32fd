package unnamed

class ReportCallback(
    private val errorHandler: ErrorHandler,
) : BidCallback {
    override fun onFailure(
        id: String,
        name: String,
        message: String
    ) {
        val state = BidReporter.state
        state.setStatus(BidStatus.failure())
        errorHandler.onMessage(state.status, AdError.generic())
    }

    override fun onSuccess(
        id: String,
        name: String,
    ) {
        val state = BidReporter.state
        state.setStatus(BidStatus.success())
        // The second argument keeps its default value.
        errorHandler.onMessage(state.status)
    }
}
