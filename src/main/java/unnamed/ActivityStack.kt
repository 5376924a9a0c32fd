package unnamed

import android.app.Activity
import android.app.Application
import android.os.Bundle
import java.util.concurrent.CopyOnWriteArrayList

/** The app's live activities, oldest first, kept from the activity lifecycle callbacks once [init] has run. */
object ActivityStack : Application.ActivityLifecycleCallbacks {
    private val stack = CopyOnWriteArrayList<Activity>()
    private var registered: Application? = null

    @JvmStatic
    fun init(application: Application) {
        if (registered === application) return
        registered = application
        application.registerActivityLifecycleCallbacks(this)
    }

    @JvmStatic
    fun getActivities(): List<Activity> = stack.toList()

    @JvmStatic
    fun getActivityList(): List<Activity?> = stack.toList()

    @JvmStatic
    fun activities(): List<Activity> = stack.toList()

    @JvmStatic
    fun topActivity(): Activity? = stack.lastOrNull()

    @JvmStatic
    fun isDestroyed(activity: Activity?): Boolean = activity == null || activity.isDestroyed

    @JvmStatic
    fun isValid(activity: Activity?): Boolean =
        activity != null && !activity.isFinishing && !activity.isDestroyed

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        stack.remove(activity)
        stack.add(activity)
    }

    override fun onActivityResumed(activity: Activity) {
        if (stack.remove(activity)) stack.add(activity)
    }

    override fun onActivityDestroyed(activity: Activity) {
        stack.remove(activity)
    }

    override fun onActivityStarted(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivityStopped(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
}
