package unnamed

import android.content.Context
import android.content.res.Configuration
import android.os.Build
import android.provider.Settings

/** Reads the app's and the device's values that [DeviceInfo] hands out. */
object DeviceInfoHelper {
    fun getDeviceProfile(context: Context): DeviceProfile2 = DeviceProfile2(
        Build.MANUFACTURER,
        Build.MODEL,
        Build.VERSION.RELEASE,
        getLocale(context),
        getDensity(context),
        getConfiguration(context).smallestScreenWidthDp >= 600,
    )

    /** The id Android gives this app on this device (per signing key and user). */
    fun getAppId(context: Context): String =
        Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID).orEmpty()

    fun getAppName(context: Context): String =
        context.applicationInfo.loadLabel(context.packageManager).toString()

    fun getAppPackage(context: Context): String = context.packageName

    fun getLocale(context: Context): String = getConfiguration(context).locales[0].toLanguageTag()

    fun getDensity(context: Context): Float = context.resources.displayMetrics.density

    /** Whether the user limits ad tracking; null when the device does not say. */
    fun getOptionalFlag(context: Context): Boolean? =
        try {
            Settings.Secure.getInt(context.contentResolver, "limit_ad_tracking") != 0
        } catch (e: Settings.SettingNotFoundException) {
            null
        }

    fun getConfiguration(context: Context): Configuration = context.resources.configuration
}
