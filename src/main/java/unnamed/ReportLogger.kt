package unnamed

/** The onboarding and consent flows' log; lines go to [DebugLog]. */
object ReportLogger {
    @JvmStatic
    fun isEnabled(): Boolean = DebugLog.isEnabled()

    fun log(tag: String, action: StringBuilder.(StringBuilder) -> Unit) {
        if (!isEnabled()) return
        val sb = StringBuilder()
        sb.action(sb)
        DebugLog.d(tag, sb.toString())
    }

    @JvmStatic
    fun log(tag: String, message: String) = DebugLog.d(tag, message)

    fun d(tag: String, action: StringBuilder.(StringBuilder) -> Unit) = log(tag, action)
}
