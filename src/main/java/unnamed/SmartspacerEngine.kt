package unnamed

import android.content.Context

/** The Smartspacer mode: there when the Smartspacer app is installed. */
object SmartspacerEngine : SearchEngine(0, 0) {
    override fun isInstalled(context: Context): Boolean =
        context.packageManager.isPackageInstalled("com.kieronquinn.app.smartspacer")

    override fun toString() = "smartspacer"
}
