package unnamed

import android.util.Log

/** The ad code's debug log: lines go to logcat only while the app's log switch ([AppLogger.enabled]) is on. */
object DebugLog {
    @JvmStatic
    fun isEnabled(): Boolean = AppLogger.enabled

    @JvmStatic
    fun log(tag: String, msg: String) = d(tag, msg)

    fun log(tag: String, block: StringBuilder.() -> Unit) {
        if (isEnabled()) Log.d(tag, StringBuilder().apply(block).toString())
    }

    fun w(tag: String, block: (StringBuilder) -> Unit) {
        if (isEnabled()) Log.w(tag, StringBuilder().also(block).toString())
    }

    @JvmStatic
    fun d(tag: String, msg: String) {
        if (isEnabled()) Log.d(tag, msg)
    }

    @JvmStatic
    fun debug(tag: String, msg: String) = d(tag, msg)

    @JvmStatic
    fun info(tag: String, msg: String) {
        if (isEnabled()) Log.i(tag, msg)
    }

    @JvmStatic
    fun print(msg: String) = d("DebugLog", msg)
}

fun String.logD(block: StringBuilder.() -> Unit) = DebugLog.log(this, block)
