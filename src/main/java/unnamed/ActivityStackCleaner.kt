/*
 * Finishes groups of the app's activities and removes app tasks that have no top activity, and
 * prints task-stack details through DebugMode when debug mode is on. init appends to three
 * keep-lists of activity classes. It also registers a FragmentWatcher listener that calls
 * killOnKeyHome when the reported state is 1. killOtherActivities, killOnResume and killOnKeyHome
 * follow the same order: log, finish the matching entries from ActivityStack.getActivities(), run
 * removeEmptyAppTasks in a finally block, then log the tasks again. The keep-lists are shared
 * mutable state.
 */
package unnamed

import android.app.Activity
import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.os.Build

/**
 * Activity 栈清理器
 *
 * 用于批量 finish Activity、打印任务栈等辅助操作。
 */
object ActivityStackCleaner {

    /** 杀 main core 后要保留的 Activity 类型列表 */
    @JvmField
    val mainCoreKillWithoutClasses = mutableListOf<Class<*>>()

    /** Launcher Resume 时要保留的 Activity 类型列表 */
    @JvmField
    val launcherResumeWithoutClasses = mutableListOf<Class<*>>()

    /** KeyHome 杀栈后要保留的 Activity 类型列表 */
    @JvmField
    val keyHomeWithoutClasses = mutableListOf<Class<*>>()

    /**
     * 初始化各场景的保留列表，并注册 Home 键监听
     *
     * @param application 宿主 Application
     * @param onMainCoreKillWithoutClsList 杀 main core 后需要保留的 Activity 类型列表
     * @param onLauncherResumeWithoutClsList Launcher Resume 时需要保留的 Activity 类型列表
     * @param onKeyHomeWithoutClsList KeyHome 场景需要保留的 Activity 类型列表
     */
    @JvmStatic
    fun init(
        application: Application,
        onMainCoreKillWithoutClsList: List<Class<*>>,
        onLauncherResumeWithoutClsList: List<Class<*>>,
        onKeyHomeWithoutClsList: List<Class<*>>
    ) {
        // addAll appends and does not replace, so calling init again keeps the earlier classes and
        // may add duplicates; duplicates do no harm because the lists are only checked with
        // contains.
        mainCoreKillWithoutClasses.addAll(onMainCoreKillWithoutClsList)
        launcherResumeWithoutClasses.addAll(onLauncherResumeWithoutClsList)
        keyHomeWithoutClasses.addAll(onKeyHomeWithoutClsList)

        // The ClickThrottle(1000L) built here is passed to FragmentWatcher as its debounceThrottle
        // argument; the listener captures application for later use.
        FragmentWatcher.register(
            application = application,
            listener = object : FragmentWatcher.Listener {
                override fun onChanged(state: Int) {
                    // 状态为 1 时执行 Home 杀栈
                    if (state == 1) {
                        // The Application is passed as the context, so the Home-kill log lines
                        // print the Application object, and removeEmptyAppTasks gets its
                        // ActivityManager from it.
                        killOnKeyHome(application, "Home广播")
                    }
                }
            },
            debounceThrottle = ClickThrottle(1000L)
        )
    }

    /**
     * 创建 Activity 时清理除指定 Activity 外的所有 Activity
     */
    @JvmStatic
    fun killOtherActivities(activity: Activity) {
        // 杀栈前日志
        DebugMode.log("it_log") { sb ->
            sb.append("$activity(Create): 删掉activity前 ${ActivityStack.getActivities()}")
        }
        DebugMode.log("it_log") { sb ->
            sb.append("$activity(Create): 清除所有空栈前")
        }
        logAppTasks(activity)

        // Any exception thrown while finishing is swallowed, and the finally block still runs the
        // empty-task cleanup even if the loop stops partway.
        try {
            // 获取所有 Activity 列表
            val activities = ActivityStack.getActivities()
            // Activities are compared by equality, so only the activity passed in survives;
            // finish() only asks the activity to close and does not destroy it at once.
            for (existingActivity in activities) {
                // 关闭除当前 Activity 外的所有 Activity
                if (activity != existingActivity) {
                    existingActivity.finish()
                }
            }
            // 杀栈后日志
            DebugMode.log("it_log") { sb ->
                sb.append("$activity(Create): 删掉activity后 $activities")
            }
        } catch (e: Exception) {
        } finally {
            // 清除所有空栈
            removeEmptyAppTasks(activity)
        }
        // 清除空栈后日志
        DebugMode.log("it_log") { sb ->
            sb.append("$activity(Create): 清除所有空栈后")
        }
        logAppTasks(activity)
    }

