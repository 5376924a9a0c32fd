package unnamed

import android.app.Activity
import android.content.Context
import android.content.Intent

/** The host's side of the default-home flow. */
interface Launcher {
    /** The default-home guide has finished. */
    fun onGuideFinished()

    /** Whether this app is the default home. */
    fun isDefaultHome(context: Context): Boolean

    /** Opens the host's guard page; 1 asks to be called again later. */
    fun startGuardPage(activity: Activity, requestCode: Int, intent: Intent): Int
}
