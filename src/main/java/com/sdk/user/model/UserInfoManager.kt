/*
 * Decides which of several ad-config sources supplies the label and ratio bounds, and hands the
 * resulting UserInfo to listeners. The minRatio, maxRatio and label getters read from
 * currentSource, which starts as the last data source and is replaced each time isEnabled is read.
 * subscribe queues one-shot listeners. When no collection is running, it observes both value
 * providers and merges their Boolean signals. Each true signal re-runs the selection, and the
 * queued listeners are then handed userInfo. The atomic flags collecting and pendingRefresh are
 * shared by every subscribe call and decide whether a new collection starts and whether label
 * updates are watched.
 */
package com.sdk.user.model

import android.content.Context
import com.sdk.user.model.bean.UserInfo
import com.sdk.user.model.internal.CommonObserver
import com.sdk.user.model.internal.label.DeviceLevel
import com.sdk.user.model.internal.label.data.UserDataCenter
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.runningReduce
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.Dispatchers
import unnamed.StringCodec
import java.util.concurrent.atomic.AtomicBoolean

class UserInfoManager(context: Context) : AdConfig2 {
    private val labelRepository = LabelRepository(context)
    private val deviceStore = DeviceLevelReporter(context)
    /**
     * These providers are observed in subscribe; their count sets the merged flow's replay size
     * and how many reduced values are taken.
     */
    private val sources: Array<ValueProvider<*>> = arrayOf(deviceStore, labelRepository)
    /**
     * Order is priority: isEnabled picks the first entry whose isEnabled is true, so
     * FallbackConfig is reached only when every earlier entry is disabled.
     */
    private val dataSources: Array<AdConfig2> = arrayOf(
        ScorePolicy(deviceStore), RetentionModel(labelRepository),FillMetricsImpl(labelRepository), UserDataConfig(), FallbackConfig()
    )

    /**
     * Until isEnabled selects a source, the getters report FallbackConfig's values.
     */
    private var currentSource: AdConfig2 = dataSources.last()
    private val listeners = mutableListOf<UserListener>()

    // Listeners that are told about every change of the current source.
    private val changeListeners: MutableList<UserListener> by lazy { ArrayList<UserListener>() }

    companion object {
        @JvmStatic
        @Deprecated("first get history data must wait 3s")
        fun awaitHistoryReady() {}
        @JvmStatic
        @Deprecated("first get history data must wait 3s")
        fun awaitHistorySync() {}
        @JvmStatic
        @Deprecated("first get history data must wait 3s")
        fun awaitHistoryLoad() {}
    }

    override val minRatio: Double get() = currentSource.minRatio
    override val maxRatio: Double get() = currentSource.maxRatio
    override val label: String get() = currentSource.label
    /**
     * Always empty; the data sources' extras are only merged into the tracked event in isEnabled.
     */
    override val extras: Map<String, String> get() = emptyMap()

    fun addChangeListener(listener: UserListener) {
        changeListeners.add(listener)
    }

    /**
     * Registers a listener that is called once with the next user info and then removed.
     */
    fun subscribe(listener: UserListener) {
        listeners.add(listener)
        if (collecting.compareAndSet(false, true)) {
            ScopeHolder.scope.launch {
                // The replay of sources.size keeps up to two signals, so tryEmit succeeds and the
                // collector launched below still sees values emitted before it subscribes.
                val merged = MutableSharedFlow<Boolean>(sources.size)
                ScopeHolder.scope.launch(Dispatchers.Main) {
                    sources.forEach { provider ->
                        provider.observe(CommonObserver<Boolean> {
                            merged.tryEmit(it)
                        })
                    }
                }

                ScopeHolder.scope.launch(Dispatchers.Main) {
                    val flow = merged
                        .runningReduce { acc, b -> acc || b }
                        .take(sources.size)
                        .map { if (it) isEnabled }
                        .map { userInfo }
                        .catch { e ->
                            ErrorLogger.errorTaggedWithCause(
                                StringCodec.decode(byteArrayOf(), byteArrayOf()),
                                StringCodec.decode(byteArrayOf(), byteArrayOf()), e
                            )
                            collecting.set(false)
                        }
                    // Reset on the first value, so a later subscribe may start another collection
                    // while this one still runs.
                    flow.collect { info ->
                        collecting.set(false)
                        // Copying and then clearing calls each queued listener once and keeps
                        // listeners added during the callbacks for the next value.
                        val currentListeners = listeners.toList()
                        listeners.clear()
                        currentListeners.forEach {
                            it.onChanged(info)
                        }
                    }
                }

                // Only the first collection goes on to watch labelRepository.flow; on each true it
                // emits, the source is re-selected.
                if (!pendingRefresh.compareAndSet(true, false)) return@launch
                withContext(Dispatchers.Main) {
                    labelRepository.flow.collect { if (it) isEnabled }
                }
            }
        }
    }

