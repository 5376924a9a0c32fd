package unnamed

/** A scheduler of a unit's waterfall as the loader drives it ([TaskScheduler2], or [RetryTaskManager] for bids). */
interface Codec {
    /** Starts the waterfall of the unit's config that [ad] carries. */
    fun load(ad: AdRequest)

    fun addCallback(callback: Callback2)

    /** A network has answered for the ad of [key] (its bid response): [success] whether it filled. */
    fun reportBid(key: String, success: Boolean)
}
