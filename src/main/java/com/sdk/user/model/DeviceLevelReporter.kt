/*
 * Scores the device's hardware across five dimensions (CPU, memory, SDK level, refresh rate,
 * storage) and asks a device-level rule whether the summed score matches. Each dimension reads its
 * raw value through a getter. When logging and test mode are both on, the getter can return a
 * configured override; otherwise it derives the value from DeviceInfo. checkEnabled is the central
 * path: a time gate lets it run at most once per window, it computes the five DimensionScore
 * results on Dispatchers.Default, and it tracks label and score events through UserDataCenter.
 * observe wraps a single checkEnabled call and forwards its Boolean to the observer. Two mutable
 * fields carry state between calls: the next allowed evaluation time and the last reported label
 * text.
 */
package com.sdk.user.model

import android.content.Context
import android.os.Build
import com.sdk.user.model.bean.Constant
import com.sdk.user.model.internal.CommonObserver
import com.sdk.user.model.internal.label.DeviceLevel
import com.sdk.user.model.internal.label.data.UserDataCenter
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 设备等级报告器
 *
 * 采集 CPU、内存、系统版本、屏幕刷新率、存储五个维度的硬件指标，
 * 将各维度得分汇总为总分后上报，并交由 [DeviceLevel.Unknown] 判断是否匹配。
 *
 * ## 各维度满分（总分 100）
 * | 维度     | 满分 | 数据来源                     |
 * |----------|------|------------------------------|
 * | CPU      | 40   | CPU 核心数 + CPU 最大频率     |
 * | 内存     | 30   | 总内存 + 可用内存             |
 * | 系统版本 | 20   | Build.VERSION.SDK_INT         |
 * | 屏幕     | 5    | 屏幕最大刷新率                |
 * | 存储     | 5    | 总存储 + 可用存储             |
 *
 * ## 评估间隔
 * - 两次评估之间至少间隔 [cacheTime]，间隔内的调用直接返回 false
 * - 读取失败的维度返回对应的失败结果并记录 Warn 日志
 */
class DeviceLevelReporter(context: Context) : ValueProvider<Any> {

    /**
     * cacheTime lives in the companion, so every instance uses the same five-minute window.
     * checkEnabled adds it to the current time after each evaluation that passes the gate.
     */
    companion object {
        /**
         * 两次评估之间的最小间隔（毫秒）。
         */
        val cacheTime: Long = TimeUnit.MINUTES.toMillis(5)
    }

    // ==================== 属性 ====================

    /** 下一次允许评估的时间戳（毫秒） */
    private var evaluateTime: Long = System.currentTimeMillis()

    /** 用于判断总分是否匹配的设备等级实例 */
    private val deviceLevel_S: DeviceLevel.Unknown by lazy { DeviceLevel.Unknown() }

    /** 设备信息采集器，提供 CPU/内存/屏幕/存储等硬件属性 */
    private val deviceInfo: DeviceInfo by lazy { DeviceInfo(context) }

    /** 上次上报的各维度标签拼接结果，相同时不重复上报 */
    private var lastReporterValue: String = ""

    // ==================== 公开接口 ====================

    /**
     * 获取设备等级实例
     *
     * @return 设备等级实例
     */
    override val value: Any get() = deviceLevel_S

    /**
     * 注册观察者——执行一次评估并回调结果
     *
     * 通过 [checkEnabled] 获取匹配判断后回调 [CommonObserver.onChanged]。
     *
     * @param observer 观察者回调
     */
    override suspend fun observe(observer: CommonObserver<Boolean>) {
        // Because this goes through checkEnabled, a call inside the throttle window reports false
        // to the observer rather than a previous result. A call outside the window starts a new
        // window.
        val isAvailable = checkEnabled()
        ErrorLogger.i(
            StringDecoder.de(byteArrayOf(), byteArrayOf()),
            StringDecoder.de(byteArrayOf(), byteArrayOf()) + isAvailable
        )
        // The observer is called exactly once per observe call, so fresh results need fresh
        // observe calls.
        observer.onChanged(isAvailable)
    }

