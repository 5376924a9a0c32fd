package unnamed

import android.app.Activity

class AdRequestManager(callback: AdEventListener) {

    @JvmField
    var callback: AdEventListener = callback

    // Requests waiting for their creative to finish loading, keyed by ad type
    @JvmField
    val pendingByKey: HashMap<String, MutableList<AdRequest>> = HashMap()

    @JvmField
    val queuedIds: MutableSet<String> = LinkedHashSet()

    fun setCallback(callback: AdEventListener) {
        this.callback = callback
    }

    fun loadAd(request: AdRequest) {
        val context = request.getContext()
        Logger.debug(
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + request.params.unitId +
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + request.requestKey +
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + request.bidResponse +
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + context
        )

        ApiRequests.onShow(request)

        val client = ClientFactory.registry().rendererFor(request)
        if (client == null) {
            callback.onLoadFailed(request, AdError.getErrorLoadFailed())
            return
        }

        val adType = request.params.type
        val uniqueId = request.bidResponse
        if (AdTypeChecks.isBanner(AdType, adType) || adType == AdType.nativeAd()) {
            val headerView = request.getTypedParams().headerView
            val footerView = request.getTypedParams().footerView
            val builder = StringBuilder()
                .append(StringDecoder.decode(byteArrayOf(), byteArrayOf())).append(adType.label)
            Logger.debug(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                LogFormat.appendDecoded(StringDecoder, byteArrayOf(), byteArrayOf(), builder, uniqueId)
                    .append(StringDecoder.decode(byteArrayOf(), byteArrayOf())).append(headerView)
                    .append(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    .append(headerView?.visibility)
                    .append(StringDecoder.decode(byteArrayOf(), byteArrayOf())).append(footerView)
                    .toString()
            )
        }

        if (context !is Activity) {
            callback.onLoadFailed(request, ErrorCodes.getErrorCodeUnsupported())
            return
        }

        when {
            adType == AdType.interstitial() -> client.loadInterstitial(context, request, callback)
            adType == AdType.rewarded() -> client.loadRewarded(context, request, callback)
            AdTypeChecks.isBanner(AdType, adType) -> client.loadBanner(context, request, callback)
            adType == AdType.nativeAd() -> client.loadNative(context, request, callback)
            adType == AdType.appOpen() -> client.loadAppOpen(context, request, callback)
        }

        request.active.set(false)
    }

    fun dispatchAsync(request: AdRequest, renderer: AdRenderer) {
        MainThreadUtil.prepare()
        MainScheduler.post {
            val adType = request.params.type
            val context = request.getContext()
            when {
                adType == AdType.interstitial() -> renderer.renderInterstitial(context, request, callback)
                adType == AdType.rewarded() -> renderer.renderRewarded(context, request, callback)
                AdTypeChecks.isBanner(AdType, adType) -> renderer.renderBanner(context, request, callback)
                adType == AdType.nativeAd() -> renderer.renderNative(context, request, callback)
                adType == AdType.appOpen() -> renderer.renderAppOpen(context, request, callback)
            }
        }
    }

    fun applyState(request: AdRequest, triggerCallback: Boolean = false) {
        val client = ClientFactory.registry().rendererFor(request)
        if (client == null) {
            Logger.error(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            )
            return
        }
        client.applyState(triggerCallback, request)
    }

    fun requestAd(request: AdRequest, cb: () -> Unit): Boolean {
        val client = ClientFactory.registry().rendererFor(request)
        if (client == null) {
            callback.onRequestFailed(request, AdError.getErrorLoadFailed())
            return false
        }

        if (request.bidResponse.isBlank()) {
            callback.onRequestFailed(request, AdError.getErrorCodeClose())
            return false
        }

        ApiRequests.onLoad(request)
        cb.invoke()
        Logger.info(
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + request.params.unitId +
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + request.requestKey +
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + request.bidResponse +
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + request.placement
        )

        if (client.isCreativeReady(request)) {
            dispatchAsync(request, client)
        } else {
            val adType = request.adType
            var l: MutableList<AdRequest>? = pendingByKey[adType]
            if (l == null) {
                l = ArrayList()
                pendingByKey[adType] = l
            }
            if (queuedIds.add(request.bidResponse)) {
                l.add(request)
            }
            client.loadCreative(request.getContext(), request, RequestCallback(request, client, this))
        }
        return true
    }

    class RequestCallback(
        private val request: AdRequest,
        private val renderer: AdRenderer,
        private val manager: AdRequestManager
    ) : ErrorHandler {

        val key: String = request.adType

        override fun onMessage(result: AdResult, message: String) {
            renderer.onResult(result, message)
            if (result == AdResult.success()) {
                val builder = StringBuilder()
                    .append(StringDecoder.decode(byteArrayOf(), byteArrayOf())).append(request.requestKey)
                Logger.debug(
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                    LogText.endWithDecoded(StringDecoder, byteArrayOf(), byteArrayOf(), builder)
                )
                val l = manager.pendingByKey[key]
                if (l != null) {
                    for (request in l) {
                        Logger.debug(
                            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                            StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        )
                        manager.dispatchAsync(request, renderer)
                    }
                } else {
                    Logger.error(
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    )
                }
                l?.clear()
            } else if (result == AdResult.failure()) {
                val builder = StringBuilder()
                    .append(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    .append(request.requestKey)
                Logger.error(
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                    LogText.endWithDecoded(StringDecoder, byteArrayOf(), byteArrayOf(), builder)
                )
                val error = AdError.getMessageGeneric() + message
                val loadError = AdLoadError(error, AdError.getCreativeErrorCode())
                manager.callback.onRequestFailed(request, loadError)
            }
        }
    }
}
