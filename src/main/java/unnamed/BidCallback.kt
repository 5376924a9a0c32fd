package unnamed

/** The answer to a Mintegral bid request ([MintegralBidAdapter]): the bid ([onBidResponse]) or why none came. */
interface BidCallback {
    fun onBidResponse(response: Any)

    fun onBidError(error: AdLoadError)
}
