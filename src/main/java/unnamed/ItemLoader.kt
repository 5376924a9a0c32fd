/*
 * Coordinates fetching, loading and showing of ad requests for one tag. startRequest claims the
 * inProgress flag, validates the URL and fetches config through queue. The result is posted
 * through the companion to finishLoad, which hands it to onRequestReady; that method rate-checks
 * the request, takes a codec from ClientFactory and loads the ad. Results come back through
 * listener or the codec's playerListener, and onItemLoaded turns them into delegate calls
 * according to what ActionCache holds. loadItem shows a cached bid through registry, whose
 * LoaderListener reports each lifecycle event and updates current, the cache and resolver before
 * forwarding to delegate.
 */
package unnamed

import android.os.Looper
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ItemLoader(
    private val delegate: AdEventListener,
    private val tag: String,
) : Listener {

    /**
     * Receives the onItemLoaded and onRequestReady calls that drive the load chain; while it is
     * null, results from startRequest, finishLoad, onRequestReady and playerListener go nowhere.
     */
    private var listener: Listener? = null
    /**
     * Codec from the last onRequestReady; it is passed back into adaptCodec with registry, and
     * LoaderListener reports bid outcomes to it.
     */
    private var session: Codec? = null
    /**
     * Ad being shown, set by loadItem and cleared by releaseCurrent, onClosed and onShowFailed;
     * volatile so a clear made on one thread is seen by the others.
     */
    @Volatile private var current: AdRequest? = null
    /**
     * Last request given to startRequest, stored even when that call is rejected; playerListener
     * dereferences it with !!, so it must be set before a codec reports completion.
     */
    private var pendingRequest: RequestData2? = null
    /**
     * Set by a winning claim in startRequest and cleared by onItemLoaded with finished=true or by
     * a successful playerListener completion.
     */
    val inProgress = AtomicBoolean(false)
    private val queue = RemoteConfigLoader()
    private val resolver = RateLimiter(SessionInfo.appContext(), tag)
    private val registry = AdRequestManager(LoaderListener(delegate))

    private val playerListener = object : Callback2 {
        override fun onCompleted(success: Boolean, error: AdLoadError) {
            Logger2.log(
                StringCodec.decode(byteArrayOf(), byteArrayOf()),
                StringCodec.decode(byteArrayOf(), byteArrayOf()) + success + StringCodec.decode(byteArrayOf(), byteArrayOf()) +
                    inProgress.get() + StringCodec.decode(byteArrayOf(), byteArrayOf()) + error.message,
            )
            // The compareAndSet lets only one of this completion and a finished onItemLoaded clear
            // the flag; finished=false is passed because the flag is already cleared here.
            if (success && inProgress.compareAndSet(true, false)) {
                InfoLogger.write(
                    StringBuilder().append(StringCodec.decode(byteArrayOf(), byteArrayOf())).append(tag),
                    StringCodec.decode(byteArrayOf(), byteArrayOf()),
                    Logger2,
                    StringCodec.decode(byteArrayOf(), byteArrayOf()),
                )
                listener?.onItemLoaded(AdRequest.empty(pendingRequest!!), error, false)
            }
        }
    }

    fun setListener(listener: Listener) {
        this.listener = listener
    }

    fun loadItem(request: RequestData2) {
        // A missing bid, or a bid without an ad request, goes straight to delegate as a show
        // failure, bypassing LoaderListener and leaving current unchanged.
        val bid = ActionCache.fetch(request)
        val cached = bid?.adRequest
        if (bid == null || cached == null) {
            delegate.onShowFailed(AdRequest.empty(request), AdError2.ERROR_DEFAULT)
            return
        }
        current = cached
        cached.attachParent(bid, request)
        // For client types listed in ActionCache.types, the entry is discarded from the cache
        // before the load starts.
        if (ActionCache.types.contains(request.client)) {
            ActionCache.discard(cached)
        }
        registry.loadAd(cached)
    }

    fun isCached(s: String): Boolean = ActionCache.hasAny(s)

    fun startRequest(request: RequestData2) {
        pendingRequest = request
        // Only the caller that flips inProgress from false to true goes on; a repeated or
        // overlapping call drops to the busy report below.
        if (inProgress.compareAndSet(false, true)) {
            val result = resolver.validate(request.url)
            // A rejected URL reports finished=true, so the onItemLoaded path in this class clears
            // inProgress again.
            if (!result.success) {
                listener?.onItemLoaded(AdRequest.empty(request), AdError2(result.errorMessage, result.errorCode), true)
                return
            }
            queue.fetchConfig(request) { attempt, base ->
                dispatchLoad(request, this, attempt, base)
            }
            return
        }
        // The busy case reports finished=false so the load already running keeps inProgress set.
        Logger2.log(StringCodec.decode(byteArrayOf(), byteArrayOf()), StringCodec.decode(byteArrayOf(), byteArrayOf()))
        val result = Allowed(AdError2.ERROR_DEFAULT)
        listener?.onItemLoaded(AdRequest.empty(request), AdError2(result.errorMessage, result.errorCode), false)
    }

    /**
     * Unlike closeCurrent, this discards the ad from the cache, passes it to registry.applyState
     * and clears current; with no current ad it only logs.
     */
    fun releaseCurrent(request: RequestData2) {
        InfoLogger.write(
            StringBuilder().append(StringCodec.decode(byteArrayOf(), byteArrayOf())),
            request.url,
            Logger2,
            StringCodec.decode(byteArrayOf(), byteArrayOf()),
        )
        current?.let {
            ActionCache.discard(it)
            registry.applyState(it)
            current = null
        }
    }

    /**
     * Destroys the current ad through its renderer but leaves current set. If resolving or
     * destroying throws, the error is logged and the completion log is skipped. With no renderer,
     * nothing is destroyed but the completion log still runs.
     */
    fun closeCurrent(request: RequestData2) {
        val ad = current ?: return
        try {
            val renderer = ClientFactory.instance.resolveDescriptor(ad)
            renderer?.destroyAd(false, ad)
        } catch (e: Throwable) {
            Logger2.logError(
                StringCodec.decode(byteArrayOf(), byteArrayOf()),
                StringCodec.decode(byteArrayOf(), byteArrayOf()) + request.url,
                e,
            )
            return
        }
        InfoLogger.write(
            StringBuilder().append(StringCodec.decode(byteArrayOf(), byteArrayOf())),
            request.url,
            Logger2,
            StringCodec.decode(byteArrayOf(), byteArrayOf()),
        )
    }

    fun removeRequest(request: RequestData2) {
        // Removes the request from queue and ignores the callback result.
        queue.removeRequest(request, true) { _, _ -> }
    }

    override fun onItemLoaded(adRequest: AdRequest, error: AdLoadError, finished: Boolean) {
        Logger2.log(
            StringCodec.decode(byteArrayOf(), byteArrayOf()),
            StringCodec.decode(byteArrayOf(), byteArrayOf()) + adRequest.params.url +
                StringCodec.decode(byteArrayOf(), byteArrayOf()) + finished,
        )
        // The delegate call depends on whether ActionCache still has a valid entry for the URL,
        // not on error, so a cached entry is reported as loaded even when an error came with it.
        val cached = ActionCache.nextValid(adRequest.params.url)
        if (cached == null) delegate.onLoadFailed(adRequest, error) else delegate.onLoaded(cached)
        // Only finished results release inProgress; busy rejections and codec completions pass
        // false.
        if (finished) {
            InfoLogger.write(
                StringBuilder().append(StringCodec.decode(byteArrayOf(), byteArrayOf())).append(adRequest.params.url),
                StringCodec.decode(byteArrayOf(), byteArrayOf()),
                Logger2,
                StringCodec.decode(byteArrayOf(), byteArrayOf()),
            )
            inProgress.set(false)
        }
        // With followRedirects set, delegate also gets onShowFailed after the load or failure
        // callback above.
        if (adRequest.params.followRedirects) {
            val builder = StringBuilder().append(StringCodec.decode(byteArrayOf(), byteArrayOf())).append(adRequest.params.url)
            Logger2.log(
                StringCodec.decode(byteArrayOf(), byteArrayOf()),
                ErrorLogBuilder.build(StringCodec, byteArrayOf(), byteArrayOf(), builder, error),
            )
            delegate.onShowFailed(adRequest, error)
        }
    }

    override fun onRequestReady(request: RequestData2, base: BaseAdRequest) {
        // The rate check runs before the ad is built, and the ad is built from a fresh copy of the
        // request either way.
        val attempt = resolver.tryAcquire(request)
        val ad = base.createItem(request.toBuilder().build())
        // A denied attempt reports the built ad, not an empty one, with finished=true so
        // inProgress is released.
        if (!attempt.success) {
            InfoLogger.write(
                StringBuilder().append(StringCodec.decode(byteArrayOf(), byteArrayOf())).append(request.url)
                    .append(StringCodec.decode(byteArrayOf(), byteArrayOf())).append(attempt.errorCode),
                StringCodec.decode(byteArrayOf(), byteArrayOf()),
                Logger2,
                StringCodec.decode(byteArrayOf(), byteArrayOf()),
            )
            listener?.onItemLoaded(ad, AdError2(attempt.errorMessage, attempt.errorCode), true)
            return
        }
        val type = ad.adConfig().isPrimary()
        val old = session
        val profile = ClientFactory.instance
        // adaptCodec receives the previous session; playerListener is added to whatever codec
        // comes back, and session is replaced before the load starts.
        val next = profile.adaptCodec(type, session, registry)
        next.addCallback(playerListener)
        session = next
        Logger2.log(
            StringCodec.decode(byteArrayOf(), byteArrayOf()),
            StringCodec.decode(byteArrayOf(), byteArrayOf()) + hashCode() + StringCodec.decode(byteArrayOf(), byteArrayOf()) +
                old + StringCodec.decode(byteArrayOf(), byteArrayOf()) + session,
        )
        session!!.load(ad)
    }

    // Runs the action directly off the main thread; on the main thread it is handed to a coroutine.
    private fun runOnMainThread(action: () -> Unit) {
        if (Looper.getMainLooper() != Looper.myLooper()) {
            action()
            return
        }
        // The scope is created per call and not stored, so the launched job is not tied to this
        // loader's lifetime.
        CoroutineScope(AppDispatchers.background()).launch { action() }
    }

    /**
     * Receives registry's lifecycle events. Each handler logs and reports through ApiRequests
     * before forwarding to the wrapped delegate, except onLoadFailed, which does not forward.
     */
    private inner class LoaderListener(private val delegate: AdEventListener) : AdEventListener {
        override fun onShow(request: AdRequest) {
            Logger2.log(StringCodec.decode(byteArrayOf(), byteArrayOf()), StringCodec.decode(byteArrayOf(), byteArrayOf()) + request.buildKey())
            ApiRequests.submit(request)
            LoadTracker.trackPrepared(request)
            delegate.onShow(request)
        }

        override fun onImpression(request: AdRequest) {
            Logger2.log(StringCodec.decode(byteArrayOf(), byteArrayOf()), StringCodec.decode(byteArrayOf(), byteArrayOf()) + request.buildKey())
            if (!AdExtraParameters.isExcluded(request)) {
                ApiRequests.submitAndRecord(request)
            } else {
                Logger2.log(StringCodec.decode(byteArrayOf(), byteArrayOf()), StringCodec.decode(byteArrayOf(), byteArrayOf()))
            }
            LoadTracker.trackBlocked(request)
            // Every impression counts against resolver; onClosed later resets its window.
            resolver.incrementCount()
            delegate.onImpression(request)
        }
        override fun onClosed(request: AdRequest) {
            Logger2.log(StringCodec.decode(byteArrayOf(), byteArrayOf()), StringCodec.decode(byteArrayOf(), byteArrayOf()) + request.buildKey())
            ApiRequests.submitBasic(request)
            resolver.resetWindow()
            // Clearing current on close means a later releaseCurrent or closeCurrent has nothing
            // to act on.
            current = null
            delegate.onClosed(request)
        }

        override fun onLoadFailed(request: AdRequest, error: AdLoadError) {
            Logger2.log(
                StringCodec.decode(byteArrayOf(), byteArrayOf()),
                StringCodec.decode(byteArrayOf(), byteArrayOf()) + request.buildKey() + " " + error,
            )
            ApiRequests.submitWithOptions(request, error)
            // The failure is noted on the current session as a lost bid; onLoaded reports true for
            // the same bid response.
            session?.reportBid(request.bidResponse, false)
        }

        override fun onShowFailed(request: AdRequest, error: AdLoadError) {
            Logger2.log(
                StringCodec.decode(byteArrayOf(), byteArrayOf()),
                StringCodec.decode(byteArrayOf(), byteArrayOf()) + request.buildKey() + " " + error,
            )
            ApiRequests.submitAndReset(request, error)
            // A failed show removes the ad from the cache and clears current before delegate is
            // told.
            ActionCache.discard(request)
            current = null
            delegate.onShowFailed(request, error)
        }

        override fun onClicked(request: AdRequest) {
            Logger2.log(StringCodec.decode(byteArrayOf(), byteArrayOf()), StringCodec.decode(byteArrayOf(), byteArrayOf()) + request.buildKey())
            ApiRequests.submitWithHeaders(request)
            delegate.onClicked(request)
        }

        override fun onLoaded(request: AdRequest) {
            Logger2.log(StringCodec.decode(byteArrayOf(), byteArrayOf()), StringCodec.decode(byteArrayOf(), byteArrayOf()) + request.buildKey())
            // Saves into ActionCache, the store that loadItem fetches from and onItemLoaded
            // checks.
            ActionCache.save(request)
            session?.reportBid(request.bidResponse, true)
            // Fill reporting goes through runOnMainThread, while revenue recording and the
            // delegate call run immediately.
            runOnMainThread { commit(request) }
            AdExtraParameters.recordRevenue(request.params.url, request.millis, true)
            delegate.onLoaded(request)
        }

        private fun commit(request: AdRequest) {
            ApiRequests.submitSafely(request, AdEventReporter.reportFirstFill(request))
            AdEventReporter.recordFill(request)
        }
    }

    companion object {
        /**
         * Called from queue's fetchConfig callback; finishLoad is posted to MainScheduler instead
         * of running on the callback's thread.
         */
        private fun dispatchLoad(
            request: RequestData2,
            loader: ItemLoader,
            result: AttemptResult,
            base: BaseAdRequest?,
        ) {
            MainScheduler.instance.post { finishLoad(result, base, request, loader) }
        }

        private fun finishLoad(result: AttemptResult, base: BaseAdRequest?, request: RequestData2, loader: ItemLoader) {
            // A failed attempt or a missing base ends the load with finished=true; otherwise base
            // is attached to the request and listener gets onRequestReady.
            if (!result.success || base == null) {
                loader.listener?.onItemLoaded(AdRequest.empty(request), AdError2(result.errorMessage, result.errorCode), true)
                return
            }
            request.withListener(base)
            loader.listener?.onRequestReady(request, base)
        }
    }
}