    /**
     * 评估设备硬件并判断是否匹配设备等级
     *
     * 检测流程：
     * 1. 未到 [evaluateTime] 时直接返回 false，否则把下一次评估时间推后 [cacheTime]
     * 2. 依次计算五个维度的得分：
     *    - [getCpuSSABScore] — CPU 核心数 + 主频
     *    - [getMemoryS2ABScore] — 总内存 + 可用内存
     *    - [getAPISABScore] — Android API 级别
     *    - [getSAScreenScore] — 屏幕刷新率
     *    - [getSBScore] — 总存储 + 可用存储
     * 3. 各维度标签拼接结果与上次不同时，通过 [UserDataCenter.track] 上报标签
     * 4. 累加各维度得分得到总分，并通过 [UserDataCenter.track] 上报总分与各维度得分
     * 5. 由 [DeviceLevel.Unknown] 判断总分是否匹配
     *
     * @return `true` 表示总分匹配设备等级
     */
    override suspend fun checkEnabled(): Boolean {
        // One timestamp is taken and reused for both the gate check and the new deadline, so the
        // logged times and the stored deadline agree.
        val currentTimeMillis = System.currentTimeMillis()
        // The log message is concatenated only when logging is enabled, so disabled logging skips
        // all string building here.
        if (ErrorLogger.isLogEnabled) {
            ErrorLogger.d(
                StringDecoder.de(byteArrayOf(), byteArrayOf()),
                StringDecoder.de(byteArrayOf(), byteArrayOf()) + formatDate(currentTimeMillis) +
                    StringDecoder.de(byteArrayOf(), byteArrayOf()) + formatDate(evaluateTime)
            )
        }
        // The comparison is inclusive, so a call landing exactly on evaluateTime is still
        // rejected. evaluateTime starts at construction time, so the first call passes once the
        // clock has moved at least one millisecond past it.
        if (currentTimeMillis <= evaluateTime) return false
        // The deadline is moved before any scoring runs. Example: a pass at 1,000,000 ms sets the
        // deadline to 1,300,000 ms, and every call up to and including that instant returns false.
        evaluateTime = currentTimeMillis + cacheTime

        // ===== 依次计算 CPU/内存/SDK/屏幕/存储 五个维度 =====
        val cpuScore = withContext(Dispatchers.Default) { getCpuSSABScore() }
        // Each dimension runs in its own withContext block on Dispatchers.Default. The blocks run
        // one after another, not in parallel, because each suspends until its result is back.
        val memoryScore = withContext(Dispatchers.Default) { getMemoryS2ABScore() }
        val apiScore = withContext(Dispatchers.Default) { getAPISABScore() }
        val screenScore = withContext(Dispatchers.Default) { getSAScreenScore() }
        val storageScore = withContext(Dispatchers.Default) { getSBScore() }

        // ===== 收集各维度标签 =====
        val labelValues = listOf(cpuScore.label, memoryScore.label, apiScore.label, screenScore.label, storageScore.label).filter { it.isNotBlank() }
        // The simpleName list feeds only the label event. Blank entries are dropped from each list
        // independently, so positions in the two lists need not line up.
        val redactorValues = listOf(cpuScore.simpleName, memoryScore.simpleName, apiScore.simpleName, screenScore.simpleName, storageScore.simpleName).filter { it.isNotBlank() }
        // The label list's toString form has two decoded substrings stripped out. The result
        // serves as the dedup key for the label event and as a field of the score event.
        val redactorValuesS = labelValues.toString()
            .replace(StringDecoder.de(byteArrayOf(), byteArrayOf()), "")
            .replace(StringDecoder.de(byteArrayOf(), byteArrayOf()), "")
        // The label event fires only when some text remains and it differs from the last one sent.
        // An unchanged profile therefore sends it once per instance, while the score event below
        // fires on every evaluation that passes the gate.
        if (redactorValuesS.isNotEmpty() && lastReporterValue != redactorValuesS) {
            // This is stored before tracking, so the next evaluation compares against the value
            // being reported now.
            lastReporterValue = redactorValuesS
            UserDataCenter.track(StringDecoder.de(byteArrayOf(), byteArrayOf())) {
                it.put(
                    StringDecoder.de(byteArrayOf(), byteArrayOf()),
                    labelValues
                )
                it.put(
                    StringDecoder.de(byteArrayOf(), byteArrayOf()),
                    redactorValues
                )
            }
        }
        // The dimension maxima 40, 30, 20, 5 and 5 sum to 100. Worked example: CPU 20 + memory
        // 13.8 + API 12 + screen 3.5 + storage 4.0 = 53.3. A failure result adds whatever score
        // its DimensionScore subclass carries.
        val totalScore = cpuScore.score + memoryScore.score + apiScore.score + screenScore.score + storageScore.score
        // This event is tracked on every evaluation past the gate, including when some dimensions
        // returned failure results.
        UserDataCenter.track(StringDecoder.de(byteArrayOf(), byteArrayOf())) {
            it.put(
                StringDecoder.de(byteArrayOf(), byteArrayOf()),
                totalScore
            )
            it.put(
                StringDecoder.de(byteArrayOf(), byteArrayOf()),
                cpuScore.score
            )
            it.put(
                StringDecoder.de(byteArrayOf(), byteArrayOf()),
                memoryScore.score
            )
            it.put(
                StringDecoder.de(byteArrayOf(), byteArrayOf()),
                apiScore.score
            )
            it.put(
                StringDecoder.de(byteArrayOf(), byteArrayOf()),
                screenScore.score
            )
            it.put(
                StringDecoder.de(byteArrayOf(), byteArrayOf()),
                storageScore.score
            )
            // The label string is attached here even when the label event above was skipped as a
            // repeat.
            it.put(
                StringDecoder.de(byteArrayOf(), byteArrayOf()),
                redactorValuesS
            )
        }
        // As above, the summary string is built only when logging is on.
        if (ErrorLogger.isLogEnabled) {
            ErrorLogger.i(
                StringDecoder.de(byteArrayOf(), byteArrayOf()),
                StringDecoder.de(byteArrayOf(), byteArrayOf()) + totalScore +
                    StringDecoder.de(byteArrayOf(), byteArrayOf()) + cpuScore.score +
                    StringDecoder.de(byteArrayOf(), byteArrayOf()) + memoryScore.score +
                    StringDecoder.de(byteArrayOf(), byteArrayOf()) + apiScore.score +
                    StringDecoder.de(byteArrayOf(), byteArrayOf()) + screenScore.score +
                    StringDecoder.de(byteArrayOf(), byteArrayOf()) + storageScore.score
            )
        }
        // The match decision belongs to DeviceLevel.Unknown.matches; this method only supplies the
        // summed score.
        return deviceLevel_S.matches(totalScore)
    }

