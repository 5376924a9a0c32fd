package unnamed

import android.app.Activity

/** Whether the timed refresh of shown ads holds off: while no screen of the app is in front. */
class FeatureFlags private constructor() {
    fun isEnabled(activity: Activity?): Boolean = activity == null || activity.isFinishing

    companion object {
        @JvmStatic
        val instance = FeatureFlags()
    }
}
