/*
 * Contract for capturing from a View while suspended, returning an untyped result plus an optional
 * Bitmap for the caller to recycle.
 */
package unnamed

import android.graphics.Bitmap
import android.view.View
import kotlin.coroutines.CoroutineContext

/**
 * Bitmap 采集器
 */
interface BitmapCollector {

    suspend fun collect(context: CoroutineContext, view: View): CollectResult

    data class CollectResult(

        val result: Any? = null,
        /** 需要回收的 Bitmap */
        val bitmapToRecycle: Bitmap? = null
    )

}