    // ==================== 内部评分方法 ====================

    /**
     * CPU 维度评分（满分 40）
     *
     * `(核心数得分 × 0.5 + 主频得分 × 0.5) × 0.4`
     *
     * - 核心数得分：≥10 核=100, ≥8=60, ≥6=40, ≥4=10, 其余=1
     * - 主频得分：≥3.0=100, ≥2.5=60, ≥2.0=40, ≥1.5=10, 其余=1
     *
     * 核心数 ≤0 或主频 ≤0.0 时记录 Warn 日志并返回对应的失败结果。
     */
    private fun getCpuSSABScore(): DimensionScore {
        // The core count is checked before the frequency is read, so a bad count returns
        // NoCpuCount without touching the frequency source.
        val cpuCount = getCpuCount()
        // A zero or negative count is treated as unreadable.
        if (cpuCount <= 0) {
            val failure = DimensionScore.NoCpuCount()
            ErrorLogger.w(
                StringDecoder.de(byteArrayOf(), byteArrayOf()),
                StringDecoder.de(byteArrayOf(), byteArrayOf()) + failure.score +
                    StringDecoder.de(byteArrayOf(), byteArrayOf()) + failure.simpleName
            )
            return failure
        }
        val cpuFreq: Double = getCpuFreq()
        if (cpuFreq <= 0.0) {
            val failure = DimensionScore.NoCpuFrequency()
            ErrorLogger.w(
                StringDecoder.de(byteArrayOf(), byteArrayOf()),
                StringDecoder.de(byteArrayOf(), byteArrayOf()) + failure.score +
                    StringDecoder.de(byteArrayOf(), byteArrayOf()) + failure.simpleName
            )
            return failure
        }

        // Tiers are tested from the highest down and the first satisfied branch wins. For example,
        // 5 cores fall into the 4-core tier and get 10.
        val cpuProcessScore = when {
            cpuCount >= 10 -> 100
            cpuCount >= 8 -> 60
            cpuCount >= 6 -> 40
            cpuCount >= 4 -> 10
            else -> 1
        }

        // The compared value is the result of getCpuFreq, meaning the raw maximum divided by one
        // million, or a test override.
        val freqScore = when {
            cpuFreq >= 3.0 -> 100
            cpuFreq >= 2.5 -> 60
            cpuFreq >= 2.0 -> 40
            cpuFreq >= 1.5 -> 10
            else -> 1
        }
        if (ErrorLogger.isLogEnabled) {
            ErrorLogger.d(
                StringDecoder.de(byteArrayOf(), byteArrayOf()),
                StringDecoder.de(byteArrayOf(), byteArrayOf()) + cpuProcessScore +
                    StringDecoder.de(byteArrayOf(), byteArrayOf()) + freqScore +
                    StringDecoder.de(byteArrayOf(), byteArrayOf()) + cpuCount +
                    StringDecoder.de(byteArrayOf(), byteArrayOf()) + cpuFreq
            )
        }
        // Example: 8 cores (60) and a frequency of 2.4 (40) give (30 + 20) × 0.4 = 20.0. Both
        // tiers at 100 give the maximum of 40.
        val cpuScore = (cpuProcessScore * 0.5 + freqScore * 0.5) * 0.4
        return DimensionScore.News(cpuScore)
    }

