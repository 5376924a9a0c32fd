/*
 * Logs whether an activity is created within two seconds of attaching to the application. attach
 * clears the pending flag and starts a background job. That job waits 2000 ms, clears the flag
 * again and logs with code 2. It then registers the lifecycle callbacks. The first activity
 * creation while the flag is clear logs with code 1, sets the flag and cancels the job. The
 * pending and job fields are written both by main-thread lifecycle callbacks and by the background
 * coroutine.
 */
package unnamed

import android.app.Activity
import android.app.Application
import android.os.Bundle
import kotlinx.coroutines.Job

class ActivityTracker {

    var application: Application? = null
    var job: Job? = null
    var pending: Boolean = false

    val callbacks = object : Application.ActivityLifecycleCallbacks {
        override fun onActivityPaused(activity: Activity) {
        }

        override fun onActivityStopped(activity: Activity) {
        }

        override fun onActivityStarted(activity: Activity) {
        }

        override fun onActivityDestroyed(activity: Activity) {
        }

        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
        }

        override fun onActivityResumed(activity: Activity) {
        }
        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
            // Only the first creation after attach or after a completed reset logs; later
            // creations skip this until pending is cleared again.
            if(!pending) {
                AnalyticsLogger.log(StringCipher.decode("", ""), 1)
                DebugLog2.write { append(StringCipher.decode("", "")) }
                pending = true
            }
            // Runs on every creation, so any created activity stops a still-waiting reset job;
            // with no job this does nothing.
            cancelPendingReset()
        }

    }

    fun attach(application: Application) {
        pending = false
        this.application = application
        // The job is launched before callbacks are registered, so the two-second window starts at
        // attach.
        launchDelayedReset()
        registerCallbacks(application)
    }

    fun registerCallbacks(application: Application) {
        application.registerActivityLifecycleCallbacks(callbacks)
    }

    // Clears the flag again unless an activity is created within two seconds.
    fun launchDelayedReset() {
        job = GlobalScopes.launch(ProcessScope.instance, AppDispatchers.background()) {
            Timing.sleep(2000L)
            pending = false
            AnalyticsLogger.log(StringCipher.decode("", ""), 2)
            DebugLog2.write {
                append(StringCipher.decode("", ""))
            }
            // Clearing the field here means a later cancelPendingReset finds nothing to cancel.
            job = null
        }
    }

    fun cancelPendingReset() {
        // Read into a local so the null check and cancel act on the same job even if the coroutine
        // sets the field to null meanwhile.
        val current = job
        if (current != null) {
            current.cancel()
            job = null
        }
    }
}
