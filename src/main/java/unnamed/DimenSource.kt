package unnamed

import android.content.Context

/** The system dimension the ad views are placed against (read by [AppResourceUtil.getDimenPixelSize]). */
object DimenSource {
    @JvmStatic
    val instance: DimenSource get() = this

    @JvmStatic
    fun getDimenPixelSize(context: Context): Int = AppResourceUtil.getDimenPixelSize(this, context)
}
