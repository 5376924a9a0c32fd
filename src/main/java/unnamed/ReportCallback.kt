/*
 * Records an ad load outcome in MintegralAdAdapter.settings and passes it to the error handler. A
 * failure sends FAILED with a generic message, and a success sends READY with an empty message.
 */
package unnamed

class ReportCallback(
    private val errorHandler: ErrorHandler,
) : NativeAdLoader2.Listener {
    override fun onFailure(
        id: String,
        name: String,
        message: String
    ) {
        val state = MintegralAdAdapter
        // The settings field is written before onMessage reads it back, so the handler receives
        // the new state.
        state.settings = AdResult.FAILED
        errorHandler.onMessage(state.settings, AdError2.MESSAGE_GENERIC)
    }

    override fun onSuccess(
        id: String,
        name: String,
    ) {
        val state = MintegralAdAdapter
        state.settings = AdResult.READY
        // The second argument keeps its default value.
        errorHandler.onMessage(state.settings, "")
    }
}
