/*
 * Keeps a map of label groups keyed by field and loads it from a cached JSON string in preferences
 * the first time anyone observes. Each observe call runs checkEnabled, which may start a network
 * fetch. Replies come back through the success and error callbacks: success parses the reply off
 * the main thread, replaces the map and version when the version differs, then passes a changed
 * flag either to the waiting observer or to the shared flow. Error records the failure and
 * schedules a delayed retry. The fields observer, pending, job, nextAllowedTime and version hold
 * shared state across these calls, and the cache must be loaded before the first checkEnabled.
 */
package com.sdk.user.model

import android.content.Context
import android.os.SystemClock
import com.network.NetworkException
import com.sdk.user.model.bean.Constant
import com.sdk.user.model.internal.CommonObserver
import com.sdk.user.model.internal.label.data.UserDataCenter
import java.util.concurrent.atomic.AtomicBoolean
import javax.net.ssl.SSLException
import kotlin.random.Random
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONArray
import org.json.JSONObject
import unnamed.ReportClient

/**
 * 标签数据仓库
 * 负责从网络拉取标签配置、本地缓存标签数据并解析标签属性
 */
class LabelRepository(context: Context) : ValueProvider<Any> {
    /**
     * 存储标签数据的映射表
     * 键：字段号
     * 值：标签组，包含该字段对应的标签属性
     */
    private val labelGroups = mutableMapOf<String, BucketStore>()

    /**
     * Holds the observer waiting for a fetch result. Only observe's else branch sets it. Either
     * success or observe's delayed branch delivers to it and then nulls it, so whichever runs
     * later finds null and does not deliver again. When it is null, success sends its result to
     * the flow instead.
     */
    private var observer: CommonObserver<Boolean>? = null
    /**
     * Stays true until observe's else branch has delivered once, so that first delivery always
     * reports true. For example, if the first call gets result false, the observer receives true;
     * a later call with result false receives false.
     */
    private var pending = true

    /**获取标签数据*/
    override val value: Any get() = labelGroups

    /**获取标签数据*/
    val labels: Map<String, BucketStore> get() = labelGroups

    /**
     * 订阅标签判断结果
     * 首次订阅时先从本地缓存加载标签数据，再检查并拉取标签
     *
     * @param observer 标签判断结果的观察者
     */
    override suspend fun observe(observer: CommonObserver<Boolean>) {
        // compareAndSet lets only one caller load the cache, even when observe calls run
        // concurrently. Later calls skip the load and use the map already in memory.
        if (firstLaunch.compareAndSet(true, false)) {
            withContext(Dispatchers.IO) {
                // Whatever string storage returns goes to parseLabelJson, which treats unparsable
                // text as no data, clears the map and resets version to empty.
                val data = storage.getString(StringSample.createString(byteArrayOf(), byteArrayOf()))
                parseLabelJson(data)
            }
        }
        // With this key present, no observer is kept and the check result is delivered at once.
        // The observer is cleared before checkEnabled runs, so any fetch it starts reports through
        // the flow.
        if (storage.contains(LABEL_FLAG_KEY)) {
            this.observer = null
            val result = checkEnabled()
            ErrorLogger.instance.debugTagged(
                StringSample.createString(byteArrayOf(), byteArrayOf()),
                StringSample.createString(byteArrayOf(), byteArrayOf()) + result +
                    StringSample.createString(byteArrayOf(), byteArrayOf())
            )
            observer.onChanged(result)
        } else {
            // Stored before checkEnabled so a success callback that finishes during the delay
            // below can deliver its changed flag straight to this observer.
            this.observer = observer
            val result = checkEnabled()
            if (result) {
                ErrorLogger.instance.verbose(
                    StringSample.createString(byteArrayOf(), byteArrayOf()),
                    StringSample.createString(byteArrayOf(), byteArrayOf())
                )
                // A true result means a fetch was started while no labels are loaded. The pause
                // gives that fetch time to reply; if success delivers first, the let block below
                // finds observer null and skips.
                delay(3000L)
            }
            this.observer?.let { localObserver ->
                if (ErrorLogger.instance.isLoggable()) {
                    ErrorLogger.instance.warn(
                        StringSample.createString(byteArrayOf(), byteArrayOf()),
                        StringSample.createString(byteArrayOf(), byteArrayOf()) + (pending || result) +
                            StringSample.createString(byteArrayOf(), byteArrayOf()) +
                            (if (result) StringSample.createString(byteArrayOf(), byteArrayOf()) else "")
                    )
                }
                // Delivers either the fixed first-time true or the check result, then marks the
                // first delivery done and drops the observer.
                localObserver.onChanged(pending || result)
                pending = false
                this.observer = null
            }
        }
    }

