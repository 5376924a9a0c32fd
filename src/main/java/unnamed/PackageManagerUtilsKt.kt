/*
 * Extensions on PackageManager that turn NameNotFoundException into fallback values: -1 for a
 * version code, an empty list for icon packs, and false for the checks.
 */
package unnamed

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import com.android.launcher3.Utilities
import com.android.launcher3.icons.R

fun PackageManager.getVersionCode(packageName: String) = try {
    val packageInfo = getPackageInfo(packageName, 0)
    // When Utilities.ATLEAST_P holds, the long version code is read; otherwise the int versionCode
    // is widened to Long.
    if (Utilities.ATLEAST_P) packageInfo.longVersionCode else packageInfo.versionCode.toLong()
} catch (e: PackageManager.NameNotFoundException) {
    -1L
}
/**
 * Returns List[PackageName] of apps who implement the intent of icon packs
 */
fun PackageManager.getIconPackPackages(context: Context): List<String> {
    return try {
        val intent = Intent(context.resources.getString(R.string.icon_packs_intent_name))
        // The caller's own package and application class name identify the querying component for
        // queryIntentActivityOptions.
        val componentName = ComponentName(context.applicationInfo.packageName, context.applicationInfo.className)
        // Each matching activity gives one entry, so a package with several matching activities
        // appears more than once.
        queryIntentActivityOptions(
            componentName, null, intent,
            PackageManager.GET_RESOLVED_FILTER
        ).map { info -> info.activityInfo.packageName }
    } catch (e: PackageManager.NameNotFoundException) {
        listOf()
    }
}
fun PackageManager.isPackageInstalled(packageName: String): Boolean {
    return try {
        // Only the exception matters here; the returned info is discarded.
        getPackageInfo(packageName, 0)
        true
    } catch (e: PackageManager.NameNotFoundException) {
        false
    }
}
fun PackageManager.isPackageEnabled(packageName: String) = try {
    // An installed but disabled app returns false, the same as a missing one.
    getApplicationInfo(packageName, 0).enabled
} catch (e: PackageManager.NameNotFoundException) {
    false
}
