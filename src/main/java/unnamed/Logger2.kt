package unnamed

import android.util.Log

/** The ad stack's and analytics' log: (tag, message) lines to logcat while the app's log switch ([AppLogger]) is on. */
object Logger2 {
    @JvmStatic
    val instance: Logger2 get() = this

    @JvmStatic
    val logger: Logger2 get() = this

    val isDebug: Boolean get() = AppLogger.enabled

    @JvmStatic
    fun isEnabled(): Boolean = AppLogger.enabled

    @JvmStatic
    fun isDebugEnabled(): Boolean = AppLogger.enabled

    @JvmStatic
    fun log(tag: String, msg: String) {
        if (isEnabled()) Log.d(tag, msg)
    }

    @JvmStatic
    fun d(tag: String, msg: String) = log(tag, msg)

    @JvmStatic
    fun debug(tag: String, msg: String) = log(tag, msg)

    @JvmStatic
    fun info(tag: String, msg: String) {
        if (isEnabled()) Log.i(tag, msg)
    }

    @JvmStatic
    fun warn(tag: String, msg: String) {
        if (isEnabled()) Log.w(tag, msg)
    }

    @JvmStatic
    fun logWarning(tag: String, msg: String) = warn(tag, msg)

    @JvmStatic
    fun error(tag: String, msg: String) {
        if (isEnabled()) Log.e(tag, msg)
    }

    @JvmStatic
    fun logError(tag: String, msg: String) = error(tag, msg)

    @JvmStatic
    fun logError(tag: String, msg: String, t: Throwable) {
        if (isEnabled()) Log.e(tag, msg, t)
    }
}
