/*
 * Binds one tag and config to a dispatcher from ClientFactory and reports that tag's readiness to
 * AnalyticsReporter as 1 or 0. Construction builds the request from the tag and config and fetches
 * the dispatcher for it. The post methods defer work to MainScheduler, where the companion helpers
 * check isAdReady and then set the current request, load or release.
 */
package unnamed

open class TrackerSession(
        val tag: String,
        val config: AdType2
) {

    var dispatcher: AdManager5
    var request: RequestData2

    init {
        // newBuilder is open and runs here during construction, so an override runs before the
        // subclass's own properties are initialized and must not rely on them.
        request = newBuilder().withUrl(tag).withClient(config).build()
        dispatcher = ClientFactory.instance.getOrCreate(request)
    }

    fun addListener(listener: AdListener) {
        dispatcher.addListener(listener)
    }

    open fun newBuilder(): RequestData2.Builder {
        return RequestData2.Builder()
    }

    fun removeListener(listener: AdListener) {
        dispatcher.removeListener(listener)
    }

    /**
     * Checks the given key, not this session's tag.
     */
    fun hasFlag(key: String): Boolean {
        return dispatcher.isAdReady(key)
    }

    fun reportStatus(params: Map<String, Any?>?) {
        val ready = dispatcher.isAdReady(tag)
        // Entries with null values are dropped so the map can be typed non-null; a null params map
        // is passed on as null.
        AnalyticsReporter.sendWithExtras(tag, config, if (ready) 1 else 0, params?.filterValues { it != null }?.mapValues { it.value!! })
    }

    open fun isEnabled(action: String): Boolean {
        val ready = dispatcher.isAdReady(tag)
        AnalyticsReporter.sendCounter(tag, config, if (ready) 1 else 0)
        return ready
    }

    open fun postRoute(request: RequestData2) {
        MainScheduler.post { routeRequest(this, request) }
    }

    open fun postRequest(result: RequestData2) {
        MainScheduler.post { handleResult(result, this) }
    }

    open fun discardRequest(request: RequestData2) {
        dispatcher.showAd(request)
    }

    open fun postSubmit(request: RequestData2) {
        MainScheduler.post { submit(this, request) }
    }

    open fun buildRequest(): RequestData2.Builder {
        return request.toBuilder()
    }

    open fun cancelRequest(request: RequestData2) {
        dispatcher.loadAdOnUiThread(request)
    }

    companion object {
        fun handleResult(result: RequestData2, session: TrackerSession) {
            // Timing is reported only when followRedirects is false, but setCurrentRequest runs in
            // both cases.
            if (!result.followRedirects) {
                val ready = session.dispatcher.isAdReady(session.tag)
                AnalyticsReporter.sendTimed(result, if (ready) 1 else 0)
            }
            session.dispatcher.setCurrentRequest(result)
        }

        fun routeRequest(that: TrackerSession, request: RequestData2) {
            val ready = that.dispatcher.isAdReady(that.tag)
            AnalyticsReporter.sendTimed(request, if (ready) 1 else 0)
            // When ready, postRequest queues handleResult as a later MainScheduler task; when not
            // ready, loadAd runs at once in the current task.
            if (ready) {
                that.postRequest(request)
            } else {
                that.dispatcher.loadAd(request)
            }
        }

        fun submit(session: TrackerSession, request: RequestData2) {
            session.dispatcher.release(request)
        }
    }

}
