/*
 * Runs ad requests for a single key, one at a time: either it steps through a list of requests
 * from a position chosen by price, or it sends one fallback request picked from ActionCache. start
 * picks the mode, marks the runner busy and hands off to checkFrom and tryItem for the list, or to
 * startRetry for the fallback. While busy is set, further start calls return early. Each accepted
 * list request gets a coroutine that waits timeoutMillis, and an accepted fallback gets a Timer of
 * the same length; cancel can end either wait early. The shared atomics currentIndex, pendingCount
 * and busy decide whether a cancelled wait moves on to the next request or ends the run.
 */
package unnamed

import java.util.LinkedList
import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.CancellationException
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Implements Condition; the scheduler sends the requests and reports each accepted one through the
 * callback passed to requestAd.
 */
class DelayedTaskRunner(private val key: String, private val scheduler: AdRequestManager): Condition {
    /**
     * Time the last list run started, passed to AdExtraParameters.evaluateRetry with key and
     * revenue; it stays 0 until the first list run.
     */
    private var lastRunMillis: Long = 0
    /**
     * Wait length for both the coroutine and the Timer timeouts; for example, defaultDelaySeconds
     * of 5 gives 5000 ms.
     */
    private val timeoutMillis = TimeUnit.SECONDS.toMillis(TaskScheduler2.defaultDelaySeconds)
    /**
     * Fallback timers, keyed by the request's bidResponse; an entry lives from scheduling until
     * the timer fires or cancel removes it.
     */
    private val timers = HashMap<String, Timer>()
    /**
     * Timeout jobs of the list run, keyed by bidResponse; an entry is removed when its job times
     * out or is cancelled.
     */
    private val jobs = HashMap<String, Job>()
    private val scope = CoroutineScope(AppDispatchers.background())
    /**
     * Index in items of the last request the scheduler accepted; it is -1 at the start of a run,
     * and resetState sets it to the last index so the run counts as finished.
     */
    private val currentIndex = AtomicInteger(-1)
    /**
     * Number of launched jobs whose wait has neither timed out nor been cancelled.
     */
    private val pendingCount = AtomicInteger(0)
    /**
     * True while a run is active; start returns early while it is set, and the paths that end a
     * run clear it.
     */
    private val busy = AtomicBoolean(false)

    /**
     * Requests of the current list run; it is replaced only when a list run starts, so a fallback
     * run leaves it unchanged.
     */
    private var items = LinkedList<AdRequest>()

    override fun isEnabled(): Boolean {
        return true
    }

