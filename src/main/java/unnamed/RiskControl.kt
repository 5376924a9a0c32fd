package unnamed

import android.app.Application
import android.content.pm.ApplicationInfo

/** Notes at start whether the app runs as a debuggable build, which the ad stack treats as a test device. */
object RiskControl {
    private var debuggable = false

    @JvmStatic
    fun init(application: Application) {
        debuggable = application.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0
    }

    @JvmStatic
    fun isTestDevice(): Boolean = debuggable
}
