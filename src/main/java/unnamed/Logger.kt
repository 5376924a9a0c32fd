package unnamed

import android.util.Log

/**
 * The ad stack's log: lines go to logcat, tagged, while [DebugLog] is switched on. [Logger2] is the same log
 * under the name the mediation's files use.
 */
object Logger {
    @JvmStatic
    val instance: Logger get() = this

    @JvmStatic
    fun isEnabled(): Boolean = DebugLog.isEnabled()

    @JvmStatic
    fun isDebugEnabled(): Boolean = DebugLog.isEnabled()

    /** The id the ad SDKs' logs are grouped under: the app's package. */
    @JvmStatic
    fun currentId(): String = SdkManager.getAppContext().packageName

    @JvmStatic
    fun log(tag: String, msg: String) = debug(tag, msg)

    @JvmStatic
    fun d(tag: String, msg: String) = debug(tag, msg)

    @JvmStatic
    fun debug(tag: String, msg: String) {
        if (isEnabled()) Log.d(tag, msg)
    }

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

typealias Logger2 = Logger
