package unnamed

/** The app's distribution channel, which the ad SDKs are told at start: the package of the store that installed it. */
object AppInfo2 {
    @JvmStatic
    fun channel(): String = try {
        val context = SdkManager.getAppContext()
        context.packageManager.getInstallerPackageName(context.packageName) ?: ""
    } catch (e: Exception) {
        ""
    }
}