    /**
     * 检查是否满足拉取标签的条件
     * 检查设备ID和渠道号是否有效
     * 检查是否已超过下次允许拉取标签的时间
     * 如果满足条件，启动标签拉取流程
     *
     * @return 当前标签数据是否为空
     */
    override suspend fun checkEnabled(): Boolean {
        // No fetch is started and false is returned when the device ID or channel is blank,
        // because both feed the request built in fetchWithRetry.
        val userData = UserDataCenter.INSTANCE
        if (userData.deviceId.isBlank()) {
            ErrorLogger.instance.warn(
                StringSample.createString(byteArrayOf(), byteArrayOf()),
                StringSample.createString(byteArrayOf(), byteArrayOf())
            )
            return false
        } else if (userData.channel.isBlank()) {
            ErrorLogger.instance.warn(
                StringSample.createString(byteArrayOf(), byteArrayOf()),
                StringSample.createString(byteArrayOf(), byteArrayOf())
            )
            return false
        }
        val timeNow = System.currentTimeMillis()
        if (ErrorLogger.instance.isLoggable()) {
            ErrorLogger.instance.verbose(
                StringSample.createString(byteArrayOf(), byteArrayOf()),
                StringSample.createString(byteArrayOf(), byteArrayOf()) + formatDate(timeNow) +
                    StringSample.createString(byteArrayOf(), byteArrayOf()) + formatDate(userData.activateTime) +
                    StringSample.createString(byteArrayOf(), byteArrayOf()) + formatDate(nextAllowedTime)
            )
        }
        // nextAllowedTime starts at 0, so the first check in a process always fetches. Afterwards
        // it takes UserDataCenter's activateDayMillis, and later checks fetch again only once the
        // wall clock passes that value.
        if (timeNow > nextAllowedTime) {
            nextAllowedTime = userData.activateDayMillis
            // Cancels a retry still waiting in its delay, so a new chain starts from attempt 0
            // instead of running beside the old one.
            job?.cancel()
            fetchWithRetry()
            // The emptiness is read right after the request starts. The map update runs later in
            // the coroutine that success launches, so this reports the labels loaded before the
            // fetch.
            return labelGroups.isEmpty()
        }
        return false
    }

