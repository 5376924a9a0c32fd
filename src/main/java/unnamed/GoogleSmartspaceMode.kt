/*
 * Search engine entry for the legacy Google smartspace layout, which counts as installed only when
 * the Google search app package is enabled and identifies itself as "google".
 */
package unnamed

import android.content.Context
import com.android.launcher3.R

/**
 * Mode which shows the legacy google smartspace.
 */
object GoogleSmartspaceMode : SearchEngine(
        R.string.smartspace_mode_google,
        R.layout.smartspace_legacy) {

    override fun isInstalled(context: Context): Boolean {
        return context.packageManager.isPackageEnabled("com.google.android.googlequicksearchbox")
    }

    override fun toString() = "google"
}
