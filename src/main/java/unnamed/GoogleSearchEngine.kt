package unnamed

import android.content.Context

/** The Google search mode: there when the Google app is installed and enabled. */
object GoogleSearchEngine : SearchEngine(0, 0) {
    override fun isInstalled(context: Context): Boolean =
        context.packageManager.isPackageEnabled("com.google.android.googlequicksearchbox")

    override fun toString() = "google_search"
}
