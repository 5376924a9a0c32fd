package unnamed

/** Prepares the ad stack once, before the first native load. */
object AdInitializer {
    private var initialized = false

    @JvmStatic
    fun initialize() {
        if (initialized) return
        initialized = true
        AdManager.prepare()
    }
}
