/*
 * Gates all Android logcat output behind one process-wide flag that starts false, so nothing is
 * written until setEnabled(true) is called. Every message goes out under the single fixed TAG. The
 * tagged variants put the caller's tag and the current thread's name inside the message text
 * instead. isEnabled, isLogEnabled and isLoggable all read that same flag.
 */
package com.sdk.user.model

import android.util.Log

internal object ErrorLogger {
    private const val TAG = "UserModel_10300"
    private var enabled = false

    val isEnabled: Boolean get() = enabled
    val isLogEnabled: Boolean get() = enabled
    val instance: ErrorLogger get() = this

    fun isLoggable(): Boolean = enabled

    fun setEnabled(flag: Boolean) {
        enabled = flag
    }

    fun error(msg: String) {
        if (enabled) Log.e(TAG, msg)
    }

    fun debug(msg: String) {
        if (enabled) Log.d(TAG, msg)
    }

    fun errorTagged(tag: String, msg: String) {
        // The caller's tag goes into the body, not the logcat tag: tag "Net" and msg "fail" on
        // thread "main" log "[Net][main] fail" under TAG.
        if (enabled) Log.e(TAG, "[$tag][${currentThreadName()}] $msg")
    }

    fun debugTagged(tag: String, msg: String) {
        if (enabled) Log.d(TAG, "[$tag][${currentThreadName()}] $msg")
    }

    fun errorTaggedWithCause(tag: String, msg: String, t: Throwable) {
        if (enabled) Log.e(TAG, "[$tag][${currentThreadName()}] $msg", t)
    }

    fun errorWithCause(tag: String, t: Throwable) {
        if (enabled) Log.e(TAG, "[$tag][${currentThreadName()}]", t)
    }

    fun errorFromThrowable(t: Throwable) {
        if (enabled) {
            // Falls back from message to localizedMessage to toString, so a throwable with no
            // message still logs a line.
            Log.e(TAG, t.message ?: t.localizedMessage ?: t.toString())
        }
    }

    fun info(tag: String, msg: String) {
        if (enabled) Log.i(TAG, "[$tag][${currentThreadName()}] $msg")
    }

    fun verbose(tag: String, msg: String) {
        if (enabled) Log.v(TAG, "[$tag][${currentThreadName()}] $msg")
    }

    fun warn(tag: String, msg: String) {
        if (enabled) Log.w(TAG, "[$tag][${currentThreadName()}] $msg")
    }

    fun i(tag: String, msg: String) = info(tag, msg)

    /**
     * The short d alias maps to debugTagged, not to the untagged debug, so its output carries the
     * tag and thread prefix.
     */
    fun d(tag: String, msg: String) = debugTagged(tag, msg)

    fun w(tag: String, msg: String) = warn(tag, msg)

    private fun currentThreadName(): String = Thread.currentThread().name
}