    /**
     * Guards come first: an empty list, a non-positive revenue from AdExtraParameters.getRevenue,
     * or an active run ends the call. Then the mode is chosen: a list run when the config allows
     * retry and evaluateRetry agrees, otherwise a single request from ActionCache.selectRecord. If
     * that selection yields nothing, the call ends with only a log and busy stays false.
     */
    override fun start(
        revenue: Int,
        info: AdConfig2,
        adRequests: LinkedList<AdRequest>,
        history: TaskScheduler2
    ) {
        val shouldRetry = info.canRetry()
        Logger2.log(StringCipher.decode(byteArrayOf(), byteArrayOf()), "${AdExtraParameters.getLogTag()}${StringCipher.decode(byteArrayOf(), byteArrayOf())}$key${StringCipher.decode(byteArrayOf(), byteArrayOf())}$revenue${StringCipher.decode(byteArrayOf(), byteArrayOf())}${adRequests.size}")
        if (adRequests.isEmpty()) {
            Logger2.log(StringCipher.decode(byteArrayOf(), byteArrayOf()), "${AdExtraParameters.getLogTag()}${StringCipher.decode(byteArrayOf(), byteArrayOf())}$key${StringCipher.decode(byteArrayOf(), byteArrayOf())}")
            return
        }
        val maxPrice = AdExtraParameters.getRevenue(key)
        Logger2.log(StringCipher.decode(byteArrayOf(), byteArrayOf()), "${AdExtraParameters.getLogTag()}${StringCipher.decode(byteArrayOf(), byteArrayOf())}$key${StringCipher.decode(byteArrayOf(), byteArrayOf())}$maxPrice")
        if (maxPrice <= 0) {
            Logger2.log(StringCipher.decode(byteArrayOf(), byteArrayOf()), "${AdExtraParameters.getLogTag()}${StringCipher.decode(byteArrayOf(), byteArrayOf())}$key${StringCipher.decode(byteArrayOf(), byteArrayOf())}$maxPrice${StringCipher.decode(byteArrayOf(), byteArrayOf())}")
            return
        }
        if (busy.get()) {
            Logger2.log(StringCipher.decode(byteArrayOf(), byteArrayOf()), "${AdExtraParameters.getLogTag()}${StringCipher.decode(byteArrayOf(), byteArrayOf())}$key${StringCipher.decode(byteArrayOf(), byteArrayOf())}")
            return
        }
        val shouldRunTask =
            shouldRetry && AdExtraParameters.evaluateRetry(key, revenue, lastRunMillis)
        // Drops the map entries of earlier runs without cancelling them, so cancel afterwards only
        // reaches timers and jobs created from here on.
        timers.clear()
        jobs.clear()
        if (shouldRunTask) {
            lastRunMillis = System.currentTimeMillis()
            items = adRequests
            // 选择第一个 millis 大于 maxPrice 的请求
            var startIndex = -1
            // With millis 100, 200, 300 and maxPrice 150, index 1 is chosen; the comparison is
            // strict, so maxPrice 200 gives index 2.
            for (i in adRequests.indices) {
                if (adRequests[i].millis.toFloat() > maxPrice) {
                    startIndex = i
                    break
                }
            }
            // 没有找到时：maxPrice 小于第一个则从头开始，否则从最后一个开始
            if (startIndex < 0) {
                // Reached only when every millis is at most maxPrice; for example, maxPrice 400
                // with the list above starts at index 2, the last request.
                if (maxPrice < items[0].millis.toFloat()) {
                    startIndex = 0
                } else {
                    startIndex = items.size - 1
                }
                Logger2.log(StringCipher.decode(byteArrayOf(), byteArrayOf()), "${AdExtraParameters.getLogTag()}${StringCipher.decode(byteArrayOf(), byteArrayOf())}$key${StringCipher.decode(byteArrayOf(), byteArrayOf())}")
            }
            // busy must be set before checkFrom, because a cancelled job only advances the run
            // while busy is true; currentIndex of -1 marks that no request of this run has been
            // accepted yet.
            busy.set(true)
            currentIndex.set(-1)
            checkFrom(startIndex)
            return
        }
        Logger2.log(StringCipher.decode(byteArrayOf(), byteArrayOf()), "${AdExtraParameters.getLogTag()}${StringCipher.decode(byteArrayOf(), byteArrayOf())}$key${StringCipher.decode(byteArrayOf(), byteArrayOf())}")
        // selectRecord returns a flag and an optional request, and the fallback runs only when the
        // flag is true and the request is present.
        val fallback = ActionCache.selectRecord(key, adRequests)
        val req = fallback.second
        if (fallback.first && req != null) {
            Logger2.log(
                StringCipher.decode(byteArrayOf(), byteArrayOf()),
                "${AdExtraParameters.getLogTag()}${StringCipher.decode(byteArrayOf(), byteArrayOf())}$key${StringCipher.decode(byteArrayOf(), byteArrayOf())}${req.placement}-${req.markup}]"
            )
            // Set before startRetry, which clears it again if the scheduler refuses the request.
            busy.set(true)
            startRetry(req)
            return
        }
        Logger2.log(StringCipher.decode(byteArrayOf(), byteArrayOf()), "${AdExtraParameters.getLogTag()}${StringCipher.decode(byteArrayOf(), byteArrayOf())}$key${StringCipher.decode(byteArrayOf(), byteArrayOf())}")
    }

