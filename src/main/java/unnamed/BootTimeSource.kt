package unnamed

import android.os.SystemClock

/** When the device booted (epoch ms). */
object BootTimeSource {
    fun bootTime(): Long = System.currentTimeMillis() - SystemClock.elapsedRealtime()
}
