package unnamed

import android.os.Build

/** The device facts a session reports. */
object Metrics {
    @JvmStatic
    val sessionMetrics = SessionMetrics()

    class SessionMetrics {
        /** The hardware serial, or Build.UNKNOWN when the app may not read it. */
        fun deviceSerial(): String = runCatching { Build.getSerial() }.getOrDefault(Build.UNKNOWN)
    }
}
