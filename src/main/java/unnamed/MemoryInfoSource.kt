package unnamed

import android.app.ActivityManager
import android.content.Context

/** The device's memory as the debug dump shows it: available / total MB. */
object MemoryInfoSource {
    fun getSdkVersion(): String {
        val manager = SessionInfo.getContext().getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        val info = ActivityManager.MemoryInfo().also { manager.getMemoryInfo(it) }
        return "${info.availMem shr 20}/${info.totalMem shr 20} MB"
    }
}
