/*
 * Copies a view's on-screen pixels into a new bitmap through PixelCopy and reports the outcome to
 * a CaptureCallback. A missing window, a failed bitmap allocation or a rejected request calls
 * onFailure at once. Otherwise ScreenshotCopyListener calls onSuccess or onFailure on the given
 * handler's thread when the copy finishes.
 */
package unnamed

import android.graphics.Bitmap
import android.graphics.Rect
import android.os.Handler
import android.view.PixelCopy
import android.view.View
import android.view.Window

object ScreenshotCapture {
    fun captureViewBitmap(view: View, handler: Handler, bitmapConfig: Bitmap.Config, listener: CaptureCallback) {
        val window: Window? = ViewUtils.getWindow(view)
        if (window == null) {
            listener.onFailure()
            return
        }
        val bounds: Rect = ViewUtils.getBounds(view)
        // Catching Throwable also covers OutOfMemoryError and the IllegalArgumentException thrown
        // for empty bounds, such as a 0x100 rect.
        val bitmap = try {
            Bitmap.createBitmap(bounds.width(), bounds.height(), bitmapConfig)
        } catch (_: Throwable) {
            listener.onFailure()
            return
        }
        val callback = ScreenshotCopyListener(listener, bitmap)
        try {
            PixelCopy.request(window, bounds, bitmap, callback, handler)
        } catch (_: Throwable) {
            listener.onFailure()
        }
    }

    class ScreenshotCopyListener(private val listener: CaptureCallback, private val bitmap: Bitmap): PixelCopy.OnPixelCopyFinishedListener{
        override fun onPixelCopyFinished(result: Int) {
            if (result == PixelCopy.SUCCESS) {
                listener.onSuccess(bitmap)
            } else {
                listener.onFailure()
            }
        }
    }
}