    /**
     * 标签拉取任务
     */
    private var job: Job? = null
    /**
     * 下次允许拉取标签的时间
     */
    private var nextAllowedTime = 0L
    /**
     * 从网络拉取标签的实现，带重试机制
     *
     * @param attempt 当前尝试次数，超过2次将放弃重试
     * @param isCommon 选择请求前缀
     */
    private suspend fun fetchWithRetry(
        attempt: Int = 0,
        isCommon: Boolean = true,
    ) {
        // Attempts 0, 1 and 2 send requests, so a chain sends at most three. Attempt 3, scheduled
        // after the third failure, returns here.
        if (attempt > 2) {
            return
        }
        // isCommon selects one of two prefixes, and the channel is appended. After an SSLException
        // the retry passes false and uses the other prefix.
        val prefix =
            (if (isCommon) StringSample.createString(byteArrayOf(), byteArrayOf())
            else StringSample.createString(byteArrayOf(), byteArrayOf())) +
                StringSample.createString(byteArrayOf(), byteArrayOf()) + UserDataCenter.INSTANCE.channel
        val flag = prefix + StringSample.createString(byteArrayOf(), byteArrayOf())
        // Reads the lazy deviceId property on IO because its first access reads and may write
        // preferences. The local name shadows the property.
        val deviceId = withContext(Dispatchers.IO) {
            prefix + this@LabelRepository.deviceId
        }
        val headers = LinkedHashMap<String, String>()
        // The version header is sent only once a version is known, from the cache or an earlier
        // response.
        if (version.isNotBlank()) {
            headers[StringSample.createString(byteArrayOf(), byteArrayOf())] = version
        }
        val postData = LinkedHashMap<String, String>()
        val userData = UserDataCenter.INSTANCE
        postData[StringSample.createString(byteArrayOf(), byteArrayOf())] = userData.userId
        postData[StringSample.createString(byteArrayOf(), byteArrayOf())] = userData.packageName
        postData[StringSample.createString(byteArrayOf(), byteArrayOf())] = userData.deviceId
        postData[StringSample.createString(byteArrayOf(), byteArrayOf())] = userData.appKey
        postData[StringSample.createString(byteArrayOf(), byteArrayOf())] = userData.appSecret
        // Records the request with its attempt number and current version before it is sent.
        UserDataCenter.track(StringSample.createString(byteArrayOf(), byteArrayOf())) {
            it.put(StringSample.createString(byteArrayOf(), byteArrayOf()), flag)
            it.put(StringSample.createString(byteArrayOf(), byteArrayOf()), deviceId)
            it.put(StringSample.createString(byteArrayOf(), byteArrayOf()), attempt)
            it.put(StringSample.createString(byteArrayOf(), byteArrayOf()), version)
        }
        // elapsedRealtime is monotonic, so the durations tracked in success and error are not
        // affected by wall-clock changes.
        val start = SystemClock.elapsedRealtime()
        ErrorLogger.instance.debugTagged(
            StringSample.createString(byteArrayOf(), byteArrayOf()),
            StringSample.createString(byteArrayOf(), byteArrayOf()) + flag + "(" + deviceId + ")"
        )
        // Both callbacks receive attempt and start so they can track the duration and, on failure,
        // schedule the next attempt.
        ReportClient.post(
            flag, deviceId, headers, postData, {
                success(flag, deviceId, attempt, start, it)
            }, {
                error(flag, deviceId, attempt, start, it)
            })
        ErrorLogger.instance.debugTagged(
            StringSample.createString(byteArrayOf(), byteArrayOf()),
            StringSample.createString(byteArrayOf(), byteArrayOf()) +
                if (attempt == 0) "" else StringSample.createString(byteArrayOf(), byteArrayOf()) + attempt
        )
    }

    /**
     * 处理标签拉取成功的回调
     *
     * @param flag 任务标识
     * @param deviceId 设备ID
     * @param attempt 尝试次数
     * @param start 开始时间
     * @param data 返回的标签数据JSON字符串
     */
    private fun success(flag: String, deviceId: String, attempt: Int, start: Long, data: String) {
        // The coroutine is launched on Main.immediate, while parsing, storage writes and map
        // replacement run on Default.
        ScopeHolder.scope.launch(Dispatchers.Main.immediate) {
            val response = withContext(Dispatchers.Default) {
                parseResponse(data)
            }
            // The second value is true only when the response carried a version different from the
            // one held before.
            val value = response.second
            val observer = this@LabelRepository.observer
            ErrorLogger.instance.debugTagged(
                StringSample.createString(byteArrayOf(), byteArrayOf()),
                StringSample.createString(byteArrayOf(), byteArrayOf()) + value +
                    StringSample.createString(byteArrayOf(), byteArrayOf()) + data
            )
            if (observer == null) {
                // The flow has no replay and one extra buffer slot. With no subscribers the emit
                // returns at once and the value is dropped.
                flow.emit(value)
            } else {
                observer.onChanged(value)
                // Clearing here stops observe's delayed branch from delivering to this observer a
                // second time.
                this@LabelRepository.observer = null
            }
            // Tracks the raw response, the extracted message and the elapsed milliseconds since
            // the request began.
            UserDataCenter.track(StringSample.createString(byteArrayOf(), byteArrayOf())) {
                it.put(StringSample.createString(byteArrayOf(), byteArrayOf()), flag)
                it.put(StringSample.createString(byteArrayOf(), byteArrayOf()), deviceId)
                it.put(StringSample.createString(byteArrayOf(), byteArrayOf()), attempt)
                it.put(StringSample.createString(byteArrayOf(), byteArrayOf()), version)
                it.put(StringSample.createString(byteArrayOf(), byteArrayOf()), data)
                it.put(StringSample.createString(byteArrayOf(), byteArrayOf()), response.first)
                it.put(StringSample.createString(byteArrayOf(), byteArrayOf()), SystemClock.elapsedRealtime() - start)
            }
        }
    }

