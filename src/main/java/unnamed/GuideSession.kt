package unnamed

/** Marks that the default-home guide's screen is up and ready for the guide. */
object GuideSession {
    @JvmStatic
    var isReady = false
        private set

    @JvmStatic
    fun markReady() {
        isReady = true
    }
}
