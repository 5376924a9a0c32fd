/*
 * Runs a set of ad requests one at a time, highest rawValue first, with one request of a chosen
 * placement held back as the primary that runs last and whose completion closes the queue. start
 * splits and sorts the requests and calls pump. pump either goes straight to the primary when the
 * busy flag is set, or asks selectReady for up to three pending indices and hands them to
 * startNext. Each request is issued through the dispatcher's requestAd, whose callback runs
 * runItem; runItem waits the default delay, fetches on the work dispatcher and then calls cancel
 * with the request's key, which starts the next item or closes. readyIndices, lastIndex,
 * currentKey and job are plain fields shared by these steps, so each step relies on the one before
 * having set them.
 */
package unnamed

import java.util.LinkedList
import java.util.concurrent.CancellationException
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class RequestQueue(
    private val tag: String,
    private val dispatcher: AdRequestManager
) : Condition {

    private val logTag = StringDecoder3.decode(
        byteArrayOf(),
        byteArrayOf()
    )
    /**
     * Delay each runItem coroutine waits before fetching; the seconds value is read once when the
     * queue is constructed.
     */
    private val delayMillis =
        TimeUnit.SECONDS.toMillis(TaskScheduler2.defaultDelaySeconds)
    /**
     * Upper bound on how many indices one selectReady pass can queue.
     */
    private val maxBatch = 3

    /**
     * When set, pump skips selection and goes to the primary. start clears it; selectReady sets it
     * when a selected request already has a valid cached action, and cancel sets it when reset is
     * true.
     */
    private val busy = lazy { newBusyFlag() }
    private val closed = lazy { newClosedFlag() }

    private val pending = lazy { newList() }
    private val scope = CoroutineScope(AppDispatchers.scopeDispatcher())

    /**
     * Request whose placement matches the decoded name in start; if several match, the last one in
     * sorted order (the lowest rawValue) replaces the others.
     */
    private var primary: AdRequest? = null
    /**
     * Indices into pending waiting to be started; startNext consumes them from the front and
     * selectReady rebuilds them from scratch.
     */
    private val readyIndices = LinkedList<Int>()
    /**
     * Highest pending index ever selected. selectReady only looks past it, so each index is
     * selected at most once per queue, and no method here lowers it.
     */
    private var lastIndex = -1
    /**
     * Coroutine of the latest runItem; cancel stops it before moving on.
     */
    private var job: Job? = null
    /**
     * bidResponse of the request last passed to runItem; cancel ignores any other key, so a late
     * call for an earlier request has no effect.
     */
    private var currentKey: String = ""

    /**
     * Notified by close; release clears it so that a later close notifies nobody.
     */
    private var callback: TaskScheduler2? = null

    override val isClosed: Boolean
        get() = closed.value.get()

    override fun start(
        index: Int,
        config: AdConfig2,
        requests: LinkedList<AdRequest>,
        listener: TaskScheduler2
    ) {
        val defaults = StringDecoder3.decoder
        Logger2.log(logTag, "${defaults.decode(byteArrayOf(), byteArrayOf())}$tag${defaults.decode(byteArrayOf(), byteArrayOf())}$index${defaults.decode(byteArrayOf(), byteArrayOf())}${requests.size}")
        callback = listener

        // sortedWith returns a new list, so the caller's list keeps its order.
        requests.sortedWith(PriorityComparator()).forEach { req ->
            Logger2.log(logTag, "${defaults.decode(byteArrayOf(), byteArrayOf())}${req.placement}-${req.bidResponse}${defaults.decode(byteArrayOf(), byteArrayOf())}${req.rawValue}]")
            when (req.placement) {
                defaults.decode(byteArrayOf(), byteArrayOf()) -> primary = req
                else -> pending.value.add(req)
            }
        }

        Logger2.log(logTag, "${defaults.decode(byteArrayOf(), byteArrayOf())}$tag${defaults.decode(byteArrayOf(), byteArrayOf())}${primary?.bidResponse}${defaults.decode(byteArrayOf(), byteArrayOf())}${pending.value.size}")
        // Cleared before pump so the first pass always runs selectReady.
        setBusy(false)
        pump()
    }

    /**
     * Called by runItem with reset false after a fetch, and possibly from outside. With reset,
     * busy is set and queued indices are dropped, so the following startNext finds no index and
     * pump goes straight to the primary. A key equal to the primary's closes the queue; any other
     * key advances to the next ready item.
     */
    override fun cancel(
        key: String,
        reset: Boolean
    ) {
        if (currentKey != key) return
        // When reached from runItem, job is the coroutine making this call.
        job?.cancel()
        if (reset) {
            setBusy(true)
            readyIndices.clear()
        }

        val defaults = StringDecoder3.decoder
        if (primary?.bidResponse == key) {
            Logger2.log(logTag, "${defaults.decode(byteArrayOf(), byteArrayOf())}$key${defaults.decode(byteArrayOf(), byteArrayOf())}${isClosed}${defaults.decode(byteArrayOf(), byteArrayOf())}")
            close()
        } else {
            Logger2.log(logTag, "${defaults.decode(byteArrayOf(), byteArrayOf())}${if (reset) defaults.decode(byteArrayOf(), byteArrayOf()) else defaults.decode(byteArrayOf(), byteArrayOf())}${defaults.decode(byteArrayOf(), byteArrayOf())}$tag${defaults.decode(byteArrayOf(), byteArrayOf())}$key")
            startNext()
        }
    }

    fun setBusy(busy: Boolean) {
        this.busy.value.set(busy)
    }

    /**
     * The delay runs on scope's dispatcher, and the fetch and follow-up run on the work
     * dispatcher. The final cancel with reset false chains to the next request, so the queue
     * advances only after a fetch returns. Cancelling job during the delay lands in the catch,
     * which only logs, so nothing further runs for that request.
     */
    fun runItem(req: AdRequest) {
        val k = req.bidResponse
        val defaults = StringDecoder3.decoder
        Logger2.log(logTag, defaults.decode(byteArrayOf(), byteArrayOf()) + "$tag${defaults.decode(byteArrayOf(), byteArrayOf())}${TaskScheduler2.defaultDelaySeconds}${defaults.decode(byteArrayOf(), byteArrayOf())}$k")

        job = scope.launch {
            try {
                delay(delayMillis)
                withContext(AppDispatchers.workDispatcher()) {
                    ApiRequests.fetchCached(req)
                    Logger2.log(logTag, defaults.decode(byteArrayOf(), byteArrayOf()) + "$tag${defaults.decode(byteArrayOf(), byteArrayOf())}$k${defaults.decode(byteArrayOf(), byteArrayOf())}")

                    if (req.placement == defaults.decode(byteArrayOf(), byteArrayOf())) {
                        AdExtraParameters.removeEntry(req.params.url, req.bidResponse)
                    }

                    this@RequestQueue.cancel(k, false)
                }
            } catch (e: CancellationException) {
                Logger2.log(logTag, "${defaults.decode(byteArrayOf(), byteArrayOf())}$tag${defaults.decode(byteArrayOf(), byteArrayOf())}$k${defaults.decode(byteArrayOf(), byteArrayOf())}")
            }
        }
    }

    /**
     * Rebuilds readyIndices and returns that same list, not a copy. With revenue at or below zero
     * nothing is queued. Otherwise the scan starts at the last leading index whose millis exceed
     * the revenue, skips positions not past lastIndex and those AdExtraParameters already holds a
     * value for, and collects up to maxBatch. Example: millis [5,4,3,2,1] with revenue 3.5 gives i
     * = 1 and, on a fresh queue, indices 1, 2 and 3.
     */
    fun selectReady(): List<Int> {
        val list = getPending()
        val r = AdExtraParameters.getRevenue(tag)
        Logger2.log(logTag, "${StringDecoder3.decode(byteArrayOf(), byteArrayOf())}$tag${StringDecoder3.decode(byteArrayOf(), byteArrayOf())}$r")
        readyIndices.clear()

        if (r <= 0f) {
            Logger2.log(logTag, "${StringDecoder3.decode(byteArrayOf(), byteArrayOf())}$tag${StringDecoder3.decode(byteArrayOf(), byteArrayOf())}")
            return readyIndices
        }

        // last index of the leading run whose floor value is above the revenue
        var i = -1
        for (index in 0 until list.size) {
            if (r >= list[index].millis) break
            i = index
        }
        Logger2.log(logTag, "${StringDecoder3.decode(byteArrayOf(), byteArrayOf())}$tag${StringDecoder3.decode(byteArrayOf(), byteArrayOf())}$i${StringDecoder3.decode(byteArrayOf(), byteArrayOf())}")

        val selected = ArrayList<Int>()
        val size = list.size
        // When no leading entry beats the revenue, i is -1; lastIndex never drops below -1, so
        // that position is never selected and the scan effectively begins at 0.
        var position = i
        while (position < size) {
            if (position > lastIndex) {
                val req = list.getOrNull(position)
                // Skipped entries do not count toward maxBatch and do not set lastIndex.
                if (req != null && AdExtraParameters.hasValue(req.unitId, req.markup)) {
                    Logger2.logError(logTag, "${StringDecoder3.decode(byteArrayOf(), byteArrayOf())}$tag${StringDecoder3.decode(byteArrayOf(), byteArrayOf())}$position${StringDecoder3.decode(byteArrayOf(), byteArrayOf())}${req.markup}${StringDecoder3.decode(byteArrayOf(), byteArrayOf())}")
                } else {
                    selected.add(position)
                    lastIndex = position
                    if (selected.size >= maxBatch) {
                        break
                    }
                }
            }
            position++
        }

        // The first selected index whose request already has a valid cached action cuts the batch.
        // Example: selected [1,2,3] with index 2 valid gives valid = 1 and queues only [1].
        // lastIndex already points past the whole selection, so the cut indices are not offered
        // again.
        if (selected.isNotEmpty()) {
            val valid = selected.indexOfFirst { idx ->
                val req = list.getOrNull(idx)
                req != null && ActionCache.hasValid(req)
            }
            when {
                // Nothing is queued, so pump falls through to startPrimary; busy makes later pump
                // calls skip selection too.
                valid == 0 -> {
                    Logger2.logError(logTag, "${StringDecoder3.decode(byteArrayOf(), byteArrayOf())}$tag${StringDecoder3.decode(byteArrayOf(), byteArrayOf())}${list.getOrNull(selected.first())?.markup}${StringDecoder3.decode(byteArrayOf(), byteArrayOf())}")
                    setBusy(true)
                }
                valid > 0 -> {
                    readyIndices.addAll(selected.subList(0, valid))
                    setBusy(true)
                }
                else -> readyIndices.addAll(selected)
            }
        }
        if (Logger.isDebugEnabled()) {
            readyIndices.forEach { Logger2.log(logTag, "${StringDecoder3.decode(byteArrayOf(), byteArrayOf())}${list.getOrNull(it)?.markup}${StringDecoder3.decode(byteArrayOf(), byteArrayOf())}$it${StringDecoder3.decode(byteArrayOf(), byteArrayOf())}${list.getOrNull(it)?.millis}") }
        }
        Logger2.log(logTag, StringDecoder3.decode(byteArrayOf(), byteArrayOf()) + tag + StringDecoder3.decode(byteArrayOf(), byteArrayOf()) + lastIndex + StringDecoder3.decode(byteArrayOf(), byteArrayOf()) + readyIndices.size)
        return readyIndices
    }

    fun getPending(): LinkedList<AdRequest> {
        return pending.value
    }

    /**
     * Without a primary, or when ActionCache already holds a valid action for it, the queue closes
     * at once. Otherwise the primary is loaded, and its runItem ends in cancel with the primary's
     * own key, which closes the queue.
     */
    fun startPrimary() {
        val req = primary
        if (req == null) {
            val defaults = StringDecoder3.decoder
            Logger2.log(logTag, "${defaults.decode(byteArrayOf(), byteArrayOf())}$tag${defaults.decode(byteArrayOf(), byteArrayOf())}${isClosed}${defaults.decode(byteArrayOf(), byteArrayOf())}")
            close()
            return
        }
        if (ActionCache.hasValid(req)) {
            Logger2.log(logTag, "${StringDecoder3.decode(byteArrayOf(), byteArrayOf())}$tag${StringDecoder3.decode(byteArrayOf(), byteArrayOf())}${isClosed}${StringDecoder3.decode(byteArrayOf(), byteArrayOf())}")
            close()
            return
        }
        Logger2.log(logTag, StringDecoder3.decode(byteArrayOf(), byteArrayOf()) + "$tag${StringDecoder3.decode(byteArrayOf(), byteArrayOf())}")
        dispatcher.requestAd(req) {
            currentKey = req.bidResponse
            runItem(req)
        }
    }

    /**
     * Takes one index from the front; an empty list sends control back to pump, which may select a
     * new batch. A fallback above this request's millis, or a valid cached action for it, goes to
     * the primary, and the indices still queued are not run because the primary's completion
     * closes the queue.
     */
    fun startNext() {
        if (readyIndices.isEmpty()) {
            Logger2.log(logTag, "${StringDecoder3.decode(byteArrayOf(), byteArrayOf())}$tag${StringDecoder3.decode(byteArrayOf(), byteArrayOf())}")
            pump()
            return
        }
        val nextIdx = readyIndices.removeFirst()
        pending.value.getOrNull(nextIdx)?.let { req ->
            Logger2.log(logTag, "${StringDecoder3.decode(byteArrayOf(), byteArrayOf())}$nextIdx${StringDecoder3.decode(byteArrayOf(), byteArrayOf())}${req.bidResponse}")

            if (ActionCache.hasFallbackAbove(tag, req.millis)) {
                Logger2.log(logTag, "${StringDecoder3.decode(byteArrayOf(), byteArrayOf())}$tag${StringDecoder3.decode(byteArrayOf(), byteArrayOf())}")
                startPrimary()
                return
            }

            if (ActionCache.hasValid(req)) {
                Logger2.log(logTag, "${StringDecoder3.decode(byteArrayOf(), byteArrayOf())}$tag${StringDecoder3.decode(byteArrayOf(), byteArrayOf())}$nextIdx${StringDecoder3.decode(byteArrayOf(), byteArrayOf())}${req.bidResponse}${StringDecoder3.decode(byteArrayOf(), byteArrayOf())}")
                startPrimary()
                return
            }

            with(dispatcher) {

                // The dispatcher's listener is wrapped only once: the type check keeps repeated
                // calls from stacking wrappers, and each override calls the superclass handler
                // before its own handling.
                val current = dispatcher.callback
                if (current !is ForwardingAdLoadListener) {
                    dispatcher.callback = object : ForwardingAdLoadListener(current) {
                        override fun onLoadFailed(
                            request: AdRequest,
                            error: AdLoadError
                        ) {
                            super.onLoadFailed(request, error)
                            when (request.placement) {
                                StringDecoder3.decoder.decode(byteArrayOf(), byteArrayOf()) -> {
                                    val defaults = StringDecoder3.decoder
                                    // For the matching placement, any failure code other than
                                    // ERROR_CODE_2008 removes the entry for the request's URL and
                                    // key, while onLoaded below stores one.
                                    if (error.code != AdError2.ERROR_CODE_2008) {
                                        AdExtraParameters.removeEntry(request.params.url, request.bidResponse)
                                        Logger2.logWarning(logTag, "${defaults.decode(byteArrayOf(), byteArrayOf())}$tag${defaults.decode(byteArrayOf(), byteArrayOf())}$nextIdx${defaults.decode(byteArrayOf(), byteArrayOf())}${request.bidResponse}${defaults.decode(byteArrayOf(), byteArrayOf())}$error")
                                    }
                                }
                            }

                        }

                        override fun onLoaded(
                            request: AdRequest
                        ) {
                            super.onLoaded(request)
                            when (request.placement) {
                                StringDecoder3.decoder.decode(byteArrayOf(), byteArrayOf()) -> {
                                    AdExtraParameters.putValue(request.params.url, request.bidResponse)
                                }
                            }
                        }
                    }
                }
                // The callback records the key before runItem, so the cancel that runItem later
                // issues passes the key check.
                requestAd(req) {
                    currentKey = req.bidResponse
                    runItem(req)
                }
            }
        } ?: run {
            {
                val defaults = StringDecoder3.decoder
                Logger2.log(logTag, "${defaults.decode(byteArrayOf(), byteArrayOf())}$tag${defaults.decode(byteArrayOf(), byteArrayOf())}$nextIdx${defaults.decode(byteArrayOf(), byteArrayOf())}")
                startNext()
            }
        }
    }

    /**
     * Busy skips selection, and an empty selection also goes to the primary; otherwise startNext
     * runs the first ready index.
     */
    fun pump() {
        when {
            busy.value.get() -> {
                Logger2.log(logTag, "${StringDecoder3.decode(byteArrayOf(), byteArrayOf())}$tag${StringDecoder3.decode(byteArrayOf(), byteArrayOf())}")
                startPrimary()
            }
            else -> {
                selectReady()
                when {
                    readyIndices.isEmpty() -> {
                        Logger2.log(logTag, "${StringDecoder3.decode(byteArrayOf(), byteArrayOf())}$tag${StringDecoder3.decode(byteArrayOf(), byteArrayOf())}")
                        startPrimary()
                    }
                    else -> startNext()
                }
            }
        }
    }

    /**
     * Once the closed flag is set, later calls neither log nor notify.
     */
    fun close() {
        if (!isClosed) {
            Logger2.log(logTag, "${StringDecoder3.decode(byteArrayOf(), byteArrayOf())}$tag${StringDecoder3.decode(byteArrayOf(), byteArrayOf())}")
            closed.value.set(true)
            callback?.notifyIfIdle()
        }
    }

    override fun release() {
        callback = null
    }

    fun newBusyFlag() = AtomicBoolean(false)

    fun newClosedFlag() = AtomicBoolean(false)

    fun newList() = LinkedList<AdRequest>()

    /**
     * Orders by rawValue descending, so start handles higher values first and pending keeps that
     * order.
     */
    class PriorityComparator : Comparator<AdRequest> {
        override fun compare(
            o1: AdRequest,
            o2: AdRequest
        ): Int = compareValues(o2.rawValue, o1.rawValue)
    }
}