    /**
     * 内存维度评分（满分 30）
     *
     * `(总内存得分 × 0.6 + 可用比例得分 × 0.4) × 0.3`
     *
     * - 总内存得分（MB）：≥11776=100, ≥7680=70, ≥5632=40, ≥3584=10, 其余=1
     * - 可用比例 = 可用内存 / 总内存 × 100：
     *   ≥80=100, ≥70=80, ≥60=60, ≥40=30, ≥20=10, 其余=1
     *
     * 任一读数 ≤0，或可用内存不小于总内存时，记录 Warn 日志并返回对应的失败结果。
     */
    private fun getMemoryS2ABScore(): DimensionScore {
        // Going by the getters, runtimeMaxMemorySize holds total memory and totalMemorySize holds
        // available memory, whatever their names suggest.
        val runtimeMaxMemorySize = getMemoryRuntimeTotal()
        val totalMemorySize = getMemoryTotal().toDouble()
        // Both values are already truncated to whole MB, so any reading under 1 MB also counts as
        // missing and yields NoMemory.
        if (runtimeMaxMemorySize <= 0 || totalMemorySize <= 0.0) {
            val failure = DimensionScore.NoMemory()
            ErrorLogger.w(
                StringDecoder.de(byteArrayOf(), byteArrayOf()),
                StringDecoder.de(byteArrayOf(), byteArrayOf()) + failure.score +
                    StringDecoder.de(byteArrayOf(), byteArrayOf()) + failure.simpleName
            )
            return failure
        }
        // Available memory at or above total yields MemoryExceeded. This also keeps usedRate below
        // 100 in the scoring that follows.
        if (totalMemorySize >= runtimeMaxMemorySize) {
            val failure = DimensionScore.MemoryExceeded()
            ErrorLogger.w(
                StringDecoder.de(byteArrayOf(), byteArrayOf()),
                StringDecoder.de(byteArrayOf(), byteArrayOf()) + failure.score +
                    StringDecoder.de(byteArrayOf(), byteArrayOf()) + failure.simpleName
            )
            return failure
        }
        // usedRate is the available share as a percentage. Example: 3000 MB available of 7800 MB
        // total gives about 38.5, which falls in the 20–40 band and scores 10.
        val usedRate = totalMemorySize / runtimeMaxMemorySize * 100
        // These tiers are keyed on total memory in MB. For example, 7800 MB meets the 7680
        // threshold and scores 70.
        val S2ABScore = when {
            runtimeMaxMemorySize >= 11776 -> 100
            runtimeMaxMemorySize >= 7680 -> 70
            runtimeMaxMemorySize >= 5632 -> 40
            runtimeMaxMemorySize >= 3584 -> 10
            else -> 1
        }
        val memoryUsedRateScore = when {
            usedRate >= 80 -> 100
            usedRate >= 70 -> 80
            usedRate >= 60 -> 60
            usedRate >= 40 -> 30
            usedRate >= 20 -> 10
            else -> 1
        }
        if (ErrorLogger.isLogEnabled) {
            ErrorLogger.d(
                StringDecoder.de(byteArrayOf(), byteArrayOf()),
                StringDecoder.de(byteArrayOf(), byteArrayOf()) + S2ABScore +
                    StringDecoder.de(byteArrayOf(), byteArrayOf()) + memoryUsedRateScore +
                    StringDecoder.de(byteArrayOf(), byteArrayOf()) + runtimeMaxMemorySize +
                    StringDecoder.de(byteArrayOf(), byteArrayOf()) + totalMemorySize +
                    StringDecoder.de(byteArrayOf(), byteArrayOf()) + usedRate
            )
        }
        // Continuing the example: (10 × 0.4 + 70 × 0.6) × 0.3 = 13.8. The total-memory tier
        // carries 60% of the weight and the available share 40%.
        val S2ABScore_score = (memoryUsedRateScore * 0.4 + S2ABScore * 0.6) * 0.3
        return DimensionScore.News(S2ABScore_score)
    }

