package unnamed

import java.util.concurrent.ConcurrentHashMap

class ClientFactory {
    companion object {
        private val instanceLazy = lazy { ClientFactory() }

        @JvmStatic
        val instance: ClientFactory get() = instanceLazy.value
    }

    private val cache = ConcurrentHashMap<String, AdManager5>()

    fun getOrCreate(request: RequestData2): AdManager5 {
        val cacheKey = request.url
        val existing = cache[cacheKey]
        if (existing != null) return existing

        val type = request.client
        val handler = when {
            type == AdType2.BANNER || type == AdType2.INTERSTITIAL || AdType2.isNativeType(type) ||
                type == AdType2.REWARD_VIDEO || type == AdType2.SPLASH -> {
                AdManager5(request)
            }
            else -> throw RuntimeException(StringDecoder3.decoder.decode(byteArrayOf(), byteArrayOf()))
        }

        if (!cache.containsKey(cacheKey)) {
            cache[cacheKey] = handler
        }
        return handler
    }

    fun getCache(): ConcurrentHashMap<String, AdManager5> {
        return if (cache.isNotEmpty()) cache else ConcurrentHashMap()
    }

    fun resolveDescriptor(adRequest: AdRequest): AdRenderer? {
        val isBidPlacement = adRequest.placement == StringDecoder3.decoder.decode(byteArrayOf(), byteArrayOf())
        val selectedDescriptor = when (adRequest.adType) {
            StringDecoder3.decoder.decode(byteArrayOf(), byteArrayOf()) -> {
                if (isBidPlacement) MintegralBidAdapter else MintegralAdAdapter
            }
            StringDecoder3.decoder.decode(byteArrayOf(), byteArrayOf()) -> KwaiAdProvider
            StringDecoder3.decoder.decode(byteArrayOf(), byteArrayOf()) -> BigoAdProvider
            StringDecoder3.decoder.decode(byteArrayOf(), byteArrayOf()) -> PangleAdapter
            StringDecoder3.decoder.decode(byteArrayOf(), byteArrayOf()) -> AppLovinAdapter
            else -> null
        }

        if (selectedDescriptor == null) {
            Logger2.log(
                StringDecoder3.decoder.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder3.decoder.decode(byteArrayOf(), byteArrayOf()) +
                    adRequest.requestKey + "-" + adRequest.adType + "-" + adRequest.placement + "]"
            )
        }
        return selectedDescriptor
    }

    fun adaptCodec(conditionA: Boolean, codec: Codec?, requestManager: AdRequestManager): Codec {
        if (codec == null) {
            return if (conditionA) {
                RetryTaskManager(requestManager)
            } else {
                TaskScheduler2(requestManager)
            }
        }

        var outputCodec = codec
        if (conditionA && outputCodec.javaClass == TaskScheduler2::class.java) {
            outputCodec = RetryTaskManager(requestManager)
        } else if (!conditionA && outputCodec.javaClass == RetryTaskManager::class.java) {
            outputCodec = TaskScheduler2(requestManager)
        }
        return outputCodec

    }
}
