/*
 * Extends TaskScheduler2 with one-shot timeout timers per request. onUpdate picks a queue runner
 * and starts it over the priority list, then sends pending items whose placement lacks a cached
 * action to scheduleRetry. scheduleRetry asks requestManager for an ad, and the callback calls
 * resumeTask, which raises pendingCount and starts a Timer stored under the request's bidResponse.
 * When that timer fires it removes itself, lowers the count, calls ApiRequests.fetchCached and
 * notifyIfIdle; cancelJob stops a timer early with the same count and notify steps. The timers map
 * and pendingCount are touched both from the caller's thread and from each Timer thread.
 */
package unnamed

import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.atomic.AtomicInteger

// Schedules timed retries for queued requests
class RetryTaskManager(val config: AdRequestManager) : TaskScheduler2(config) {
    /**
     * Keyed by bidResponse; scheduleTimeout adds entries, and they are removed when the timer
     * fires or the job is cancelled.
     */
    var timers = HashMap<String, Timer>()

    /**
     * pendingCount drops only when a timer exists for the key, so cancelling the same key twice,
     * or a key that never got a timer, leaves the count unchanged.
     */
    override fun cancelJob(key: String, flag: Boolean) {
        Logger2.log(nr2.a(byteArrayOf(), byteArrayOf()), nr2.a(byteArrayOf(), byteArrayOf()) + key + nr2.a(byteArrayOf(), byteArrayOf()) + timers[key])
        super.cancelJob(key, flag)
        condition?.cancel(key, flag)
        val timer = timers[key]
        if (timer != null) {
            timer.cancel()
            pendingCount.decrementAndGet()
            notifyIfIdle()
        }
        timers.remove(key)
    }

    override fun onUpdate(data: RequestData2, request: BaseAdRequest) {
        Logger2.log(nr2.a(byteArrayOf(), byteArrayOf()), nr2.a(byteArrayOf(), byteArrayOf()) + pending.size)
        val spec = request.adConfig()
        val hasPrimary = ActionCache.hasPrimary(context)
        val hasDefault = ActionCache.hasPending(context)
        // Runner work only happens when priority already holds items: a primary spec releases the
        // old runner and starts a fresh RequestQueue, while other specs reuse any runner and
        // create a DelayedTaskRunner only when none exists.
        if (priority.isNotEmpty()) {
            if (spec.isPrimary()) {
                condition?.release()
                condition = RequestQueue(context, config)
                // Moving these items into priority before start lets the new queue see them and
                // keeps them out of the retry loop below, which walks pending.
                val matched = pending.filterTo(ArrayList()) { it.placement == nr2.a(byteArrayOf(), byteArrayOf()) }
                pending.removeAll(matched)
                priority.addAll(matched)
            } else if (condition == null) {
                condition = DelayedTaskRunner(context, config)
            }
            condition!!.start(data.maxRetries, spec, priority, this)
        } else {
            Logger2.log(nr2.a(byteArrayOf(), byteArrayOf()), nr2.a(byteArrayOf(), byteArrayOf()))
        }
        if (hasPrimary && hasDefault) {
            Logger2.log(nr2.a(byteArrayOf(), byteArrayOf()), nr2.a(byteArrayOf(), byteArrayOf()))
        } else {
            Logger2.log(nr2.a(byteArrayOf(), byteArrayOf()), nr2.a(byteArrayOf(), byteArrayOf()) + hasPrimary + nr2.a(byteArrayOf(), byteArrayOf()) + hasDefault + nr2.a(byteArrayOf(), byteArrayOf()))
            activeCount.set(0)
            for (item in pending) {
                // For example, with hasPrimary false and hasDefault true, only items matching the
                // first comparison are retried.
                if ((item.placement == nr2.a(byteArrayOf(), byteArrayOf()) && !hasPrimary) ||
                    (item.placement == nr2.a(byteArrayOf(), byteArrayOf()) && !hasDefault)) {
                    Logger2.log(nr2.a(byteArrayOf(), byteArrayOf()), nr2.a(byteArrayOf(), byteArrayOf()) + item.placement + "-" + item.markup + "]")
                    scheduleRetry(item)
                }
            }
        }
        // The base update runs last, after priority, pending and activeCount have been adjusted
        // here.
        super.onUpdate(data, request)
    }

    override fun loadItems(force: Boolean, data: RequestData2, request: BaseAdRequest) {
        super.loadItems(force, data, request)
        for (item in priority) {
            Logger2.log(nr2.a(byteArrayOf(), byteArrayOf()), nr2.a(byteArrayOf(), byteArrayOf()) + AdExtraParameters.getLogTag() + nr2.a(byteArrayOf(), byteArrayOf()) + item.requestKey + "-" + item.placement + "-" + item.bidResponse + nr2.a(byteArrayOf(), byteArrayOf()) + item.rawValue + "]")
        }
        for (item in deferred) {
            Logger2.log(nr2.a(byteArrayOf(), byteArrayOf()), nr2.a(byteArrayOf(), byteArrayOf()) + item.requestKey + "-" + item.placement + "-" + item.bidResponse + nr2.a(byteArrayOf(), byteArrayOf()) + item.rawValue + "]")
        }
    }

    fun scheduleRetry(request: AdRequest) {
        // When canRun rejects the request nothing happens; no count or timer exists until the
        // requestAd callback runs resumeTask.
        if (canRun(request)) {
            requestManager.requestAd(request) { resumeTask(this, request) }
        }
    }

    fun scheduleTimeout(request: AdRequest) {
        // bidResponse is the timer key, so cancelJob must receive this same value to stop it.
        val key = request.bidResponse
        Logger2.log(nr2.a(byteArrayOf(), byteArrayOf()), nr2.a(byteArrayOf(), byteArrayOf()) + TaskScheduler2.defaultDelaySeconds + nr2.a(byteArrayOf(), byteArrayOf()) + key)
        val timer = Timer()
        // Runs once after retryDelayMillis on the Timer's own thread.
        timer.schedule(object : TimerTask() {
            override fun run() {
                // Fired once: its thread ends and a later answer finds no wait left to end
                timer.cancel()
                timers.remove(key, timer)
                // Balances the increment that resumeTask made before this timer was scheduled.
                val count = pendingCount.decrementAndGet()
                Logger2.log(nr2.a(byteArrayOf(), byteArrayOf()), nr2.a(byteArrayOf(), byteArrayOf()) + key + "-" + request.requestKey + "-" + request.placement + nr2.a(byteArrayOf(), byteArrayOf()) + count + nr2.a(byteArrayOf(), byteArrayOf()) + timer)
                ApiRequests.fetchCached(request)
                this@RetryTaskManager.notifyIfIdle()
            }
        }, retryDelayMillis)
        timers[key] = timer
        Logger2.log(nr2.a(byteArrayOf(), byteArrayOf()), nr2.a(byteArrayOf(), byteArrayOf()) + TaskScheduler2.defaultDelaySeconds + nr2.a(byteArrayOf(), byteArrayOf()) + key + nr2.a(byteArrayOf(), byteArrayOf()) + timers[key])
    }

    companion object {
        /**
         * Returns the manager's own AtomicInteger instance, so changes made through it are seen by
         * the manager.
         */
        fun getPendingCount(manager: RetryTaskManager): AtomicInteger {
            return manager.pendingCount
        }

        /**
         * Counting before scheduling means the later decrement, from the timer's run or from
         * cancelJob, returns the count to its earlier value.
         */
        fun resumeTask(manager: RetryTaskManager, request: AdRequest) {
            manager.pendingCount.incrementAndGet()
            manager.scheduleTimeout(request)
        }
    }
}