    /**
     * 系统版本维度评分（满分 20）
     *
     * - SDK 36+ = 100
     * - SDK 35 = 80
     * - SDK 34 = 60
     * - SDK 33 = 40
     * - SDK 31-32 = 20
     * - SDK 30 = 10
     * - SDK 30 以下 = 1
     *
     * 得分 = 版本得分 × 0.2
     */
    private fun getAPISABScore(): DimensionScore {
        // This dimension has neither a failure branch nor a test override.
        val sdkVersion = Build.VERSION.SDK_INT

        // Example: SDK 34 scores 60 and contributes 60 × 0.2 = 12.0. SDK 32 lands in the 31 tier
        // and scores 20.
        val SBScore = when {
            sdkVersion >= 36 -> 100
            sdkVersion >= 35 -> 80
            sdkVersion >= 34 -> 60
            sdkVersion >= 33 -> 40
            sdkVersion >= 31 -> 20
            sdkVersion >= 30 -> 10
            else -> 1
        }

        if (ErrorLogger.isLogEnabled) {
            ErrorLogger.d(
                StringDecoder.de(byteArrayOf(), byteArrayOf()),
                StringDecoder.de(byteArrayOf(), byteArrayOf()) + SBScore +
                    StringDecoder.de(byteArrayOf(), byteArrayOf()) + sdkVersion
            )
        }
        val score = SBScore * 0.2
        return DimensionScore.News(score)
    }

    /**
     * 屏幕刷新率维度评分（满分 5）
     *
     * - ≥120 = 100
     * - ≥90 = 90
     * - ≥60 = 70
     * - 其余 = 50
     *
     * 得分 = 刷新率得分 × 0.05；刷新率 ≤0 时记录 Warn 日志并返回失败结果。
     */
    private fun getSAScreenScore(): DimensionScore {
        // A test override is returned exactly as configured, without the +1 that
        // getScreenMaxRefreshRate adds to the DeviceInfo value.
        val screenRate = getScreenMaxRefreshRate()

        if (screenRate <= 0.0F) {
            val failure = DimensionScore.NoRefreshRate()
            ErrorLogger.w(
                StringDecoder.de(byteArrayOf(), byteArrayOf()),
                StringDecoder.de(byteArrayOf(), byteArrayOf()) + failure.score +
                    StringDecoder.de(byteArrayOf(), byteArrayOf()) + failure.simpleName
            )
            return failure
        }

        // Example: a DeviceInfo rate of 60 becomes 61, scores 70 and contributes 3.5. Any positive
        // rate below 60 still gets 50, which is 2.5 points.
        val SAScore = when {
            screenRate >= 120.0F -> 100
            screenRate >= 90.0F -> 90
            screenRate >= 60.0F -> 70
            else -> 50
        }
        if (ErrorLogger.isLogEnabled) {
            ErrorLogger.d(
                StringDecoder.de(byteArrayOf(), byteArrayOf()),
                StringDecoder.de(byteArrayOf(), byteArrayOf()) + SAScore +
                    StringDecoder.de(byteArrayOf(), byteArrayOf()) + screenRate
            )
        }
        val score = SAScore * 0.05
        return DimensionScore.News(score)
    }

