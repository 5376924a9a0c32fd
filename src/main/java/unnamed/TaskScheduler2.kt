/*
 * Runs an ad waterfall: loadItems turns bid responses into AdRequest items and sorts them into
 * three lists, and onUpdate then walks the pending list one item at a time through drainFrom. Each
 * item that passes canRun goes to requestManager.requestAd; the block given to that call records
 * the item's index as tailIndex, counts a wait in activeCount and, via scheduleItem, starts a
 * coroutine that waits retryDelayMillis, fetches the cached result and, if the tail has not moved,
 * goes on to the next index. The jobs map lets cancelJob stop a wait by key. notifyIfIdle closes
 * the run with a single listener callback once no wait is active, the tail sits on the last
 * pending index and condition allows it.
 */
package unnamed

import java.util.LinkedList
import java.util.concurrent.CancellationException
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

open class TaskScheduler2(requestManager: AdRequestManager) : SchedulerBase(requestManager) {

    /**
     * A null condition counts as closed in notifyIfIdle, so leaving it unset never holds back
     * completion.
     */
    var condition: Condition? = null
    /**
     * With defaultDelaySeconds at 10, this is 10000 ms, the wait before each scheduled fetch.
     */
    val retryDelayMillis = TimeUnit.SECONDS.toMillis(defaultDelaySeconds)
    /**
     * Keyed by an item's bidResponse in scheduleItem; cancelJob looks up the same key, so two
     * items sharing a bid response overwrite each other's entry.
     */
    private var jobs = hashMapOf<String, Job>()
    // The waterfall runs on the main thread, where the networks' SDKs are driven and answer; a network's wait
    // starts at once, so an answer that comes before the main thread runs again still ends it.
    private val scope = CoroutineScope(AppDispatchers.main())
    val activeCount = AtomicInteger(0)   // currently sleeping
    val pendingCount = AtomicInteger(0)
    val tailIndex = AtomicInteger(-1)   // tail index into items
    private val retryCodes: List<String> = listOf(
        StringDecoder.decode(byteArrayOf(), byteArrayOf()),
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
    )
    val deferred = LinkedList<AdRequest>()
    val pending = LinkedList<AdRequest>()
    val priority = LinkedList<AdRequest>()

    private val priorityComparator = ItemPriorityComparator()
    private val scoreComparator = ItemScoreComparator()


    /**
     * The count is lowered here because a cancelled wait throws out of delay before the
     * coroutine's own decrement runs; without this, activeCount would stay above zero and
     * notifyIfIdle could never fire.
     */
    override fun cancelJob(requestId: String, silent: Boolean) {
        jobs[requestId]?.let { job ->
            Logger2.debug(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                StringBuilder()
                    .append(StringDecoder.decode(byteArrayOf(), byteArrayOf())).append(requestId)
                    .append(StringDecoder.decode(byteArrayOf(), byteArrayOf())).append(jobs[requestId])
                    .append(StringDecoder.decode(byteArrayOf(), byteArrayOf())).append(hashCode())
                    .append(StringDecoder.decode(byteArrayOf(), byteArrayOf())).append(jobs)
                    .toString()
            )

            job.cancel()
            activeCount.decrementAndGet()
            notifyIfIdle()
        }
        // Runs even when no job was stored, so a repeated or unknown id is a no-op.
        jobs.remove(requestId)
    }

