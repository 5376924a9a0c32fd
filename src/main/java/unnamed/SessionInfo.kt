package unnamed

import android.content.Context
import android.os.Build
import com.p6phe.co2d3.App

/** What the reports and requests read of the running app and the device: its context, the time, brand and OS. */
object SessionInfo {
    @JvmStatic
    fun appContext(): Context = App.getAppContext()

    @JvmStatic
    fun getContext(): Context = App.getAppContext()

    @JvmStatic
    fun fallbackContext(): Context = App.getAppContext()

    /** The time an event is reported at. */
    @JvmStatic
    fun timestamp(): Long = System.currentTimeMillis()

    @JvmStatic
    fun deviceBrand(): String = Build.BRAND

    @JvmStatic
    fun deviceOs(): String = "Android " + Build.VERSION.RELEASE
}
