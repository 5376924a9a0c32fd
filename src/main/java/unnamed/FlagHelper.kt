package unnamed

/** Reads and sets one bit mask in an Int of flags. */
object FlagHelper {
    fun isFlagSet(flags: Int, flagBit: Int): Boolean = flags and flagBit != 0

    fun buildFlag(flags: Int, flagBit: Int, set: Boolean): Int = if (set) flags or flagBit else flags and flagBit.inv()
}