    /**
     * Resume 时清理除指定 Activity 外的所有 Activity
     */
    @JvmStatic
    fun killOnResume(activity: Activity) {
        // 杀栈前日志
        DebugMode.log("it_log") { sb ->
            sb.append("$activity(Resume): 当前的activity集合: ${ActivityStack.getActivities()}")
        }
        DebugMode.log("it_log") { sb ->
            sb.append("$activity(Resume): 清除所有空栈前")
        }
        logAppTasks(activity)

        try {
            // 获取所有 Activity 列表
            val activities = ActivityStack.getActivities()
            // Example: keep-list [A], current activity C, stack [A, B, C]. B is finished, A is
            // kept because its javaClass matches exactly (a subclass of A would not match), and C
            // is kept as the caller.
            for (existingActivity in activities) {
                // 关闭除当前 Activity 外（以及 launcherResume 列表中）的所有 Activity
                if (activity != existingActivity
                    && (launcherResumeWithoutClasses.isEmpty() || !launcherResumeWithoutClasses.contains(
                        existingActivity.javaClass
                    ))
                ) {
                    existingActivity.finish()
                }
            }
            // 杀栈后日志
            DebugMode.log("it_log") { sb ->
                sb.append("$activity(Resume): 杀了activity后的activity集合: ${ActivityStack.getActivities()}")
            }
        } catch (e: Exception) {
        } finally {
            // This runs in finally for the same reason as in killOtherActivities: empty tasks are
            // cleared even after a failure in the loop.
            removeEmptyAppTasks(activity)
        }
        // 清除空栈后日志
        DebugMode.log("it_log") { sb ->
            sb.append("$activity(Resume): 清除所有空栈后")
        }
        logAppTasks(activity)
    }

    /**
     * 打印 App Task 任务栈信息（仅调试模式下）
     */
    @JvmStatic
    fun logAppTasks(context: Context) {
        // The early return means no system-service lookup happens when debug mode is off.
        if (!DebugMode.isEnabled()) return
        try {
            val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            val appTasks = activityManager.appTasks
            // Each task gets its own DebugMode.log call, so each task is printed as a separate log
            // entry.
            if (appTasks != null && appTasks.isNotEmpty()) {
                appTasks.forEach { task ->
                    DebugMode.log("it_log"){ sb ->
                        appendTaskInfo(task, sb)
                    }
                }
            }
        } catch (e: Exception) {
        }
    }

    private fun appendTaskInfo(task: ActivityManager.AppTask, sb: StringBuilder) {
        // On API 29 and above the id is read from taskInfo.taskId; older levels read taskInfo.id.
        if (Build.VERSION.SDK_INT >= 29) { // Build.VERSION_CODES.Q
            sb.append("任务栈：topActivity=")
                .append(task.taskInfo.topActivity)
                .append(", className=")
                .append(task.taskInfo.topActivity?.className)
                .append(", ")
                .append(task.taskInfo.taskId)
        } else {
            sb.append("任务栈：topActivity=")
                .append(task.taskInfo.topActivity)
                .append(", className=")
                .append(task.taskInfo.topActivity?.className)
                .append(", ")
                .append(task.taskInfo.id)
        }
    }

    /**
     * 清除所有空栈
     */
    @JvmStatic
    fun removeEmptyAppTasks(context: Context) {
        // Failures from the system service or from a task are swallowed, so this cleanup is best
        // effort and never throws to callers.
        try {
            val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            val appTasks = activityManager.appTasks
            if (appTasks != null && appTasks.isNotEmpty()) {
                for (task in appTasks) {
                    // A task counts as empty only when its topActivity is null; such tasks are
                    // closed and removed from the recents list.
                    if (task.taskInfo.topActivity == null) {
                        // 栈空时关闭并移除任务
                        task.finishAndRemoveTask()
                    }
                }
            }
        } catch (e: Exception) {
        }
    }

    /**
     * 按 Home 键时关闭 keyHome 保留列表以外的所有 Activity
     *
     * @param context 上下文
     * @param scene 场景描述（如 "Home广播"）
     */
    @JvmStatic
    fun killOnKeyHome(context: Context, scene: String) {
        // 设置重启动标记
        InterstitialRelaunchManager.setRelaunchPending(true)

        // 杀 Activity 前日志
        DebugMode.log("it_log") { sb ->
            sb.append("$context:(onKeyHomeKill)($scene): 删掉activity前 ${ActivityStack.getActivities() }")
        }
        DebugMode.log("it_log") { sb ->
            sb.append("$context:(onKeyHomeKill)($scene): 清除所有空栈前")
        }
        logAppTasks(context)

        // The relaunch flag is already set before this point, so it stays set even if finishing
        // fails.
        try {
            // 获取所有 Activity 列表
            val activities = ActivityStack.getActivities()
            // Unlike the other kill methods, no activity is spared by identity here. With an empty
            // keep-list, every activity in the list is finished.
            for (activity in activities) {
                // 关闭除 keyHomeWithoutCls 列表以外的所有 Activity
                if (keyHomeWithoutClasses.isNullOrEmpty() || !keyHomeWithoutClasses.contains(activity.javaClass)) {
                    activity.finish()
                }
            }
            // 杀栈后日志
            DebugMode.log("it_log") { sb ->
                sb.append("$context:(onKeyHomeKill)($scene):  删掉activity后")
            }
        } catch (e: Exception) {
        } finally {
            // 清除所有空栈
            removeEmptyAppTasks(context)
        }
        // 清除空栈后日志
        DebugMode.log("it_log") { sb ->
            sb.append("$context:(onKeyHomeKill)($scene):  清除所有空栈后")
        }
        // Logging the tasks after cleanup lets the debug output be compared with the earlier call.
        logAppTasks(context)
    }
}
