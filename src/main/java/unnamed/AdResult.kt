package unnamed

/** Where a network's SDK stands ([AdRenderer.initAndLoad] answers with it through an [ErrorHandler]). */
enum class AdResult {
    IDLE, INITIALIZING, READY, FAILED;

    companion object {
        @JvmStatic
        fun initial(): AdResult = IDLE

        @JvmStatic
        fun success(): AdResult = READY

        @JvmStatic
        fun failure(): AdResult = FAILED
    }
}
