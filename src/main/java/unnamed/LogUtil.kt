package unnamed

/** The default-home guard's log; lines go to [DebugLog]. */
object LogUtil {
    fun log(tag: String, block: StringBuilder.() -> Unit) = DebugLog.log(tag, block)
}
