package unnamed

/** Runs the ad stack's callbacks on the main thread, in the order they are posted. */
object MainScheduler {
    @JvmStatic
    val instance: MainScheduler get() = this

    @JvmStatic
    fun post(action: () -> Unit) {
        MainHandler.post(action)
    }
}