    // True while a collection for the subscribed one-shot listeners is running.
    private val collecting = AtomicBoolean(false)
    // Label updates are watched only by the first collection.
    private val pendingRefresh = java.util.concurrent.atomic.AtomicBoolean(true)

    override val isEnabled: Boolean
        get() {
            // Collects the extras of every source checked, up to and including the chosen one.
            val extra = mutableMapOf<String, String>()
            for (theLabel in dataSources) {
                if (!theLabel.isEnabled) {
                    extra += theLabel.extras
                    continue
                }
                extra += theLabel.extras
                // For example, if ScorePolicy is disabled and RetentionModel is enabled, both sets
                // of extras are tracked and RetentionModel becomes the source.
                currentSource = theLabel
                UserDataCenter.track(StringCodec.decode(byteArrayOf(), byteArrayOf())) {
                    it.put(StringCodec.decode(byteArrayOf(), byteArrayOf()), theLabel.label)
                    it.put(StringCodec.decode(byteArrayOf(), byteArrayOf()), theLabel.label)
                    // Negative ratios are left out of the event.
                    if (theLabel.maxRatio >= 0) it.put(StringCodec.decode(byteArrayOf(), byteArrayOf()), theLabel.maxRatio)
                    if (theLabel.minRatio >= 0) it.put(StringCodec.decode(byteArrayOf(), byteArrayOf()), theLabel.minRatio)
                    extra.forEach { (key, value) -> it.put(key, value) }
                }
                // The snapshot lets listeners register during the callback without disturbing the
                // loop.
                changeListeners.toList().forEach {
                    it.onChanged(userInfo)
                }
                // Extra tracking while the activation is at most 30 days old.
                if ((currentSource is RetentionModel || currentSource is FillMetricsImpl) &&
                    UserDataCenter.getActivateDay() <= 30){
                    UserDataCenter.track(StringCodec.decode(byteArrayOf(), byteArrayOf())) {
                        it.put(StringCodec.decode(byteArrayOf(), byteArrayOf()), theLabel.maxRatio)
                        it.put(StringCodec.decode(byteArrayOf(), byteArrayOf()), StringCodec.decode(byteArrayOf(), byteArrayOf()))
                        it.put(StringCodec.decode(byteArrayOf(), byteArrayOf()), StringCodec.decode(byteArrayOf(), byteArrayOf()))
                    }
                    UserDataCenter.track(StringCodec.decode(byteArrayOf(), byteArrayOf())) {
                        it.put(StringCodec.decode(byteArrayOf(), byteArrayOf()), theLabel.minRatio)
                        it.put(StringCodec.decode(byteArrayOf(), byteArrayOf()), StringCodec.decode(byteArrayOf(), byteArrayOf()))
                        it.put(StringCodec.decode(byteArrayOf(), byteArrayOf()), StringCodec.decode(byteArrayOf(), byteArrayOf()))
                    }
                }
                ErrorLogger.info(
                    StringCodec.decode(byteArrayOf(), byteArrayOf()), StringCodec.decode(byteArrayOf(), byteArrayOf()) + theLabel.label + StringCodec.decode(byteArrayOf(), byteArrayOf()) + theLabel.maxRatio + StringCodec.decode(byteArrayOf(), byteArrayOf()) + theLabel.minRatio
                )
                // Stops at the first enabled source; if none is enabled, currentSource keeps its
                // previous value and the getter still returns true.
                break
            }
            return true
        }

    val userInfo: UserInfo get() = UserInfo(currentSource.label, currentSource.maxRatio, currentSource.minRatio)
    val deviceLevel: DeviceLevel
        get() {
            val level = deviceStore.deviceLevel
            // An Unknown level is replaced by its fallbackLevel.
            return if (level is DeviceLevel.Unknown) level.fallbackLevel else level
        }

}
