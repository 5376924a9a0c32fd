package unnamed

import android.content.Intent
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * While the user is in the background-run settings opened from the splash screen: waits (up to a minute) for the
 * exemption to be granted, then brings the splash screen back to the front.
 */
object CoroutineHelper {
    @JvmStatic
    fun launch(activity: FragmentActivity): Job = activity.lifecycleScope.launch {
        repeat(120) {
            delay(500)
            if (SettingsOpener.isEnabled(activity)) {
                activity.startActivity(Intent(activity, activity.javaClass).addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT))
                return@launch
            }
        }
    }
}
