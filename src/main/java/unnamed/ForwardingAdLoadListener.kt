package unnamed

/** An [AdEventListener] that hands every event on to another; subclasses hear some on the way. */
open class ForwardingAdLoadListener(private val delegate: AdEventListener) : AdEventListener {
    override fun onLoaded(request: AdRequest) = delegate.onLoaded(request)

    override fun onLoadFailed(request: AdRequest, error: AdLoadError) = delegate.onLoadFailed(request, error)

    override fun onShow(request: AdRequest) = delegate.onShow(request)

    override fun onImpression(request: AdRequest) = delegate.onImpression(request)

    override fun onShowFailed(request: AdRequest, error: AdLoadError) = delegate.onShowFailed(request, error)

    override fun onClicked(request: AdRequest) = delegate.onClicked(request)

    override fun onClosed(request: AdRequest) = delegate.onClosed(request)

    override fun onEvent(eventType: Int, eventName: String, params: Map<String, Any?>) =
        delegate.onEvent(eventType, eventName, params)
}
