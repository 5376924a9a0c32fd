package unnamed

/** The ad relaunch's log; lines go to [DebugLog]. */
class AdDebugLog {
    companion object {
        fun log(tag: String, block: StringBuilder.() -> Unit) = DebugLog.log(tag, block)
    }
}
