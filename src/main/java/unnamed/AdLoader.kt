package unnamed

import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.TimeUnit

class AdLoader(@JvmField val loader: ItemLoader) : Listener {
   @JvmField
   var executor: ScheduledExecutorService? = null
   @JvmField
   var followRedirects = false
   // Types that are never refreshed periodically
   @JvmField
   val excludedTypes: List<AdType2>

   init {
      this.excludedTypes = listOf(AdType2.defaultType())
      this.loader.setListener(this)
   }

   override fun onItemLoaded(adRequest: AdRequest, error: AdLoadError, loaded: Boolean) {
      this.loader.onItemLoaded(adRequest, error, loaded)
   }

   override fun onRequestReady(request: RequestData2, baseAdRequest: BaseAdRequest) {
      this.scheduleSending(request, baseAdRequest)
      this.loader.onRequestReady(request, baseAdRequest)
   }

   fun begin(info: RequestData2) {
      val logger = Logger2.instance
      val decoder = StringDecoder.decoder
      logger.log(decoder.decode(byteArrayOf(), byteArrayOf()), decoder.decode(byteArrayOf(), byteArrayOf()) + info)
      this.followRedirects = info.followRedirects
      MainScheduler.instance.post { loader.loadItem(info) }
   }

   fun isCached(url: String): Boolean {
      return loader.isCached(url)
   }

   fun loadRequest(request: RequestData2) {
      val logger = Logger2.instance
      val decoder = StringDecoder.decoder
      logger.log(decoder.decode(byteArrayOf(), byteArrayOf()), decoder.decode(byteArrayOf(), byteArrayOf()) + request)
      followRedirects = request.followRedirects
      AnalyticsReporter.instance.sendAck(request, request.maxRetries)
      MainScheduler.instance.post { loader.startRequest(request) }
   }

   fun scheduleSending(request: RequestData2, baseAdRequest: BaseAdRequest) {
      val adType = request.client
      if (this.excludedTypes.contains(adType)) {
         val logger = Logger2.instance
         val tag = StringDecoder.decode(byteArrayOf(), byteArrayOf())
         val decoder = StringDecoder.decoder
         val message = StringBuilder().append(decoder.decode(byteArrayOf(), byteArrayOf())).append(adType.name)
         logger.log(tag, DecodedMessage.build(decoder, byteArrayOf(), byteArrayOf(), message))
         return
      }
      val delay = baseAdRequest.retry.delay
      if (delay <= 0) {
         val logger = Logger2.instance
         val tag = StringDecoder.decode(byteArrayOf(), byteArrayOf())
         val decoder = StringDecoder.decoder
         InfoLogger.log(
            DecodedAppender.append(decoder, byteArrayOf(), byteArrayOf(), StringBuilder(), delay),
            decoder.decode(byteArrayOf(), byteArrayOf()), logger, tag
         )
         executor?.shutdown()
         return
      }
      if (executor == null) {
         val logger = Logger2.instance
         val tag = StringDecoder.decode(byteArrayOf(), byteArrayOf())
         val decoder = StringDecoder.decoder
         val message = StringBuilder().append(decoder.decode(byteArrayOf(), byteArrayOf())).append(request.url)
         logger.log(tag, DecodedMessage.build(decoder, byteArrayOf(), byteArrayOf(), message))
         val service: ScheduledExecutorService = Executors.newScheduledThreadPool(1)
         service.scheduleWithFixedDelay({ refresh(request) }, delay.toLong(), delay.toLong(), TimeUnit.SECONDS)
         executor = service
      }
   }

   fun startRequest(request: RequestData2) {
      loader.startRequest(request)
   }

   fun release(request: RequestData2) {
      loader.releaseCurrent(request)
   }

   fun close(info: RequestData2) {
      val logger = Logger2.instance
      val decoder = StringDecoder.decoder
      logger.log(decoder.decode(byteArrayOf(), byteArrayOf()), decoder.decode(byteArrayOf(), byteArrayOf()) + info)
      loader.removeRequest(info)
   }

   // Periodic task: reloads the request unless the feature is off or a load is already running
   private fun refresh(request: RequestData2) {
      val url = request.url
      val logger = Logger2.instance
      val firstTag = StringDecoder.decode(byteArrayOf(), byteArrayOf())
      val decoder = StringDecoder.decoder
      val firstMessage = DecodedAppender.append(decoder, byteArrayOf(), byteArrayOf(), StringBuilder(), url)
      logger.log(firstTag, DecodedMessage.build(decoder, byteArrayOf(), byteArrayOf(), firstMessage))
      if (FeatureFlags.instance.isEnabled(SdkManager.instance.getCurrentActivity())) {
         val tag = decoder.decode(byteArrayOf(), byteArrayOf())
         InfoLogger.log(
            DecodedAppender.append(decoder, byteArrayOf(), byteArrayOf(), StringBuilder(), url),
            decoder.decode(byteArrayOf(), byteArrayOf()), logger, tag
         )
         return
      }
      if (loader.inProgress.get()) {
         val tag = decoder.decode(byteArrayOf(), byteArrayOf())
         InfoLogger.log(
            DecodedAppender.append(decoder, byteArrayOf(), byteArrayOf(), StringBuilder(), url),
            decoder.decode(byteArrayOf(), byteArrayOf()), logger, tag
         )
         return
      }
      val tag = decoder.decode(byteArrayOf(), byteArrayOf())
      val message = DecodedAppender.append(decoder, byteArrayOf(), byteArrayOf(), StringBuilder(), url)
      logger.log(tag, DecodedMessage.build(decoder, byteArrayOf(), byteArrayOf(), message))
      request.maxRetries = 2
      if (followRedirects) {
         request.followRedirects = false
      }
      loadRequest(request)
   }
}
