package unnamed

import android.content.Context

object DisplayUtil {
    @JvmStatic
    fun getAppWidth(context: Context): Int = context.resources.displayMetrics.widthPixels
}
