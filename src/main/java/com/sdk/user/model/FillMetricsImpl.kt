/*
 * Implements AdConfig2 by deriving minRatio and maxRatio from per-app counters held in a
 * LabelRepository. Both ratios read private fields that start at the interface defaults and change
 * only when isEnabled is read. isEnabled must therefore be evaluated first for them to reflect
 * current data. It checks other apps' first-day counts, then averages the positive per-day counts
 * for this install's current day.
 */
package com.sdk.user.model

import com.sdk.user.model.internal.label.data.UserDataCenter

class FillMetricsImpl(
    val source: LabelRepository,
) : AdConfig2 {
    override val extras: Map<String, String> get() = emptyMap()
    override val label: String
        get() = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    /**
     * minRatio's backing value: the interface default until isEnabled runs, then -1.0, 0.0 or an
     * average taken from senaryCounts.
     */
    private var fillAverage: Double = super.minRatio
    override val minRatio: Double
        get() = fillAverage
    /**
     * maxRatio's backing value, set the same way as fillAverage but taken from septenaryCounts.
     */
    private var revenueAverage: Double = super.maxRatio
    override val maxRatio: Double
        get() = revenueAverage

    // Averages are only computed when another app had fills on its first day
    // and this install is at most 30 days old; otherwise both are reset to -1.
    override val isEnabled: Boolean
        get() {
            val infoMap = source.labels.toMap()
            val activateDay = UserDataCenter.getActivateDay()
            var firstDayFilledOnOtherApps = false
            for ((packageName, appTracker) in infoMap) {
                // This app's own entry is excluded here and again in the averaging loop.
                if (packageName == UserDataCenter.INSTANCE.packageName) continue
                val data = appTracker.secondaryCounts
                if (data.isEmpty())
                    continue
                // Only index 0 is tested. The loop breaks at the first other app with a positive
                // value, so the flag ends true only if such an app exists.
                firstDayFilledOnOtherApps = data[0] > 0
                if (firstDayFilledOnOtherApps) {
                    ErrorLogger.verbose(
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + activateDay + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + packageName + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + data[0]
                    )
                    break
                }
            }
            // The return value reflects only the first-day check. For example, a match with
            // activateDay 31 resets both ratios to -1.0 yet still returns true.
            if (!firstDayFilledOnOtherApps || activateDay > 30) {
                fillAverage = -1.0
                revenueAverage = -1.0
                return firstDayFilledOnOtherApps
            }
            val revenueList = mutableListOf<Int>()
            val fillList = mutableListOf<Int>()
            infoMap.keys.forEach {
                if (it != UserDataCenter.INSTANCE.packageName) {
                    val data = infoMap[it] ?: return@forEach
                    // activateDay - 1 indexes this install's current day. getOrNull skips apps
                    // whose list is too short, and activateDay 0 gives index -1, which also yields
                    // null.
                    data.senaryCounts.getOrNull(activateDay - 1)?.let {
                        revenueList.add(it)
                    }
                    data.septenaryCounts.getOrNull(activateDay - 1)?.let {
                        fillList.add(it)
                    }
                }
            }
            // Gives -1.0 when no app had an entry, 0.0 when every entry is zero, and otherwise the
            // mean of the positive entries. For example, [0, 4, 6] averages to 5.0.
            fillAverage = if (revenueList.isEmpty()) {
                -1.0
            } else {
                val nonZeroList = revenueList.filter { it > 0 }
                nonZeroList.takeIf { it.isNotEmpty() }?.average() ?: 0.0
            }
            revenueAverage = if (fillList.isEmpty()) {
                -1.0
            } else {
                val nonZeroList = fillList.filter { it > 0 }
                nonZeroList.takeIf { it.isNotEmpty() }?.average() ?: 0.0
            }
            // The check means the log strings are built only when logging is on.
            if (ErrorLogger.isEnabled) {
                ErrorLogger.verbose(
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()) + fillAverage + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + revenueList
                )
            }
            if (ErrorLogger.isEnabled) {
                ErrorLogger.verbose(
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()) + revenueAverage + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + fillList
                )
            }
            return firstDayFilledOnOtherApps
        }
}
