package unnamed

import android.graphics.Bitmap

/** Told whether ScreenshotCapture copied a view's pixels. */
interface CaptureCallback {
    fun onSuccess(bitmap: Bitmap)

    fun onFailure()
}
