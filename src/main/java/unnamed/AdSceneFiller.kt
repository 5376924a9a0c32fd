package unnamed

/** The host fills the list of ad scenes that are switched on. */
fun interface AdSceneFiller {
    fun fill(scenes: MutableList<Any>)
}