    /**
     * Ends the wait registered under requestKey, checking the fallback timers first; a timer found
     * there ends the fallback run. Otherwise a list job is cancelled: with success false,
     * resetState ends the whole run first; with success true, busy stays set, so the job's
     * cancellation handler moves on to the next request if that job was the current one.
     */
    override fun cancel(requestKey: String, success: Boolean) {
        val state = if (success) StringCipher.decode(byteArrayOf(), byteArrayOf()) else ""
        Logger2.log(
            StringCipher.decode(byteArrayOf(), byteArrayOf()),
            "${AdExtraParameters.getLogTag()}${StringCipher.decode(byteArrayOf(), byteArrayOf())}$key${StringCipher.decode(byteArrayOf(), byteArrayOf())}$requestKey${StringCipher.decode(byteArrayOf(), byteArrayOf())}$success-$state${StringCipher.decode(byteArrayOf(), byteArrayOf())}${timers[requestKey]}${StringCipher.decode(byteArrayOf(), byteArrayOf())}${jobs[requestKey]}${StringCipher.decode(byteArrayOf(), byteArrayOf())}$jobs"
        )
        val timer = timers[requestKey]
        if (timer != null) {
            busy.set(false)
            timer.cancel()
            timers.remove(requestKey)
            return
        }
        val job = jobs[requestKey]
        if (job != null) {
            // Counted down here because a cancelled job skips the decrement in its timeout branch.
            pendingCount.decrementAndGet()
            if (!success) {
                resetState()
            }
            job.cancel()
            jobs.remove(requestKey)
            // With success false, resetState has already made this check pass; with success true
            // and items of size 3, currentIndex 2 and no other pending job, the run also ends
            // here.
            checkAllDone()
        }
    }

    /**
     * Walks forward from startIndex to the first request whose bidResponse ActionCache does not
     * already hold for this key, and tries it; past the end, the run ends by clearing busy.
     * Example: with items 0 to 2 and item 1 already held, checkFrom(1) tries item 2, and
     * checkFrom(3) ends the run.
     */
    private fun checkFrom(startIndex: Int) {
        val endIndex = items.size - 1
        val nextRequest = items.getOrNull(startIndex)
        if (startIndex > endIndex || nextRequest == null) {
            Logger2.log(
                StringCipher.decode(byteArrayOf(), byteArrayOf()),
                "${AdExtraParameters.getLogTag()}${StringCipher.decode(byteArrayOf(), byteArrayOf())}$key${StringCipher.decode(byteArrayOf(), byteArrayOf())}$startIndex${StringCipher.decode(byteArrayOf(), byteArrayOf())}$endIndex${StringCipher.decode(byteArrayOf(), byteArrayOf())}"
            )
            busy.compareAndSet(true, false)
            return
        }
        val checkexit = ActionCache.containsId(key, nextRequest.bidResponse)
        Logger2.log(StringCipher.decode(byteArrayOf(), byteArrayOf()), "${AdExtraParameters.getLogTag()}${StringCipher.decode(byteArrayOf(), byteArrayOf())}$key${StringCipher.decode(byteArrayOf(), byteArrayOf())}$startIndex${StringCipher.decode(byteArrayOf(), byteArrayOf())}$checkexit")
        if (checkexit) {
            checkFrom(startIndex + 1)
            return
        }
        tryItem(startIndex, nextRequest)
    }


    /**
     * Only a request the scheduler accepts, as reported through its callback, becomes current and
     * gets a timeout job; a refused request is skipped by trying the next index.
     */
    private fun tryItem(repeatIndex: Int, request: AdRequest) {
        val success = scheduler.requestAd(request) {
            currentIndex.set(repeatIndex)
            pendingCount.incrementAndGet()
            launchJob(repeatIndex, request)
        }
        if (!success) {
            checkFrom(repeatIndex + 1)
        }
    }