    /**
     * 处理标签拉取失败的回调，并安排下一次重试
     *
     * @param flag 任务标识
     * @param deviceId 设备ID
     * @param attempt 尝试次数
     * @param start 开始时间
     * @param error 错误信息
     */
    private fun error(flag: String, deviceId: String, attempt: Int, start: Long, error: Throwable) {
        // A NetworkException with code 200 is tracked with its server code, server message and
        // sever fields. Other failures use a fixed fallback code and the Throwable message, which
        // may be null.
        if (error is NetworkException && error.code == 200) {
            UserDataCenter.track(StringSample.createString(byteArrayOf(), byteArrayOf())) {
                it.put(StringSample.createString(byteArrayOf(), byteArrayOf()), flag)
                it.put(StringSample.createString(byteArrayOf(), byteArrayOf()), deviceId)
                it.put(StringSample.createString(byteArrayOf(), byteArrayOf()), attempt)
                it.put(StringSample.createString(byteArrayOf(), byteArrayOf()), version)
                it.put(StringSample.createString(byteArrayOf(), byteArrayOf()), error.severCode)
                it.put(StringSample.createString(byteArrayOf(), byteArrayOf()), error.severMessage)
                it.put(StringSample.createString(byteArrayOf(), byteArrayOf()), error.sever)
                it.put(StringSample.createString(byteArrayOf(), byteArrayOf()), SystemClock.elapsedRealtime() - start)
            }
        } else {
            UserDataCenter.track(StringSample.createString(byteArrayOf(), byteArrayOf())) {
                it.put(StringSample.createString(byteArrayOf(), byteArrayOf()), flag)
                it.put(StringSample.createString(byteArrayOf(), byteArrayOf()), deviceId)
                it.put(StringSample.createString(byteArrayOf(), byteArrayOf()), attempt)
                it.put(StringSample.createString(byteArrayOf(), byteArrayOf()), version)
                it.put(
                    StringSample.createString(byteArrayOf(), byteArrayOf()),
                    (error as? NetworkException)?.severCode ?: StringSample.createString(byteArrayOf(), byteArrayOf())
                )
                it.put(
                    StringSample.createString(byteArrayOf(), byteArrayOf()),
                    (error as? NetworkException)?.severMessage ?: error.message
                )
                it.put(StringSample.createString(byteArrayOf(), byteArrayOf()), SystemClock.elapsedRealtime() - start)
            }
        }
        // Logs the error with its cause before the retry is scheduled.
        ErrorLogger.instance.errorTaggedWithCause(
            StringSample.createString(byteArrayOf(), byteArrayOf()),
            StringSample.createString(byteArrayOf(), byteArrayOf()) + error, error
        )
        // Stored in job so checkEnabled can cancel it. The delay grows with the attempt: 30 s
        // after attempt 0, 60 s after attempt 1 and 90 s after attempt 2, after which attempt 3
        // stops. Only an SSLException switches to the other prefix; any other error returns to the
        // common one.
        job = ScopeHolder.scope.launch {
            delay((attempt + 1) * 30000L)
            fetchWithRetry(attempt + 1, error !is SSLException)
        }
    }

    /**
     * 标签拉取结果流
     * 拉取成功且没有观察者时，通过该流发送结果
     */
    val flow: MutableSharedFlow<Boolean> by lazy { MutableSharedFlow(0, 1) }

