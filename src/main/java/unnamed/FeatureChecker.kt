package unnamed

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager

/** Whether the app is the default home screen. */
object FeatureChecker {
    fun isEnabled(context: Context): Boolean {
        val home = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME)
        val info = context.packageManager.resolveActivity(home, PackageManager.MATCH_DEFAULT_ONLY)
        return info?.activityInfo?.packageName == context.packageName
    }
}
