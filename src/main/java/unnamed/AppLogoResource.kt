package unnamed

import android.content.Context
import android.content.pm.PackageManager

/** The app's own package facts that the ad and network code asks for. */
object AppLogoResource {
    @JvmStatic
    val instance: AppLogoResource get() = this

    /** The app's label. */
    @JvmStatic
    fun resolve(context: Context, packageName: String): String =
        AppResourceUtil.getAppLabel(this, context, packageName)

    @JvmStatic
    fun getUserAgent(context: Context): String = System.getProperty("http.agent") ?: ""

    @JvmStatic
    fun hasPermission(context: Context, permission: String): Boolean =
        context.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED
}