    /**
     * 存储维度评分（满分 5）
     *
     * 可用比例 = 可用存储 / 总存储 × 100：
     * ≥50=100, ≥30=80, ≥10=60, 其余=40
     *
     * 得分 = 比例得分 × 0.05。
     * 任一读数 ≤0，或可用存储不小于总存储时，记录 Warn 日志并返回对应的失败结果。
     */
    private fun getSBScore(): DimensionScore {
        // Both storage readings are whole MB after truncation, so the zero check below also
        // catches values under 1 MB.
        val availableSize = getMemoryAvailableStorage()

        val totalSize = getMemoryTotalStorage()

        if (totalSize <= 0 || availableSize <= 0) {
            val failure = DimensionScore.NoStorage()
            ErrorLogger.w(
                StringDecoder.de(byteArrayOf(), byteArrayOf()),
                StringDecoder.de(byteArrayOf(), byteArrayOf()) + failure.score +
                    StringDecoder.de(byteArrayOf(), byteArrayOf()) + failure.simpleName
            )
            return failure
        }

        // Available storage equal to total yields StorageExceeded, which keeps the ratio strictly
        // below 100.
        if (availableSize >= totalSize) {
            val failure = DimensionScore.StorageExceeded()
            ErrorLogger.w(
                StringDecoder.de(byteArrayOf(), byteArrayOf()),
                StringDecoder.de(byteArrayOf(), byteArrayOf()) + failure.score +
                    StringDecoder.de(byteArrayOf(), byteArrayOf()) + failure.simpleName
            )
            return failure
        }

        // Multiplying by 1.0 forces floating-point division; plain Int division would floor every
        // ratio below 1 to 0. Example: 40000 of 128000 MB gives 31.25%, which is tier 80 and a
        // score of 4.0.
        val availableRate = availableSize * 1.0 / totalSize * 100
        val SAScore = when {
            availableRate >= 50.0 -> 100
            availableRate >= 30.0 -> 80
            availableRate >= 10.0 -> 60
            else -> 40
        }
        if (ErrorLogger.isLogEnabled) {
            ErrorLogger.d(
                StringDecoder.de(byteArrayOf(), byteArrayOf()),
                StringDecoder.de(byteArrayOf(), byteArrayOf()) + SAScore +
                    StringDecoder.de(byteArrayOf(), byteArrayOf()) + totalSize +
                    StringDecoder.de(byteArrayOf(), byteArrayOf()) + availableSize +
                    StringDecoder.de(byteArrayOf(), byteArrayOf()) + availableRate
            )
        }
        // The lowest tier is 40 rather than 1, so any valid storage reading contributes at least
        // 2.0.
        val score = SAScore * 0.05
        return DimensionScore.News(score)
    }

    /**
     * 获取可用内存（MB，截断为 Int）
     *
     * 日志开启且处于测试模式时，优先使用 [Constant] 中配置的测试值；
     * 否则读取 [DeviceInfo.availableMemory] 并换算为 MB。
     *
     * @return 可用内存（MB）
     */
    fun getMemoryTotal(): Int {
        // Overrides apply only when logging and test mode are both on. A blank or non-numeric test
        // value falls through to the real reading; the getters below follow the same rule.
        if (ErrorLogger.isLogEnabled && Constant.INSTANCE.testModel) {
            val isNum =
                Constant.INSTANCE.testRA.takeIf { it.isNotBlank() }?.toIntOrNull()
            if (isNum != null) {
                return isNum
            }
        }
        // Bytes are divided by 1,048,576 and truncated, e.g. 3,221,225,472 bytes gives 3072.
        // getMemoryS2ABScore treats this as the available amount.
        val memory = deviceInfo.availableMemory
        return (memory * 1.0 / 1048_576).toInt()
    }

    /**
     * 获取可用存储空间（MB，截断为 Int）
     *
     * @return 可用存储空间（MB）
     */
    fun getMemoryAvailableStorage(): Int {
        // The override comes from testSA, parsed as Int.
        if (ErrorLogger.isLogEnabled && Constant.INSTANCE.testModel) {
            val isNum =
                Constant.INSTANCE.testSA.takeIf { it.isNotBlank() }?.toIntOrNull()
            if (isNum != null) {
                return isNum
            }
        }
        // This uses the same divisor and truncation as getMemoryTotalStorage, so getSBScore
        // compares two values in the same unit.
        val availableStorage = deviceInfo.availableStorage
        return (availableStorage * 1.0 / 1048_576).toInt()
    }