    /**
     * Sends the single fallback request. Once it is accepted, a Timer waits timeoutMillis, then
     * calls ApiRequests.fetchCached and ends the run, unless cancel stops the timer first. A
     * refused request ends the run at once.
     */
    private fun startRetry(request: AdRequest) {
        val success = scheduler.requestAd(request) {
            val bid = request.bidResponse
            Logger2.log(StringCipher.decode(byteArrayOf(), byteArrayOf()), "${AdExtraParameters.getLogTag()}${StringCipher.decode(byteArrayOf(), byteArrayOf())}$key${StringCipher.decode(byteArrayOf(), byteArrayOf())}${TaskScheduler2.defaultDelaySeconds}${StringCipher.decode(byteArrayOf(), byteArrayOf())}$bid")
            val timer = Timer()
            val task = object : TimerTask() {
                override fun run() {
                    Logger2.log(
                        StringCipher.decode(byteArrayOf(), byteArrayOf()),
                        "${AdExtraParameters.getLogTag()}${StringCipher.decode(byteArrayOf(), byteArrayOf())}$key${StringCipher.decode(byteArrayOf(), byteArrayOf())}$bid-${request.requestKey}-${request.placement}${StringCipher.decode(byteArrayOf(), byteArrayOf())}$pendingCount${StringCipher.decode(byteArrayOf(), byteArrayOf())}$timer"
                    )
                    ApiRequests.fetchCached(request)
                    busy.set(false)
                    // Fired once: its thread ends and a later answer finds no wait left to end
                    timer.cancel()
                    // The two-argument remove drops the entry only while it still maps to this
                    // timer, so a newer timer stored under the same bid is kept.
                    timers.remove(bid, timer)
                }
            }
            timer.schedule(task, timeoutMillis)
            // Stored after scheduling so that cancel can find and stop the timer.
            timers[bid] = timer
            Logger2.log(
                StringCipher.decode(byteArrayOf(), byteArrayOf()),
                "${AdExtraParameters.getLogTag()}${StringCipher.decode(byteArrayOf(), byteArrayOf())}$key${StringCipher.decode(byteArrayOf(), byteArrayOf())}${TaskScheduler2.defaultDelaySeconds}${StringCipher.decode(byteArrayOf(), byteArrayOf())}$bid${StringCipher.decode(byteArrayOf(), byteArrayOf())}${timers[bid]}"
            )
        }
        if (!success) {
            Logger2.error(StringCipher.decode(byteArrayOf(), byteArrayOf()), "${AdExtraParameters.getLogTag()}${StringCipher.decode(byteArrayOf(), byteArrayOf())}$key${StringCipher.decode(byteArrayOf(), byteArrayOf())}")
            busy.set(false)
        }
    }

