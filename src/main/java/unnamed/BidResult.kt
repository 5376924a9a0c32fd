package unnamed

/**
 * The outcome of an auction among a unit's loaded ads: the winner ([primary]) and the ad it is weighed against
 * ([secondary]: the runner-up, or the loser told of its loss). A loser hears the winner's [price] and [bidder].
 */
class BidResult(val primary: AdRequest?, val secondary: AdRequest?) {
    val adRequest: AdRequest? get() = primary
    val request: AdRequest? get() = secondary

    fun price(): Double = primary?.millis ?: 0.0

    fun bidder(): String = primary?.requestKey ?: ""
}
