package unnamed

import android.content.Context

/** The built-in mode, always there. */
object DefaultEngine : SearchEngine(0, 0) {
    override fun isInstalled(context: Context): Boolean = true

    override fun toString() = "default"
}
