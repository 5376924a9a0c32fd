/*
 * Reads the host app's own version code and version name from the package manager. A failed lookup
 * is logged and returns 0 or an empty string rather than throwing.
 */
package com.sdk.user.model

import android.content.Context
import android.content.pm.PackageManager

internal object AppVersionInfo {

    fun getVersionCode(context: Context): Int =
        try {
            context.packageManager.getPackageInfo(context.packageName, 0).versionCode
        } catch (e: PackageManager.NameNotFoundException) {
            ErrorLogger.errorFromThrowable(e)
            0
        }

    fun getVersionName(context: Context): String =
        try {
            // A null versionName also becomes an empty string.
            context.packageManager.getPackageInfo(context.packageName, 0).versionName.orEmpty()
        } catch (e: PackageManager.NameNotFoundException) {
            ErrorLogger.errorFromThrowable(e)
            String()
        }
}
