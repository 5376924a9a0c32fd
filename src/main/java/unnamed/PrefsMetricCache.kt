/*
 * Keeps per-ad-type event counts, sample totals and a rolling average of request seconds, caching
 * them in concurrent maps and persisting them to one SharedPreferences file. submitEvent and
 * submitSample pass work through runOffMain, which moves it to a background coroutine when called
 * on the main thread. Cached values are loaded lazily from preferences on first read, and
 * loadCounts and loadAverages each preload all five types once, guarded by atomic flags.
 * recordEvent counts each unit/extra key once except for BANNER, while recordSample counts every
 * sample and keeps a window of the last five.
 */
package unnamed

import android.content.Context
import android.os.Looper
import java.util.LinkedList
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ConcurrentSkipListSet
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class PrefsMetricCache : MetricStore {

    /**
     * Preferences file name, resolved once and shared by readPref and writePref.
     */
    private val PrefsName by lazy { HashCache.instance.hashOrFallback(StringDecoder3.decode(byteArrayOf(), byteArrayOf())) }
    /**
     * Per-type sample totals from recordSample, persisted under totalKey.
     */
    private val intCounts   by lazy { ConcurrentHashMap<String, AtomicInteger>() }
    /**
     * Per-type deduplicated event counts from recordEvent, persisted under countKey.
     */
    private val counters    by lazy { ConcurrentHashMap<String, AtomicInteger>() }
    private val averageCache by lazy { ConcurrentHashMap<String, Double>() }
    /**
     * Per-type sample windows; recordSample changes them while synchronized on this map.
     */
    private val sampleWindows by lazy { ConcurrentHashMap<String, LinkedList<Double>>() }
    /**
     * Kept only in memory, so keys already counted are forgotten when a new instance is created.
     */
    @get:JvmName("pendingKeySet") private val pendingKeys  by lazy { ConcurrentSkipListSet<String>() }
    private val types by lazy { listOf(AdType2.BANNER, AdType2.INTERSTITIAL, AdType2.REWARD_VIDEO, AdType2.NATIVE,
        AdType2.SPLASH
    ) }
    /**
     * Set by compareAndSet so the preload in loadAverages and loadCounts runs at most once per
     * instance.
     */
    private val averagesLoaded by lazy { AtomicBoolean(false) }
    private val countsLoaded   by lazy { AtomicBoolean(false) }

    override fun submitEvent(request: AdRequest) {
        runOffMain { recordEvent(request, this) }
    }

    /**
     * Returns the cached total, or on a miss reads the stored value (default 0), seeds the cache
     * with it and returns it.
     */
    override fun getCount(type: AdType2): Int {
        intCounts[type.key]?.let { return it.get() }

        val saved = readPref(totalKey(type.key), 0) as Number
        intCounts[type.key] = AtomicInteger(saved.toInt())
        return saved.toInt()
    }

    fun totalKey(marker: String): String = fun(
        k: String): String{
        return StringDecoder3.decode(byteArrayOf(), byteArrayOf()) + k
    }.invoke(marker)

    fun getCounts() = counters

    fun getPendingKeys() = pendingKeys

    /**
     * The lambda is invoked at once, so calling loadCounts reads every type's stored count into
     * counters on its first call only.
     */
    fun loadCounts() = {
        if (countsLoaded.compareAndSet(false, true)) {
            types.forEach { getCountValue(it) }
        }
    }.invoke()

    fun countKey(marker: String): String = kotlin.run {
        StringDecoder3.decode(byteArrayOf(), byteArrayOf()) + marker
    }

    /**
     * On its first call only, seeds intCounts and averageCache for every type from preferences.
     */
    fun loadAverages() = fun(
        ) { if (averagesLoaded.compareAndSet(false, true)) {
        types.forEach { getCount(it); getAverage(it) }
    } }.invoke()

    fun averageKey(marker: String): String = run { StringDecoder3.decode(byteArrayOf(), byteArrayOf()) + marker }

    override fun getCountValue(type: AdType2): Int {
        counters[type.key]?.let { return it.get() }
        val saved = readPref(countKey(type.key), 0) as Number
        counters[type.key] = AtomicInteger(saved.toInt())
        return saved.toInt()
    }

    /**
     * Loads counts, builds a key from the unit id and a bundle string, skips keys already seen
     * (except BANNER), then increments and persists the type's count; any exception is logged and
     * the event is dropped.
     */
    private fun recordEvent(resp: AdRequest, store: PrefsMetricCache) {
        val unitId = resp.unitId
        val type = resp.params.client
        try {
            store.loadCounts()
            val extra = resp.getBundleString(StringDecoder3.decode(byteArrayOf(), byteArrayOf()))
            // For unit "u1" and extra "a" the key is "u1a".
            val key = unitId + extra

            // each key is counted once, except for events of the repeatable type
            if (type != AdType2.BANNER && store.getPendingKeys().contains(key)) {
                Logger2.debug(StringDecoder3.decode(byteArrayOf(), byteArrayOf()), StringDecoder3.decode(
                    byteArrayOf(), byteArrayOf()
                ) + extra + StringDecoder3.decode(byteArrayOf(), byteArrayOf()) + unitId + StringDecoder3.decode(byteArrayOf(), byteArrayOf()) + type.key)
                return
            }
            // The key is added before incrementing, so a failure after this point still marks it
            // as counted.
            store.getPendingKeys().add(key)
            val counter = store.getCounts().getOrPut(type.key) { AtomicInteger(0) }
            val next = counter.incrementAndGet()

            store.writePref(store.countKey(type.key), next)
            Logger2.debug(StringDecoder3.decode(byteArrayOf(), byteArrayOf()), StringDecoder3.decode(
                byteArrayOf(), byteArrayOf()
            ) + next + StringDecoder3.decode(byteArrayOf(), byteArrayOf()) + unitId + StringDecoder3.decode(byteArrayOf(), byteArrayOf()) + type.key)
        } catch (ex: Exception) {
            Logger2.error(StringDecoder3.decode(byteArrayOf(), byteArrayOf()), StringDecoder3.decode(
                byteArrayOf(), byteArrayOf()
            ) + unitId + StringDecoder3.decode(byteArrayOf(), byteArrayOf()) + type.key + StringDecoder3.decode(byteArrayOf(), byteArrayOf()) + ex)
        }
    }

    /**
     * If getSharedPreferences yields null, nothing is written.
     */
    fun writePref(k: String, v: Any) {
        SdkManager.getAppContext().getSharedPreferences(PrefsName, Context.MODE_PRIVATE)?.let {
            PrefsAccess.write(it, k, v)
        }
    }

    /**
     * Returns the cached average, else parses the stored window; an empty stored string gives 0.0
     * and caches nothing, so the next call reads preferences again. Stored values 2.0 and 4.0 give
     * 3.0, even though recordSample caches nothing until five samples exist. A parse failure is
     * logged and 0.0 returned.
     */
    override fun getAverage(type: AdType2): Double {
        averageCache[type.key]?.let { return it }

        val csv = readPref(averageKey(type.key), "") as String
        var average = 0.0
        if (csv.isNotEmpty()) {
            try {
                val tokens = csv.split(StringDecoder3.decode(byteArrayOf(29), byteArrayOf()))
                val dq = LinkedList(tokens.map { it.toDouble() })
                sampleWindows[type.key] = dq
                averageCache[type.key] = dq.average()
                average = dq.average()
            } catch (ex: Exception) {
                Logger2.error(StringDecoder3.decode(byteArrayOf(), byteArrayOf()), StringDecoder3.decode(byteArrayOf(), byteArrayOf()) + type.key + StringDecoder3.decode(byteArrayOf(), byteArrayOf()) + ex)
            }
        }
        return average
    }

    override fun submitSample(resp: AdRequest) {
        runOffMain { recordSample(resp, this) }
    }

    private fun recordSample(resp: AdRequest, store: PrefsMetricCache) {
        try {
            val evt = resp.params.client
            store.loadAverages()

            // Counted on every sample, with no deduplication, unlike recordEvent.
            val count = store.intCounts.getOrPut(evt.key) { AtomicInteger(0) }.incrementAndGet()
            store.writePref(store.totalKey(evt.key), count)

            val sample = resp.seconds

            // Locking here keeps the append, trim, average and save of a window from interleaving
            // between threads.
            synchronized(store.sampleWindows) {
                val window = store.sampleWindows.getOrPut(evt.key) { LinkedList<Double>() }
                window.addLast(sample)

                // the average is kept only once five samples exist, over the last five
                var avg = 0.0
                // Samples 1 to 5 average 3.0; a sixth sample of 6 makes the size 6, the first is
                // dropped, and 2 to 6 average 4.0. Before the fifth sample the logged average
                // stays 0.0 and the cache is left unchanged.
                if (window.size >= 5) {
                    if (window.size > 5) window.removeFirst()
                    if (window.isNotEmpty()) avg = window.average()
                    store.averageCache[evt.key] = avg
                }

                // The window is saved even with fewer than five samples, so getAverage can later
                // rebuild it.
                store.saveSamples(evt.key, window)
                Logger2.debug(StringDecoder3.decode(byteArrayOf(), byteArrayOf()), StringDecoder3.decode(byteArrayOf(), byteArrayOf()) + count + StringDecoder3.decode(byteArrayOf(), byteArrayOf()) + avg + StringDecoder3.decode(byteArrayOf(), byteArrayOf()) + evt.key)
            }
        } catch (e: Exception) {
            Logger2.error(StringDecoder3.decode(byteArrayOf(), byteArrayOf()), StringDecoder3.decode(byteArrayOf(), byteArrayOf()) + e)
        }
    }

    fun saveSamples(key: String, window: LinkedList<Double>) {
        writePref(averageKey(key), window.joinToString(StringDecoder3.decode(byteArrayOf(), byteArrayOf())))
    }

    /**
     * On the main looper the block is launched in a new background coroutine and this returns
     * before it runs; on any other thread it runs synchronously on the caller.
     */
    fun runOffMain(block: () -> Unit) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            CoroutineScope(AppDispatchers.background()).launch { block() }
        } else {
            block()
        }
    }

    /**
     * Falls back to the default d when getSharedPreferences yields null; callers cast the result
     * to the default's type.
     */
    fun readPref(k: String, d: Any): Any {
        return SdkManager.getAppContext().getSharedPreferences(PrefsName, Context.MODE_PRIVATE)
            ?.let { PrefsAccess.read(it, k, d) }
            ?: d
    }

    companion object
}