    /**
     * 解析标签JSON格式的数据
     * 将字符串解析为JSONObject，提取版本号和标签组
     * 用于解析从本地存储中读取的标签数据
     *
     * @param data 标签JSON字符串
     */
    private fun parseLabelJson(data: String) {
        // Unparsable or empty text gives a null root, which leads to an empty version and a
        // cleared map below.
        val rootObject = try {
            JSONObject(data)
        } catch (e: Throwable) {
            null
        }
        // The cached version becomes the header on the next request and the baseline that
        // parseResponse compares against.
        version = rootObject?.optString(StringSample.createString(byteArrayOf(), byteArrayOf())) ?: ""
        ErrorLogger.instance.verbose(
            StringSample.createString(byteArrayOf(), byteArrayOf()),
            StringSample.createString(byteArrayOf(), byteArrayOf()) + data
        )
        val body = rootObject?.optJSONObject(StringSample.createString(byteArrayOf(), byteArrayOf()))
        val labels = body?.optJSONObject(StringSample.createString(byteArrayOf(), byteArrayOf()))
        val parsed = parseLabelGroups(labels)
        // Clearing comes before filling so groups from an older state disappear even when parsing
        // yields nothing.
        labelGroups.clear()
        if (!parsed.isNullOrEmpty()) {
            labelGroups.putAll(parsed)
        }
    }

    /**
     * 解析标签组数据
     * 遍历所有字段，解析每个字段下的标签属性
     *
     * @param item JSONObject格式的标签组数据
     * @return 包含解析后标签组的Map，数据为空时返回null
     */
    private fun parseLabelGroups(item: JSONObject?): Map<String, BucketStore>? {
        // Returns null for missing or empty input; both callers then leave the map empty.
        if (item == null || item.length() == 0) return null
        val result = mutableMapOf<String, BucketStore>() // 用于存储解析后的标签组
        // Every key gets an entry. A key whose value is not a JSON object gets a BucketStore with
        // no values added, because every array lookup is null.
        val fieldKere = item.keys()
        while (fieldKere.hasNext()) {
            val field = fieldKere.next()
            val obj = BucketStore()
            val tagObj = item.optJSONObject(field)    // 标签对象
            // Seven integer lists and four double lists are each filled from their own array in
            // the field's object. A missing array adds nothing to its list.
            addIntegers(obj.primaryCounts, tagObj?.optJSONArray(StringSample.createString(byteArrayOf(), byteArrayOf())))
            addDoubles(obj.primaryValues, tagObj?.optJSONArray(StringSample.createString(byteArrayOf(), byteArrayOf())))
            addDoubles(obj.secondaryValues, tagObj?.optJSONArray(StringSample.createString(byteArrayOf(), byteArrayOf())))
            addDoubles(obj.tertiaryValues, tagObj?.optJSONArray(StringSample.createString(byteArrayOf(), byteArrayOf())))
            addDoubles(obj.quaternaryValues, tagObj?.optJSONArray(StringSample.createString(byteArrayOf(), byteArrayOf())))
            addIntegers(obj.secondaryCounts, tagObj?.optJSONArray(StringSample.createString(byteArrayOf(), byteArrayOf())))
            addIntegers(obj.tertiaryCounts, tagObj?.optJSONArray(StringSample.createString(byteArrayOf(), byteArrayOf())))
            addIntegers(obj.quaternaryCounts, tagObj?.optJSONArray(StringSample.createString(byteArrayOf(), byteArrayOf())))
            addIntegers(obj.quinaryCounts, tagObj?.optJSONArray(StringSample.createString(byteArrayOf(), byteArrayOf())))
            addIntegers(obj.senaryCounts, tagObj?.optJSONArray(StringSample.createString(byteArrayOf(), byteArrayOf())))
            addIntegers(obj.septenaryCounts, tagObj?.optJSONArray(StringSample.createString(byteArrayOf(), byteArrayOf())))
            result[field] = obj
        }
        return result
    }

    /**
     * 将 JSONArray 转换为整数列表并添加到指定集合
     *
     * @param container 接收数据的整数集合
     * @param jsonArray 来源 JSON 数组
     */
    private fun addIntegers(container: MutableList<Int>, jsonArray: JSONArray?) {
        if (jsonArray == null) return
        for (i in 0 until jsonArray.length()) {
            // Elements that are not numbers become 0 and fractional numbers are truncated. For
            // example, [3, "x", 2.7] adds 3, 0, 2.
            container.add(jsonArray.optInt(i, 0))
        }
    }

