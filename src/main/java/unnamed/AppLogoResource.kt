package unnamed

import android.content.Context
import android.content.pm.PackageManager

/** The app's own package facts that the ad and network code asks for. */
object AppLogoResource {
    @JvmStatic
    fun hasPermission(context: Context, permission: String): Boolean =
        context.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED
}
