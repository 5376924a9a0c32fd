/*
 * Records objects whose code threw, so callers can check them later with isTracked. When w_2.q()
 * is true it also logs and saves a CrashShield report, and it may rethrow on the main thread.
 * Nothing is recorded until enable() is called.
 */
package unnamed

import android.os.Handler
import android.os.Looper
import com.facebook.w_2
import java.util.Collections
import java.util.WeakHashMap

object CrashGuard {

    /**
     * Weak keys let tracked objects be garbage collected instead of being held by this set.
     */
    @JvmField
    val trackedObjects: MutableSet<Any> = Collections.newSetFromMap(
        WeakHashMap<Any, Boolean>()
    )

    @JvmField
    var enabled: Boolean = false

    @JvmStatic
    fun enable() {
        enabled = true
    }

    @JvmStatic
    fun isDebugMode(): Boolean {
        return false
    }

    @JvmStatic
    fun reportCrash(e: Throwable?, o: Any) {
        if (enabled.not()) return

        // Tracking happens before reporting, so isTracked is true even when no report is saved.
        trackedObjects.add(o)

        if (w_2.q()) {
            CrashLogger.record(e)
            CrashReport.Builder.build(e, CrashReport.Type.CrashShield).save()
        }

        rethrowOnMain(e)
    }

    @JvmStatic
    fun isTracked(o: Any): Boolean {
        return trackedObjects.contains(o)
    }

    // Rethrows the crash on the main thread, only while debug mode is on
    @JvmStatic
    fun rethrowOnMain(e: Throwable?) {
        if (isDebugMode()) {
            // Wrapping in RuntimeException on the main looper makes the rethrow surface there
            // rather than on the reporting thread.
            Handler(Looper.getMainLooper())
                .post { throw RuntimeException(e) }
        }
    }
}
