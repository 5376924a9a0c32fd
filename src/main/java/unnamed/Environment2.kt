package unnamed

import android.content.pm.ApplicationInfo
import com.p6phe.co2d3.App

/** The build the app runs as: enabled for a debuggable build, which the analytics events carry as a flag. */
class Environment2 private constructor(private val debuggable: Boolean) {
    fun isEnabled(): Boolean = debuggable

    companion object {
        @JvmStatic
        fun current(): Environment2 =
            Environment2((App.getAppContext().applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0)
    }
}
