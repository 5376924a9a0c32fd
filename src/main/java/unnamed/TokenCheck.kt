package unnamed

/** A check of a token against a value the app reads, with the values it compared for the report. */
interface TokenCheck {
    fun getPriority(): Int

    fun getValues(): MutableMap<String, String>

    fun reset()
}
