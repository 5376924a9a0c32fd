package unnamed

import org.json.JSONObject

/**
 * A unit's mediation switches from its config: whether its networks bid (the bidding scheduler,
 * [RetryTaskManager], runs them instead of the plain waterfall, [TaskScheduler2]), whether a lost bid is retried,
 * and whether a full-screen ad is loaded again once it closes.
 */
class AdConfig2(
    private val bidding: Boolean = false,
    private val retry: Boolean = false,
    private val reloadOnClose: Boolean = false,
) {
    fun isPrimary(): Boolean = bidding

    fun canRetry(): Boolean = retry

    fun isEnabled(): Boolean = reloadOnClose

    companion object {
        @JvmStatic
        fun fromJson(json: JSONObject?): AdConfig2 = AdConfig2(
            json?.optBoolean("bidding") ?: false,
            json?.optBoolean("retry") ?: false,
            json?.optBoolean("reload") ?: false,
        )
    }
}
