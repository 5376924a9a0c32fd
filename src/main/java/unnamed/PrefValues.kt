package unnamed

/** The value a preference has now. */
object PrefValues {
    fun currentValue(pref: Pref<*>): Any? = pref.get()
}
