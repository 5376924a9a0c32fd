/*
 * Pushes preference changes to the launcher, where device-profile refresh and launcher recreation
 * run directly while the taskbar update waits on a binding to the touch interaction service.
 */
package unnamed

import android.content.Context

import app.torritor.TorritorLauncher

import com.android.launcher3.InvariantDeviceProfile
import com.android.quickstep.TouchInteractionService
import com.android.quickstep.util.TISBindHelper

/**
 * Syncs taskbar preferences with TouchInteractionService.
 */
class TaskbarPreferenceSync(private val context: Context) {
    /**
     * The callback stores the binder that runWhenBound later reads, and it may be null until
     * binding completes.
     */
    private val bindHelper = TISBindHelper(context) { binder = it }
    private var binder: TouchInteractionService.TISBinder? = null

    fun getDeviceProfile(): InvariantDeviceProfile {
        return InvariantDeviceProfile.INSTANCE.get(context)
    }

    fun recreateLauncher() {
        TorritorLauncher.instance?.recreateIfNotScheduled()
    }

    fun refreshDeviceProfile() {
        getDeviceProfile().onPreferencesChanged(context)
    }

    fun reloadDeviceProfile() {
        getDeviceProfile().onPreferencesChanged(context)
    }

    fun runWhenBound() {
        bindHelper.runOnBindToTouchInteractionService {
            binder?.taskbarManager?.onUserPreferenceChanged()
        }
    }

    /**
     * Does not notify the taskbar, so call runWhenBound separately for that.
     */
    fun refreshAll() {
        refreshDeviceProfile()
        recreateLauncher()
    }
}