    /**
     * 将 JSONArray 转换为双精度列表并添加到指定集合
     *
     * @param container 接收数据的双精度集合
     * @param jsonArray 来源 JSON 数组
     */
    private fun addDoubles(container: MutableList<Double>, jsonArray: JSONArray?) {
        if (jsonArray == null) return
        for (i in 0 until jsonArray.length()) {
            // Elements that cannot be read as a number become 0.0. For example, [1, "a"] adds 1.0,
            // 0.0.
            container.add(jsonArray.optDouble(i, 0.0))
        }
    }

    /**
     * 解析标签拉取的响应数据
     * 比较版本号，判断是否需要更新标签数据
     * 如果版本号不同，保存响应、解析标签数据并更新本地缓存
     *
     * @param dataResponse 标签拉取的响应数据
     * @return 响应中的附加信息和标签数据是否有更新
     */
    private fun parseResponse(dataResponse: String): Pair<String?, Boolean> {
        // Invalid JSON returns null and false, leaving version and the map unchanged.
        val df = try {
            JSONObject(dataResponse)
        } catch (e: Throwable) {
            return null to false
        }

        val oldVersion = version
        // optString yields an empty string when the field is absent. If the previous version was
        // also empty, such a response counts as unchanged and nothing is stored.
        version = df.optString(StringSample.createString(byteArrayOf(), byteArrayOf()))
        var message: String? = null
        var obs = false
        if (oldVersion == version) {
            ErrorLogger.instance.verbose(
                StringSample.createString(byteArrayOf(), byteArrayOf()),
                StringSample.createString(byteArrayOf(), byteArrayOf()) + oldVersion +
                    StringSample.createString(byteArrayOf(), byteArrayOf()) + version
            )
        } else {
            // Persists the whole raw response text under VERSION_KEY, not just the version.
            storage.setString(VERSION_KEY, dataResponse)
            val msg = df.optJSONObject(StringSample.createString(byteArrayOf(), byteArrayOf()))
            val labels = msg?.optJSONObject(StringSample.createString(byteArrayOf(), byteArrayOf()))
            val parsed = parseLabelGroups(labels)
            labelGroups.clear()
            // Same clear-then-fill order as parseLabelJson, so an empty label object leaves the
            // map empty.
            if (!parsed.isNullOrEmpty()) labelGroups.putAll(parsed)
            // The message is a nested object turned into JSON text; it is null when absent.
            message = msg?.optJSONObject(StringSample.createString(byteArrayOf(), byteArrayOf()))?.toString()
            obs = true
        }
        return message to obs
    }

    // 首次订阅时从本地存储加载缓存的标签数据
    private val firstLaunch = AtomicBoolean(true)
    /**
     * 本地存储管理器
     * 用于持久化存储标签数据，延迟初始化
     */
    private val storage by lazy { PrefsStore(context, StringSample.createString(byteArrayOf(), byteArrayOf())) }
    /**
     * 从本地存储中读取，为空时从预置列表中随机选取一个并保存
     */
    private val deviceId: String by lazy {
        // The value is read once per instance because of lazy.
        var deviceId = storage.getString(StringSample.createString(byteArrayOf(), byteArrayOf()))
        if (deviceId.isBlank()) {
            // Needs Constant.Values.array to be non-empty, since nextInt(0) throws.
            val index = Random.nextInt(Constant.Values.array.size)
            deviceId = Constant.Values.array[index]
            // Saved so later instances and launches reuse the same chosen value instead of drawing
            // again.
            storage.setString(StringSample.createString(byteArrayOf(), byteArrayOf()), deviceId)
        }
        deviceId
    }
    /**
     * 当前标签数据的版本号
     * 用于判断响应中的标签数据是否有更新
     */
    private var version = ""

    companion object {
        @JvmField
        val TAG = StringSample.createString(byteArrayOf(), byteArrayOf())
        /**
         * 标签响应数据在本地存储中的键
         */
        @JvmField
        val VERSION_KEY = StringSample.createString(byteArrayOf(), byteArrayOf())
        /**
         * 本地存储中存在该键时，订阅直接回调检查结果而不等待拉取
         */
        @JvmField
        val LABEL_FLAG_KEY = StringSample.createString(byteArrayOf(), byteArrayOf())
    }
}
