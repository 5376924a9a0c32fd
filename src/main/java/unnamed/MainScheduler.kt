package unnamed

import android.os.Handler
import android.os.Looper

/** Runs the ad stack's callbacks on the main thread, in the order they are posted. */
object MainScheduler {
    @JvmStatic
    val instance: MainScheduler get() = this

    private val handler by lazy { Handler(Looper.getMainLooper()) }

    @JvmStatic
    fun post(action: () -> Unit) {
        handler.post(action)
    }
}
