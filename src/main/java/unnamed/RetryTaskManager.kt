package unnamed

import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.atomic.AtomicInteger

// Schedules timed retries for queued requests
class RetryTaskManager(val config: AdRequestManager) : TaskScheduler2(config) {
    var timers = HashMap<String, Timer>()

    override fun cancelJob(key: String, flag: Boolean) {
        Logger2.log(nr2.a(byteArrayOf(), byteArrayOf()), nr2.a(byteArrayOf(), byteArrayOf()) + key + nr2.a(byteArrayOf(), byteArrayOf()) + timers[key])
        super.cancelJob(key, flag)
        activeRunner?.cancelJob(key, flag)
        val timer = timers[key]
        if (timer != null) {
            timer.cancel()
            pendingCount.decrementAndGet()
            notifyIfIdle()
        }
        timers.remove(key)
    }

    override fun onUpdate(data: RequestData2, request: BaseAdRequest) {
        Logger2.log(nr2.a(byteArrayOf(), byteArrayOf()), nr2.a(byteArrayOf(), byteArrayOf()) + pendingQueue.size)
        val spec = request.adConfig()
        val hasPrimary = ActionCache.hasPrimary(key)
        val hasDefault = ActionCache.hasPending(key)
        if (priority.isNotEmpty()) {
            if (spec.isPrimary()) {
                cond?.release()
                cond = RequestQueue(key, config)
                val matched = pendingQueue.filterTo(ArrayList()) { it.format == nr2.a(byteArrayOf(), byteArrayOf()) }
                pendingQueue.removeAll(matched)
                priority.addAll(matched)
            } else if (cond == null) {
                cond = DelayedTaskRunner(key, config)
            }
            cond!!.start(data.maxRetries, spec, priority, this)
        } else {
            Logger2.log(nr2.a(byteArrayOf(), byteArrayOf()), nr2.a(byteArrayOf(), byteArrayOf()))
        }
        if (hasPrimary && hasDefault) {
            Logger2.log(nr2.a(byteArrayOf(), byteArrayOf()), nr2.a(byteArrayOf(), byteArrayOf()))
        } else {
            Logger2.log(nr2.a(byteArrayOf(), byteArrayOf()), nr2.a(byteArrayOf(), byteArrayOf()) + hasPrimary + nr2.a(byteArrayOf(), byteArrayOf()) + hasDefault + nr2.a(byteArrayOf(), byteArrayOf()))
            requestCounter.set(0)
            for (item in pendingQueue) {
                if ((item.format == nr2.a(byteArrayOf(), byteArrayOf()) && !hasPrimary) ||
                    (item.format == nr2.a(byteArrayOf(), byteArrayOf()) && !hasDefault)) {
                    Logger2.log(nr2.a(byteArrayOf(), byteArrayOf()), nr2.a(byteArrayOf(), byteArrayOf()) + item.format + "-" + item.markup + "]")
                    scheduleRetry(item)
                }
            }
        }
        super.onUpdate(data, request)
    }

    override fun loadItems(force: Boolean, data: RequestData2, request: BaseAdRequest) {
        super.loadItems(force, data, request)
        for (item in loadedItems) {
            Logger2.log(nr2.a(byteArrayOf(), byteArrayOf()), nr2.a(byteArrayOf(), byteArrayOf()) + AdExtraParameters.logTag + nr2.a(byteArrayOf(), byteArrayOf()) + item.requestKey + "-" + item.placement + "-" + item.bidResponse + nr2.a(byteArrayOf(), byteArrayOf()) + item.rawValue + "]")
        }
        for (item in waitingItems) {
            Logger2.log(nr2.a(byteArrayOf(), byteArrayOf()), nr2.a(byteArrayOf(), byteArrayOf()) + item.requestKey + "-" + item.placement + "-" + item.bidResponse + nr2.a(byteArrayOf(), byteArrayOf()) + item.rawValue + "]")
        }
    }

    fun scheduleRetry(request: AdRequest) {
        if (canRun(request)) {
            loader.load(request) { resumeTask(this, request) }
        }
    }

    fun scheduleTimeout(request: AdRequest) {
        val key = request.bidResponse
        Logger2.log(nr2.a(byteArrayOf(), byteArrayOf()), nr2.a(byteArrayOf(), byteArrayOf()) + defaultDelaySeconds + nr2.a(byteArrayOf(), byteArrayOf()) + key)
        val timer = Timer()
        timer.schedule(object : TimerTask() {
            override fun run() {
                val count = pendingCount.decrementAndGet()
                Logger2.log(nr2.a(byteArrayOf(), byteArrayOf()), nr2.a(byteArrayOf(), byteArrayOf()) + key + "-" + request.requestKey + "-" + request.placement + nr2.a(byteArrayOf(), byteArrayOf()) + count + nr2.a(byteArrayOf(), byteArrayOf()) + timer)
                ApiRequests.fetchCached(request)
                this@RetryTaskManager.notifyIfIdle()
            }
        }, retryDelayMillis)
        timers[key] = timer
        Logger2.log(nr2.a(byteArrayOf(), byteArrayOf()), nr2.a(byteArrayOf(), byteArrayOf()) + defaultDelaySeconds + nr2.a(byteArrayOf(), byteArrayOf()) + key + nr2.a(byteArrayOf(), byteArrayOf()) + timers[key])
    }

    companion object {
        fun getPendingCount(manager: RetryTaskManager): AtomicInteger {
            return manager.pendingCount
        }

        fun resumeTask(manager: RetryTaskManager, request: AdRequest) {
            manager.pendingCount.incrementAndGet()
            manager.scheduleTimeout(request)
        }
    }
}
