/*
 * Holds one LauncherPreviewView inside a Compose composition. As a RememberObserver, it releases
 * the current preview when the composition forgets or abandons it. createView releases any earlier
 * preview before building a new one for the given device profile.
 */
package unnamed

import android.content.Context

import androidx.compose.runtime.RememberObserver

import app.torritor.views.LauncherPreviewView

import com.android.launcher3.InvariantDeviceProfile

class PreviewHolder(private val context: Context) : RememberObserver {
    private var previewView: LauncherPreviewView? = null

    fun createView(idp: InvariantDeviceProfile): LauncherPreviewView {
        releasePreview()
        return LauncherPreviewView(context, idp).also { previewView = it }
    }

    override fun onRemembered() {}

    override fun onForgotten() {
        releasePreview()
    }

    override fun onAbandoned() {
        releasePreview()
    }

    fun releasePreview() {
        // previewView is not cleared here, so a later call runs g on the same view again.
        previewView?.g()
    }
}
