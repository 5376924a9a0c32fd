package unnamed

/** Whether the consent dialog's events are reported. */
object AppSwitches {
    @JvmStatic
    var enabled = true

    @JvmStatic
    fun isEnabled(): Boolean = enabled
}
