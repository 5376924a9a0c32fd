package unnamed

/** A source of request parameters, taken in its order; reset forgets what it read. */
interface ParamSource {
    val params: MutableMap<String, String>

    fun order(): Int

    fun reset()
}
