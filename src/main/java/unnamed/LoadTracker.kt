package unnamed

import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicInteger

/** Counts each unit's shows and counted impressions. */
object LoadTracker {
    private val shows = ConcurrentHashMap<String, AtomicInteger>()
    private val impressions = ConcurrentHashMap<String, AtomicInteger>()

    @JvmStatic
    fun trackPrepared(request: AdRequest) {
        shows.getOrPut(request.unitId) { AtomicInteger() }.incrementAndGet()
    }

    @JvmStatic
    fun trackBlocked(request: AdRequest) {
        impressions.getOrPut(request.unitId) { AtomicInteger() }.incrementAndGet()
    }

    @JvmStatic
    fun shows(unitId: String): Int = shows[unitId]?.get() ?: 0

    @JvmStatic
    fun impressions(unitId: String): Int = impressions[unitId]?.get() ?: 0
}
