package unnamed

/**
 * What happens to one ad of the mediation ([AdRequest]): a network's adapter reports its load and show through
 * it, the waterfall hears each network's answer, and the slot manager ([AdManager5]) hears the outcome.
 * [onEvent] carries the ad SDKs' own analytics events ([AdEventDispatcher]).
 */
interface AdEventListener {
    fun onLoaded(request: AdRequest) {}

    fun onLoadFailed(request: AdRequest, error: AdLoadError) {}

    fun onShow(request: AdRequest) {}

    fun onImpression(request: AdRequest) {}

    fun onShowFailed(request: AdRequest, error: AdLoadError) {}

    fun onClicked(request: AdRequest) {}

    fun onClosed(request: AdRequest) {}

    fun onEvent(eventType: Int, eventName: String, params: Map<String, Any?>) {}
}
