package unnamed

import android.app.Activity
import android.view.Window

/**
 * Activity window helpers plus a dispatch utility that ignores errors thrown by the dispatched task.
 */
object ActivityHelper {

    @JvmField
    val poster: TaskScheduler = DefaultTaskScheduler()

    /** Applies the edge-to-edge window setup to [activity]. */
    @JvmStatic
    fun applyEdgeToEdge(activity: Activity) {
        WindowUtils.applyEdgeToEdge(activity)
    }

    /** Undoes the changes made by [applyEdgeToEdge]. */
    @JvmStatic
    fun removeEdgeToEdge(activity: Activity) {
        WindowUtils.removeEdgeToEdge(activity)
    }

    /** Hands [runnable] to the scheduler. No-op returning `false` when [runnable] is `null`. */
    @JvmStatic
    fun post(runnable: Runnable?): Boolean {
        if (runnable == null) return false
        return poster.post(runnable)
    }

    /** Posts [runnable] with [token]; any throwable from it is swallowed. */
    fun runSafely(token: Any?, runnable: Executable?) {
        if (runnable == null) return
        post {
            try {
                runnable.execute(token)
            } catch (t: Throwable) {
                // Errors from the task are ignored.
            }
        }
    }

    /** Configures the window of [activity]. */
    @JvmStatic
    fun setupWindow(activity: Activity) {
        WindowUtils.setupWindow(activity)
    }

    /** Sets the navigation color of [window]. */
    @JvmStatic
    fun setNavigationColor(window: Window, color: Int) {
        WindowUtils.setNavigationColor(window, color)
    }
}
