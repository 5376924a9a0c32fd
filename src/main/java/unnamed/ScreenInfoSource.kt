package unnamed

/** The screen as the debug dump shows it: pixels and density. */
object ScreenInfoSource {
    fun getSdkVersion(): String {
        val metrics = SessionInfo.getContext().resources.displayMetrics
        return "${metrics.widthPixels}x${metrics.heightPixels} @${metrics.densityDpi}dpi"
    }
}
