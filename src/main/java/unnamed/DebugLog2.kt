package unnamed

/** A debug log without a tag of its own: lines go to [DebugLog] while logging is switched on. */
object DebugLog2 {
    fun write(block: StringBuilder.() -> Unit) = DebugLog.log("DebugLog2", block)
}
