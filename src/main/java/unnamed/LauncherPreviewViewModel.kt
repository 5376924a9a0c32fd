/*
 * Renders a single portrait preview of the launcher home screen into a bitmap when the view model
 * is created, and exposes it through state flows. The init coroutine suspends in renderPreview,
 * which builds a portrait configuration context, creates a LauncherPreviewView and hands it a
 * PreviewRenderTask. That task measures, lays out and draws the view, then resumes the coroutine
 * with the bitmap. previewReady becomes true once rendering ends, whether or not a bitmap was
 * produced. A separate "contents" integer lives in SavedStateHandle so it survives process
 * recreation.
 */
package unnamed

import android.app.Application
import android.content.Context
import android.content.res.Configuration
import android.graphics.Bitmap
import android.view.ContextThemeWrapper
import android.view.View
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.torritor.views.LauncherPreviewView
import com.android.launcher3.InvariantDeviceProfile
import com.android.launcher3.LauncherAppState
import com.android.launcher3.R
import com.android.launcher3.icons.BitmapRenderer
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

class LauncherPreviewViewModel(
    application: Application,
    private val stateHandle: SavedStateHandle,
) : AndroidViewModel(application) {

    /**
     * Starts as a 1×1 placeholder, so collectors have a non-null bitmap before rendering finishes.
     */
    val previewBitmap = MutableStateFlow(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888))
    val previewReady = MutableStateFlow(false)

    /**
     * Defaults to 3 when no value was saved, and changes only through setContents.
     */
    val contentsFlow = stateHandle.getStateFlow("contents", 3)

    init {
        viewModelScope.launch {
            val bitmap = renderPreview()
            // On a null result the placeholder bitmap is kept.
            bitmap?.let { previewBitmap.value = it }
            previewReady.value = true
        }
    }

    private suspend fun renderPreview() = suspendCancellableCoroutine<Bitmap?> { cont ->
        val context = getApplication<Application>()
        val config = Configuration(context.resources.configuration).apply {
            orientation = Configuration.ORIENTATION_PORTRAIT
            val currentWidthDp = screenWidthDp
            val currentHeightDp = screenHeightDp
            // Putting the smaller side in width forces portrait dimensions, so an 800×400 dp
            // landscape screen becomes 400×800.
            screenWidthDp = minOf(currentWidthDp, currentHeightDp)
            screenHeightDp = maxOf(currentWidthDp, currentHeightDp)
        }
        val previewContext = context.createConfigurationContext(config)
        val idp = LauncherAppState.getIDP(previewContext)

        val theme = ContextThemeWrapper(previewContext, R.style.Theme_Torritor)
        val view = LauncherPreviewView(
            theme,
            idp,
            true,
            true,
            theme,
        )

        // view.g() runs on cancellation as well as at the end of PreviewRenderTask.run.
        cont.invokeOnCancellation { view.g() }
        // The continuation is resumed only inside the task, so the coroutine stays suspended until
        // the view runs it.
        view.f(PreviewRenderTask(idp, previewContext, view, cont))
    }

    fun setContents(contents: Int) {
        stateHandle["contents"] = contents
    }

    class PreviewRenderTask(
        private val idp: InvariantDeviceProfile,
        private val context: Context,
        private val view: LauncherPreviewView,
        private val cont: CancellableContinuation<Bitmap?>,
    ) : Runnable {
        override fun run() {
            val dp = idp.getDeviceProfile(context)
            val width = dp.widthPx
            val height = dp.heightPx
            // The view is measured and laid out at the device profile's exact pixel size, so the
            // drawing fills the whole bitmap.
            view.measure(
                View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY),
            )
            view.layout(0, 0, width, height)
            val bitmap = BitmapRenderer.createHardwareBitmap(width, height) { view.draw(it) }
            cont.resume(bitmap)
            view.g()
        }
    }
}
