package unnamed

/** The activity-stack and launcher flows' log; lines go to [DebugLog]. */
object DebugMode {
    @JvmStatic
    fun isEnabled(): Boolean = DebugLog.isEnabled()

    fun log(tag: String, block: (StringBuilder) -> Unit) {
        if (isEnabled()) DebugLog.d(tag, StringBuilder().also(block).toString())
    }

    fun d(tag: String, block: (StringBuilder) -> Unit) = log(tag, block)
}
