package unnamed

import java.util.LinkedList

/**
 * A runner of a unit's priced (bidding) ads beside the waterfall ([RequestQueue], [DelayedTaskRunner]); the
 * scheduler ends the load only once its runner [isClosed].
 */
interface Condition {
    val isClosed: Boolean
        get() = true

    fun isEnabled(): Boolean = true

    fun start(index: Int, config: AdConfig2, requests: LinkedList<AdRequest>, listener: TaskScheduler2)

    fun cancel(key: String, reset: Boolean)

    fun release()
}
