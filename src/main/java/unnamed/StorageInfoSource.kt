package unnamed

import android.os.StatFs

/** The app's storage as the debug dump shows it: free / total MB of its data folder. */
object StorageInfoSource {
    fun getLabel(): String {
        val stat = StatFs(SessionInfo.getContext().filesDir.absolutePath)
        return "${stat.availableBytes shr 20}/${stat.totalBytes shr 20} MB"
    }
}
