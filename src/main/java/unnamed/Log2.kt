package unnamed

import android.util.Log

/** Logs a failure that a parser swallowed (BitStringDecoder.parseSafely). */
object Log2 {
    fun logThrowable(t: Throwable) {
        Log.w("Log2", t.toString(), t)
    }
}
