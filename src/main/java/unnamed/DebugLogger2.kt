/*
 * Writes debug messages to Logcat only while Logger2 reports that logging is enabled.
 */
package unnamed

import android.util.Log

object DebugLogger2 {

    fun debug(message: String) {
        if (!Logger2.isEnabled()) return
        Log.d(StringDecoder.decode("", ""), message)
    }
}
