package unnamed

import android.content.Context
import android.content.pm.PackageManager

/** The app's own details the ad code reads: its label, whether it holds a permission, the device's user agent. */
object AppLogoResource {
    @JvmStatic
    val instance: AppLogoResource get() = this

    @JvmStatic
    fun resolve(context: Context, packageName: String): String =
        AppResourceUtil.getAppLabel(this, context, packageName)

    @JvmStatic
    fun hasPermission(context: Context, permission: String): Boolean =
        context.checkCallingOrSelfPermission(permission) == PackageManager.PERMISSION_GRANTED

    @JvmStatic
    fun getUserAgent(context: Context): String = System.getProperty("http.agent") ?: ""
}
