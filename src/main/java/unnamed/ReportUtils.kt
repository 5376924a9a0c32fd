package unnamed

/** The consent flow's log. */
object ReportUtils {
    fun d(tag: String, block: StringBuilder.() -> Unit) = DebugLog.log(tag, block)

    fun e(block: StringBuilder.() -> Unit) = DebugLog.log("ReportUtils", block)
}