    /**
     * 获取 CPU 核心数
     *
     * @return CPU 核心数
     */
    fun getCpuCount(): Int {
        // The override comes from testCC, parsed as Int. A result of 0 or below from either source
        // makes getCpuSSABScore return NoCpuCount.
        if (ErrorLogger.isLogEnabled && Constant.INSTANCE.testModel) {
            val isNum =
                Constant.INSTANCE.testCC.takeIf { it.isNotBlank() }?.toIntOrNull()
            if (isNum != null) {
                return isNum
            }
        }
        // The count is returned as read, with no scaling.
        val mCpuCount = deviceInfo.cpuCount
        return mCpuCount
    }

    /**
     * 获取 CPU 最大频率
     *
     * 将 [DeviceInfo.maxCpuFrequency] 除以 1e6 后返回。
     *
     * @return CPU 最大频率
     */
    fun getCpuFreq(): Double {
        // The override is parsed as Double and returned without the one-million division. It must
        // already be on the scale the CPU tiers compare against.
        if (ErrorLogger.isLogEnabled && Constant.INSTANCE.testModel) {
            val isNum =
                Constant.INSTANCE.testCF.takeIf { it.isNotBlank() }?.toDoubleOrNull()
            if (isNum != null) {
                return isNum
            }
        }
        // The division produces a Double. A non-positive result makes getCpuSSABScore return
        // NoCpuFrequency.
        val mCpuFreq = deviceInfo.maxCpuFrequency
        return mCpuFreq / 1_000_000.0
    }

    /**
     * 获取设备等级实例
     *
     * @return 设备等级实例
     */
    val deviceLevel: DeviceLevel
        get() = deviceLevel_S

    /**
     * 获取屏幕最大刷新率（在 [DeviceInfo.refreshRate] 基础上加 1）
     *
     * @return 最大刷新率
     */
    fun getScreenMaxRefreshRate(): Float {
        // The override comes from testSR, parsed as Float.
        if (ErrorLogger.isLogEnabled && Constant.INSTANCE.testModel) {
            val isNum =
                Constant.INSTANCE.testSR.takeIf { it.isNotBlank() }?.toFloatOrNull()
            if (isNum != null) {
                return isNum
            }
        }
        // The +1 is applied before tiering. For example, a reported 59.9 becomes 60.9 and reaches
        // the 60 tier.
        val maxRefreshRate = deviceInfo.refreshRate
        return maxRefreshRate + 1
    }

    /**
     * 获取总内存（MB，截断为 Int）
     *
     * @return 总内存（MB）
     */
    fun getMemoryRuntimeTotal(): Int {
        // The override comes from testRT, parsed as Int. This is the value getMemoryS2ABScore uses
        // for its total-memory tiers.
        if (ErrorLogger.isLogEnabled && Constant.INSTANCE.testModel) {
            val isNum =
                Constant.INSTANCE.testRT.takeIf { it.isNotBlank() }?.toIntOrNull()
            if (isNum != null) {
                return isNum
            }
        }
        val runtime = deviceInfo.totalMemory

        // Bytes are divided by 1,048,576 and truncated, e.g. 8,178,892,800 bytes gives 7800.
        return (runtime * 1.0 / 1048_576).toInt()
    }

    /**
     * 获取总存储容量（MB，截断为 Int）
     *
     * @return 总存储容量（MB）
     */
    fun getMemoryTotalStorage(): Int {
        // The override comes from testST, parsed as Int. It must exceed the available-storage
        // value, or getSBScore returns StorageExceeded.
        if (ErrorLogger.isLogEnabled && Constant.INSTANCE.testModel) {
            val isNum =
                Constant.INSTANCE.testST.takeIf { it.isNotBlank() }?.toIntOrNull()
            if (isNum != null) {
                return isNum
            }
        }
        val totalStorage = deviceInfo.totalStorage

        // The same byte-to-MB truncation applies, e.g. 134,217,728,000 bytes gives 128000.
        return (totalStorage * 1.0 / 1048_576).toInt()
    }
}
