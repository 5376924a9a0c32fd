package unnamed

/**
 * The common part of the waterfall schedulers: the unit being loaded ([context], its id), the callback told when
 * the waterfall is over ([listener]), and the order of a load: the unit's networks are read from its config
 * ([loadItems]) and then run ([onUpdate]). A network's answer ends the wait for it ([cancelJob]).
 */
abstract class SchedulerBase(val requestManager: AdRequestManager) : Codec {
    var context: String = ""
    var listener: Callback2? = null

    override fun addCallback(callback: Callback2) {
        listener = callback
    }

    override fun load(ad: AdRequest) {
        context = ad.params.url
        loadItems(ad.adConfig().isPrimary(), ad.params, ad)
        onUpdate(ad.params, ad)
    }

    override fun reportBid(key: String, success: Boolean) = cancelJob(key, success)

    abstract fun cancelJob(requestId: String, silent: Boolean)

    abstract fun onUpdate(requestData: RequestData2, request: BaseAdRequest)

    abstract fun loadItems(refresh: Boolean, requestData: RequestData2, request: BaseAdRequest)
}
