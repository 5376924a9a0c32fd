package unnamed

import android.app.Activity
import android.app.Dialog
import android.widget.ProgressBar

/**
 * The wait shown while a full-screen ad loads ([AdManager5.loadAd]). It closes once the ad is loaded
 * ([hideLoading]) or fails ([cancelLoading]); going back skips the wait. Each listener hears the reason it closed
 * (1 loaded, 2 failed, 3 skipped).
 */
class ConsentDialog(activity: Activity) : Dialog(activity) {
    private var onSkip: ((Int) -> Unit)? = null
    private var onAbort: ((Int) -> Unit)? = null
    private var onClose: ((Int) -> Unit)? = null

    init {
        setContentView(ProgressBar(activity))
        setCancelable(true)
        setOnCancelListener { finish(REASON_SKIPPED, onSkip) }
    }

    fun setOnSkipListener(listener: (Int) -> Unit) {
        onSkip = listener
    }

    fun setOnAbortListener(listener: (Int) -> Unit) {
        onAbort = listener
    }

    fun setOnDismissListener(listener: (Int) -> Unit) {
        onClose = listener
    }

    fun hideLoading() = finish(REASON_LOADED, onClose)

    fun cancelLoading() = finish(REASON_FAILED, onAbort)

    private fun finish(reason: Int, listener: ((Int) -> Unit)?) {
        if (isShowing) dismiss()
        listener?.invoke(reason)
    }

    companion object {
        const val REASON_LOADED = 1
        const val REASON_FAILED = 2
        const val REASON_SKIPPED = 3
    }
}
