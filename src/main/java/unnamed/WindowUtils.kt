package unnamed

import android.app.Activity
import android.view.Window
import androidx.core.view.WindowCompat

/** The window calls of [ActivityHelper], over [WindowHelper]. */
object WindowUtils {
    fun applyEdgeToEdge(activity: Activity) = WindowHelper.initWindow(activity)

    fun removeEdgeToEdge(activity: Activity) = WindowCompat.setDecorFitsSystemWindows(activity.window, true)

    fun setupWindow(activity: Activity) = WindowHelper.setup(activity)

    fun setNavigationColor(window: Window, color: Int) {
        window.navigationBarColor = color
    }
}
