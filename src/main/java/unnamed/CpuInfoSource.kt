package unnamed

import android.os.Build

/** The device's processor as the debug dump shows it: cores and ABIs. */
object CpuInfoSource {
    fun getSdkVersion(): String =
        "${Runtime.getRuntime().availableProcessors()} cores, ${Build.SUPPORTED_ABIS.joinToString()}"
}