    /**
     * Starts the timeout coroutine for an accepted list request. If the wait runs out, the request
     * goes to ApiRequests.fetchCached and resetState ends the whole run instead of advancing to
     * the next request.
     */
    private fun launchJob(index: Int, request: AdRequest) {
        val bid = request.bidResponse
        Logger2.log(
            StringCipher.decode(byteArrayOf(), byteArrayOf()),
            "${AdExtraParameters.getLogTag()}${StringCipher.decode(byteArrayOf(), byteArrayOf())}$key${StringCipher.decode(byteArrayOf(), byteArrayOf())}$index${StringCipher.decode(byteArrayOf(), byteArrayOf())}${TaskScheduler2.defaultDelaySeconds}${StringCipher.decode(byteArrayOf(), byteArrayOf())}${request.bidResponse}"
        )
        val job = scope.launch {
            try {
                delay(timeoutMillis)
                pendingCount.decrementAndGet()
                ApiRequests.fetchCached(request)
                resetState()
                jobs.remove(bid)
                Logger2.log(
                    StringCipher.decode(byteArrayOf(), byteArrayOf()),
                    "${AdExtraParameters.getLogTag()}${StringCipher.decode(byteArrayOf(), byteArrayOf())}$key${StringCipher.decode(byteArrayOf(), byteArrayOf())}$index${StringCipher.decode(byteArrayOf(), byteArrayOf())}$bid-${request.requestKey}-${request.placement}${StringCipher.decode(byteArrayOf(), byteArrayOf())}"
                )
                checkAllDone()
            } catch (_: CancellationException) {
                Logger2.log(StringCipher.decode(byteArrayOf(), byteArrayOf()), "${AdExtraParameters.getLogTag()}${StringCipher.decode(byteArrayOf(), byteArrayOf())}$key${StringCipher.decode(byteArrayOf(), byteArrayOf())}$index${StringCipher.decode(byteArrayOf(), byteArrayOf())}")
                Logger2.log(
                    StringCipher.decode(byteArrayOf(), byteArrayOf()),
                    "${AdExtraParameters.getLogTag()}${StringCipher.decode(byteArrayOf(), byteArrayOf())}$key${StringCipher.decode(byteArrayOf(), byteArrayOf())}${busy.get()}${StringCipher.decode(byteArrayOf(), byteArrayOf())}$bid${StringCipher.decode(byteArrayOf(), byteArrayOf())}$index${StringCipher.decode(byteArrayOf(), byteArrayOf())}$currentIndex"
                )
                if (busy.get() && currentIndex.get() == index) {
                    checkFrom(index + 1)
                } else {
                    Logger2.log(
                        StringCipher.decode(byteArrayOf(), byteArrayOf()),
                        "${AdExtraParameters.getLogTag()}${StringCipher.decode(byteArrayOf(), byteArrayOf())}$key${StringCipher.decode(byteArrayOf(), byteArrayOf())}$index${StringCipher.decode(byteArrayOf(), byteArrayOf())}$bid${StringCipher.decode(byteArrayOf(), byteArrayOf())}${busy.get()}${StringCipher.decode(byteArrayOf(), byteArrayOf())}"
                    )
                }
            }
        }
        // Registered after launch; cancel looks jobs up under this key.
        jobs[bid] = job
        Logger2.log(
            StringCipher.decode(byteArrayOf(), byteArrayOf()),
            "${AdExtraParameters.getLogTag()}${StringCipher.decode(byteArrayOf(), byteArrayOf())}$key${StringCipher.decode(byteArrayOf(), byteArrayOf())}$index${StringCipher.decode(byteArrayOf(), byteArrayOf())}${TaskScheduler2.defaultDelaySeconds}${StringCipher.decode(byteArrayOf(), byteArrayOf())}${hashCode()}${StringCipher.decode(byteArrayOf(), byteArrayOf())}$bid${StringCipher.decode(byteArrayOf(), byteArrayOf())}$job${StringCipher.decode(byteArrayOf(), byteArrayOf())}$jobs"
        )
    }

    /**
     * Ends the list run once no job is pending and the accepted index has reached the last item,
     * and returns whether it did so.
     */
    private fun checkAllDone(): Boolean {
        Logger2.log(
            StringCipher.decode(byteArrayOf(), byteArrayOf()),
            "${AdExtraParameters.getLogTag()}${StringCipher.decode(byteArrayOf(), byteArrayOf())}$key${StringCipher.decode(byteArrayOf(), byteArrayOf())}$pendingCount${StringCipher.decode(byteArrayOf(), byteArrayOf())}${currentIndex.get()}${StringCipher.decode(byteArrayOf(), byteArrayOf())}${items.size - 1}]"
        )
        if (pendingCount.get() <= 0 && currentIndex.get() == items.size - 1) {
            Logger2.log(StringCipher.decode(byteArrayOf(), byteArrayOf()), "${AdExtraParameters.getLogTag()}${StringCipher.decode(byteArrayOf(), byteArrayOf())}$key${StringCipher.decode(byteArrayOf(), byteArrayOf())}")
            busy.set(false)
            return true
        }
        return false
    }

    /**
     * Forces the run into its finished state: with currentIndex at the last index and no pending
     * jobs, checkAllDone passes and a cancelled job no longer advances, because busy is already
     * false.
     */
    private fun resetState() {
        busy.compareAndSet(true, false)
        currentIndex.set(items.size - 1)
        pendingCount.set(0)
    }

    override fun release() {
    }
}
