package unnamed

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager

/** Whether this app is the phone's default home (the launcher the Home key opens). */
object AppPolicy {
    @JvmStatic
    fun isDefaultHome(context: Context): Boolean {
        val intent = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME)
        val info = context.packageManager.resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY)
        return info?.activityInfo?.packageName == context.packageName
    }

    /** The app holds the home role, so it may act as the launcher. */
    @JvmStatic
    fun hasHomePermission(context: Context): Boolean = isDefaultHome(context)

    /** Whether the app may show full-screen notifications (a permission the user grants from Android 14 on). */
    @JvmStatic
    fun isAllowed(context: Context): Boolean = android.os.Build.VERSION.SDK_INT < 34 ||
        context.getSystemService(android.app.NotificationManager::class.java)?.canUseFullScreenIntent() != false
}
