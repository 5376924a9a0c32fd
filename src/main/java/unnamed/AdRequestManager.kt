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
        val context = request.context
        Logger.debug(
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + request.params.url +
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + request.requestKey +
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + request.bidResponse +
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + context
        )

        ApiRequests.onShow(request)

        val client = ClientFactory.instance.resolveDescriptor(request)
        if (client == null) {
            callback.onLoadFailed(request, AdError2.LOAD_ERROR_2004)
            return
        }

        val adType = request.params.client
        val uniqueId = request.bidResponse
        if (adType == AdType2.BANNER || adType == AdType2.NATIVE) {
            val headerView = request.typedParams.headerView
            val footerView = request.typedParams.footerView
            val builder = StringBuilder()
                .append(StringDecoder.decode(byteArrayOf(), byteArrayOf())).append(adType.key)
            Logger.debug(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                DecodedAppender.append(StringDecoder.decoder, byteArrayOf(), byteArrayOf(), builder, uniqueId)
                    .append(StringDecoder.decode(byteArrayOf(), byteArrayOf())).append(headerView)
                    .append(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    .append(headerView?.visibility)
                    .append(StringDecoder.decode(byteArrayOf(), byteArrayOf())).append(footerView)
                    .toString()
            )
        }

        if (context !is Activity) {
            callback.onLoadFailed(request, AdError2.LOAD_ERROR_2008)
            return
        }

        when {
            adType == AdType2.INTERSTITIAL -> client.showInterstitialAd(context, request, callback)
            adType == AdType2.REWARD_VIDEO -> client.showRewardVideoAd(context, request, callback)
            adType == AdType2.BANNER -> client.showBannerAd(context, request, callback)
            adType == AdType2.NATIVE -> client.showNativeAd(context, request, callback)
            adType == AdType2.SPLASH -> client.showSplashAd(context, request, callback)
        }

        request.active.set(false)
    }

    fun dispatchAsync(request: AdRequest, renderer: AdRenderer) {
        MainScheduler.post {
            val adType = request.params.client
            val context = request.context
            when {
                adType == AdType2.INTERSTITIAL -> renderer.loadInterstitialAd(context, request, callback)
                adType == AdType2.REWARD_VIDEO -> renderer.loadRewardVideoAd(context, request, callback)
                adType == AdType2.BANNER -> renderer.loadBannerAd(context, request, callback)
                adType == AdType2.NATIVE -> renderer.loadNativeAd(context, request, callback)
                adType == AdType2.SPLASH -> renderer.loadSplashAd(context, request, callback)
            }
        }
    }

    fun applyState(request: AdRequest, triggerCallback: Boolean = false) {
        val client = ClientFactory.instance.resolveDescriptor(request)
        if (client == null) {
            Logger.error(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            )
            return
        }
        client.destroyAd(triggerCallback, request)
    }

    fun requestAd(request: AdRequest, cb: () -> Unit): Boolean {
        val client = ClientFactory.instance.resolveDescriptor(request)
        if (client == null) {
            callback.onLoadFailed(request, AdError2.LOAD_ERROR_2004)
            return false
        }

        if (request.bidResponse.isBlank()) {
            callback.onLoadFailed(request, AdError2.LOAD_ERROR_2002)
            return false
        }

        ApiRequests.onLoad(request)
        cb.invoke()
        Logger.info(
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + request.params.url +
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + request.requestKey +
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + request.bidResponse +
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + request.placement
        )

        if (client.initSdk(request)) {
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
            client.initAndLoad(request.context, request, RequestCallback(request, client, this))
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
            renderer.notifyEvent(result, message)
            if (result == AdResult.success()) {
                val builder = StringBuilder()
                    .append(StringDecoder.decode(byteArrayOf(), byteArrayOf())).append(request.requestKey)
                Logger.debug(
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                    DecodedMessage.build(StringDecoder.decoder, byteArrayOf(), byteArrayOf(), builder)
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
                    DecodedMessage.build(StringDecoder.decoder, byteArrayOf(), byteArrayOf(), builder)
                )
                val error = AdError2.MESSAGE_GENERIC + message
                val loadError = AdLoadError(error, AdError2.ERROR_CODE_2006)
                manager.callback.onLoadFailed(request, loadError)
            }
        }
    }
}
