/*
 * After an interstitial ad in certain scenes, brings a matching activity back to the front.
 * relaunchIfNeeded cancels any earlier scheduled check and asks shouldRelaunch whether the ad's
 * scene qualifies. If it does, it starts a main-dispatcher coroutine that waits 200 ms and
 * inspects the activity stack. If the top activity fails topActivityChecker, it sends a
 * reorder-to-front intent for a live matching activity through intentHandler. Without
 * topActivityChecker the call returns at once. While set, relaunchPending skips the stack search;
 * the coroutine clears it when no activity is found or when it finishes.
 */
package unnamed

import android.app.Activity
import android.content.Intent
import java.util.concurrent.CancellationException
import kotlinx.coroutines.delay
import kotlinx.coroutines.Job

internal object InterstitialRelaunchManager {

    @JvmStatic
    var topActivityChecker: ((Activity) -> Boolean)? = null

    @JvmStatic
    var intentHandler: ((Activity, Intent) -> Unit)? = null

    private var relaunchPending: Boolean = false

    var relaunchJob: Job? = null

    @JvmStatic
    fun relaunchIfNeeded(status: AdLoaderPage, paramInfo: AdElementState) {
        if (topActivityChecker == null) {
            return
        }
        // The pending check is cancelled even when this call then declines to schedule a new one,
        // so a burst of calls within 200 ms leaves at most the latest check running.
        val previousJob = relaunchJob
        previousJob?.cancel(CancellationException())

        if (!shouldRelaunch(status, paramInfo)) {
            return
        }
        this.relaunchJob = GlobalScopes.startJob(CoroutineDispatchers.main()) {
            // 延迟一段时间后，重新检查是否需要拉回
            delay(200L)
            // No activity is left to bring the main one back onto
            val lastActivity = ActivityStack.topActivity() ?: run {
                setRelaunchPending(false)
                return@startJob
            }
            val isTopActivity = topActivityChecker!!.invoke(lastActivity)
            if (isTopActivity) {
                // 顶层已是 MainActivity，不需要重新拉起
                AdDebugLog.Companion.log("") { appendTopLevelLog(status, this) }
            } else {
                val allActivities = ActivityStack.activities()
                var shouldBringBackToFirstActivity = false
                var firstActivity: Activity? = null
                // The loop keeps the last match that is not destroyed, so with several matches the
                // one latest in the activities() list wins.
                if (!isRelaunchPending()) {
                    for (itActivity in allActivities) {
                        val hasFirst = topActivityChecker!!.invoke(itActivity)
                        if (hasFirst && !ActivityStack.isDestroyed(itActivity)) {
                            shouldBringBackToFirstActivity = true
                            firstActivity = itActivity
                        }
                    }
                }
                if (shouldBringBackToFirstActivity) {
                    // 上报插屏广告被关闭的事件
                    AppCore.instance.track.reportEvent("t_interstitial_ad_close")
                    try {
                        // The matching activity's own intent is reused and tagged, and
                        // intentHandler receives it together with the current top activity to
                        // launch from.
                        val launchIntent = firstActivity?.intent ?: Intent()
                        launchIntent.putExtra("is_from_interstitial_ad_close", true)
                        launchIntent.addFlags(131072) // FLAG_ACTIVITY_REORDER_TO_FRONT
                        intentHandler?.invoke(lastActivity, launchIntent)
                    } catch (e: Exception) {
                        // 防御性代码，这里抛出异常不处理
                    }
                }
                AdDebugLog.Companion.log("") {
                    appendBackstackLog(status, allActivities, lastActivity, shouldBringBackToFirstActivity, this)
                }
            }
            // The flag is reset here whether or not a relaunch was sent.
            setRelaunchPending(false)
        }
    }

    private fun appendTopLevelLog(
        status: AdLoaderPage,
        builder: StringBuilder
    ) {
        builder.append(status.logTag())
        builder.append(":")
        builder.append("顶层是 MainActivity，不需要重新拉起 MainActivity")
    }

    private fun appendBackstackLog(
        status: AdLoaderPage,
        allActivities: List<Activity>,
        lastActivity: Activity,
        shouldBringBackToFirstActivity: Boolean,
        builder: StringBuilder
    ) {
        builder.append(status.logTag())
        builder.append(":")
        builder.append("activity栈：${allActivities}${lastActivity}, ")
        builder.append("")
        builder.append("是否需要拉回：${shouldBringBackToFirstActivity}")
    }

    // 是否需要执行广告拉回
    fun shouldRelaunch(status: AdLoaderPage, paramInfo: AdElementState): Boolean {
        var shouldExecuteRelay = false
        // Only the scenes full_core_app_inner and full_cold_start qualify; any other scene returns
        // false.
        when (status.scene()) {
            "full_core_app_inner" -> shouldExecuteRelay = true
            "full_cold_start" -> shouldExecuteRelay = true
        }
        AdDebugLog.Companion.log("") { appendAdCheckLog(status, shouldExecuteRelay, this) }
        return shouldExecuteRelay
    }

    private fun appendAdCheckLog(
        status: AdLoaderPage,
        shouldExecuteRelay: Boolean,
        builder: StringBuilder
    ) {
        builder.append(status.logTag())
        builder.append(":")
        builder.append("校验是否需要执行广告拉回")
        builder.append("${status.scene()})是否需要执行：${shouldExecuteRelay}")
    }

    fun isRelaunchPending(): Boolean {
        return relaunchPending
    }

    fun setRelaunchPending(value: Boolean) {
        relaunchPending = value
    }
}