    override fun onUpdate(requestData: RequestData2, request: BaseAdRequest) {
        Logger2.debug(
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + pending.size +
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()) + activeCount.get() +
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()) + tailIndex.get()
        )
        // Resetting to -1 keeps notifyIfIdle from matching a stale tail from an earlier run while
        // the new walk starts.
        tailIndex.set(-1)
        // When hasMain holds, or pending is empty, control falls through to mark the tail at the
        // end and try to complete at once; only a non-empty, unblocked list starts a walk.
        if (ActionCache.hasMain(context)) {
            Logger2.debug(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            )
        } else if (pending.size > 0) {
            drainFrom()
            return
        }

        tailIndex.set(pending.size - 1)
        // With an empty list the tail becomes -1, which equals pending.size - 1, so completion
        // fires if nothing is waiting, reported as LOAD_ERROR_2008 because the argument is then
        // true.
        notifyIfIdle(activeCount.get() == 0)
    }


    /**
     * Rebuilds the lists from scratch, so items from a previous call never carry over; the three
     * clears must come before the loop.
     */
    override fun loadItems(refresh: Boolean, requestData: RequestData2, request: BaseAdRequest) {
        val builder = StringBuilder(
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + requestData.url +
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
        )

        pending.clear()
        deferred.clear()
        priority.clear()

        for (bid in request.bids) {
            for ((requestKey, obj) in bid) {
                val envelope = Envelope.FACTORY.fromJson(obj)
                val placement = envelope.type
                val rawSrcId = envelope.source

                builder
                    .append(StringDecoder.decode(byteArrayOf(), byteArrayOf())).append(requestKey)
                    .append(StringDecoder.decode(byteArrayOf(), byteArrayOf())).append(envelope)

                // Entries whose placement is not registered for this client key, or whose
                // placement and source pair is not allowed, are skipped with a warning and yield
                // no items.
                if (!PathRuleMatcher.containsEntry(requestData.client.key, placement)) {
                    Logger2.warn(
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + placement +
                                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    )
                    continue
                }
                if (!PathRuleMatcher.isAllowedPair(requestData.client.key, placement, rawSrcId)) {
                    Logger2.warn(
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + placement + "-" + rawSrcId +
                                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    )
                    continue
                }

                val jsonItems = envelope.items
                for (json in jsonItems) {
                    // Each item gets its own rebuilt copy of requestData rather than sharing the
                    // caller's instance.
                    val item = request.createItem(requestData.toBuilder().build())

                    item.applyResponse(requestKey, envelope, json)
                    val test = AdExtraParameters

                    // Routing, for example: an ineligible item from a source listed in retryCodes
                    // goes to deferred only on refresh; an eligible item with rawValue 1.5 goes to
                    // priority on refresh and to pending otherwise; every other case lands in
                    // pending.
                    if (!test.isEligible(item)) {
                        if (refresh && retryCodes.contains(rawSrcId)) {
                            deferred.add(item)
                            Logger2.debug(
                                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + requestKey + "-" + rawSrcId + "-" + item.markup + "]"
                            )
                        } else {
                            pending.add(item)
                            Logger2.debug(
                                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + requestKey + "-" + rawSrcId + "-" + item.markup + "]"
                            )
                        }
                    } else {
                        val test1 = item.rawValue > 0.0

                        if (test1 && refresh) {
                            priority.add(item)
                            Logger2.debug(
                                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + test.getLogTag() + "=" + test1 +
                                        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + requestKey
                                        + "-" + rawSrcId + "-" + item.markup + "]"
                            )
                        } else {
                            pending.add(item)
                            Logger2.debug(
                                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + test.getLogTag() + "=" + test1 +
                                        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + requestKey
                                        + "-" + rawSrcId + "-" + item.markup + "]"
                            )
                        }
                    }
                }
            }
        }

        // Only pending is walked by drainFrom, so its order sets which network is tried first.
        priority.sortWith(scoreComparator)
        pending.sortWith(priorityComparator)

        Logger2.debug(StringDecoder.decode(byteArrayOf(), byteArrayOf()), builder.toString())
        for (item in pending) {
            Logger2.debug(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        + item.requestKey + "-" + item.placement + "-" + item.markup
                        + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + item.rawValue + "]"
            )
        }
    }

    /**
     * Walks pending from index, recursing past items canRun rejects; each rejected item has
     * already been reported failed by canRun.
     */
    private fun drainFrom(index: Int = 0) {
        val blocked = ActionCache.hasMain(context)
        Logger2.debug(
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + index +
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()) + blocked
        )

        // A blocked walk marks the tail at the last index and asks for completion with the error
        // flag set, yielding LOAD_ERROR_2008 if nothing is waiting.
        if (blocked) {
            Logger2.debug(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            )
            tailIndex.set(pending.size - 1)
            notifyIfIdle(true)
            return
        }

        val item = pending.getOrNull(index)
        // Reached when the walk runs past the end: with three pending items, index 3 gives a null
        // item, the tail becomes 2 and completion is attempted as an error.
        if (index > pending.size - 1 || item == null) {
            val error = AdError2.LOAD_ERROR_2003
            Logger2.debug(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + index +
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + (pending.size - 1) +
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + item + " " + error
            )
            tailIndex.set(pending.size - 1)
            notifyIfIdle(true)
            return
        }

        if (canRun(item)) {
            // Moving past a run item happens only inside this block, through retryItem and the
            // coroutine in scheduleItem.
            requestManager.requestAd(item) {
                retryItem(this, index, item)
            }
        } else {
            drainFrom(index + 1)
        }
    }

    /**
     * The tail must be set before scheduling, since the coroutine later compares it with this
     * index to decide whether it is still the newest step and should continue the walk.
     */
    private fun retryItem(dispatcher: TaskScheduler2, index: Int, item: AdRequest) {
        dispatcher.tailIndex.set(index)
        dispatcher.activeCount.incrementAndGet()
        dispatcher.scheduleItem(index, item)
    }

    fun scheduleItem(index: Int, request: AdRequest) {
        val requestKey = request.bidResponse
        Logger2.debug(
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            StringBuilder().append(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                .append(index).append(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                .append(defaultDelaySeconds).append(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                .append(request.bidResponse).toString()
        )

        // UNDISPATCHED runs the body up to delay before launch returns, so the job is stored in
        // jobs only after its wait has already begun.
        val job = scope.launch(start = CoroutineStart.UNDISPATCHED) {
            try {
                delay(retryDelayMillis)
                try {
                    // Reached only when the full delay elapsed; a cancelled wait skips this
                    // decrement and the removal, which cancelJob does instead.
                    activeCount.decrementAndGet()
                    jobs.remove(requestKey)
                    Logger2.debug(
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + index +
                                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + requestKey + "-" +
                                request.requestKey + "-" + request.placement +
                                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    )
                    ApiRequests.fetchCached(request)
                } catch (e: CancellationException) {
                    Logger2.debug(
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + index +
                                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                                + ExceptionFormatter.format(e)
                    )
                }
            } catch (e: CancellationException) {
                Logger2.debug(
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()) + index +
                            StringDecoder.decode(byteArrayOf(), byteArrayOf())
                            + ExceptionFormatter.format(e)
                )
            }

            Logger2.debug(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + requestKey +
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + index +
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + tailIndex.get()
            )
            // If a later item was scheduled meanwhile, tailIndex has moved past this index and
            // this chain stops; only the newest step drives the walk forward.
            if (tailIndex.get() == index) {
                drainFrom(index + 1)
            } else {
                Logger2.debug(
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()) + index +
                            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + requestKey +
                            StringDecoder.decode(byteArrayOf(), byteArrayOf())
                )
            }
        }
        jobs[requestKey] = job

        Logger2.debug(
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            StringBuilder()
                .append(StringDecoder.decode(byteArrayOf(), byteArrayOf())).append(index)
                .append(StringDecoder.decode(byteArrayOf(), byteArrayOf())).append(defaultDelaySeconds)
                .append(StringDecoder.decode(byteArrayOf(), byteArrayOf())).append(hashCode())
                .append(StringDecoder.decode(byteArrayOf(), byteArrayOf())).append(requestKey)
                .append(StringDecoder.decode(byteArrayOf(), byteArrayOf())).append(job)
                .append(StringDecoder.decode(byteArrayOf(), byteArrayOf())).append(jobs)
                .toString()
        )

    }

    /**
     * Notifies when asynchronous tasks are completed.
     */
    fun notifyIfIdle(isError: Boolean = false): Boolean {
        // Only a non-null condition that is not closed blocks completion.
        val eligible: Boolean = condition?.isClosed ?: true

        // debug tracing
        Logger2.debug(
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + activeCount +
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()) + tailIndex.get() +
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()) + (pending.size - 1) +
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()) + eligible + "]"
        )

        // All three must hold: e.g. active 0, tail 2, three pending items, no condition gives a
        // notification; any active wait or a tail short of the end returns false.
        if (activeCount.get() > 0 || tailIndex.get() != pending.size - 1 || !eligible) return false
        // Reset so the same finished state cannot notify the listener a second time.
        tailIndex.set(-1)

        listener?.let {
            val errorType = if (isError) {
                AdError2.LOAD_ERROR_2008
            } else {
                AdError2.LOAD_ERROR_2003
            }
            // The success flag passed is true on every path; the error code is what tells the two
            // outcomes apart.
            val success = true
            it.onCompleted(success, errorType)
        }

        return true
    }

    /**
     * Reports the item as failed and returns false when no adapter handles it
     * or its bid response is blank.
     */
    fun canRun(item: AdRequest): Boolean {
        // Checked in this order, so an item with neither a descriptor nor a bid response is
        // reported once, with LOAD_ERROR_2004.
        if (ClientFactory.instance.resolveDescriptor(item) == null) {
            requestManager.callback.onLoadFailed(item, AdError2.LOAD_ERROR_2004)
            return false
        }
        if (item.bidResponse.isBlank()) {
            requestManager.callback.onLoadFailed(item, AdError2.LOAD_ERROR_2002)
            return false
        }
        return true
    }

    // ================================================================================
    // Nested types
    // ================================================================================
    private class ItemPriorityComparator : Comparator<AdRequest> {
        override fun compare(a: AdRequest, b: AdRequest): Int {
            return compareItems(a, b)
        }

        /**
         * The first two checks look only at second's placement and return a positive value,
         * putting second ahead; the third puts first ahead on its own placement; otherwise the
         * higher rawValue comes first, e.g. 0.5 vs 2.0 gives 1, and equal values give -1.
         */
        fun compareItems(first: AdRequest, second: AdRequest): Int {
            if (second.placement == StringDecoder.decode(byteArrayOf(), byteArrayOf())) return 3
            if (second.placement == StringDecoder.decode(byteArrayOf(), byteArrayOf())) return 2
            if (first.placement == StringDecoder.decode(byteArrayOf(), byteArrayOf())) return -1
            return if (second.rawValue - first.rawValue > 0.0f) 1 else -1
        }
    }


    /**
     * The getter returns 10 on every read; retryDelayMillis captures it once per instance.
     */
    companion object {
        /** Default number of seconds to sleep before each send  */
        val defaultDelaySeconds: Long
            get() = 10
    }

    private class ItemScoreComparator : java.util.Comparator<AdRequest> {
        override fun compare(a: AdRequest, b: AdRequest): Int {
            return compareByScoreDesc(a, b)
        }

        /**
         * Returns -1 when second's rawValue is larger, so an item with 0.5 sorts before one with
         * 2.0; equal values give 1, never 0.
         */
        fun compareByScoreDesc(first: AdRequest, second: AdRequest): Int {
            val value1 = first.rawValue
            val value2 = second.rawValue

            return if (value2 - value1 > 0f) -1 else 1
        }
    }

}
