package unnamed

/** The launcher drawer's native page slot of [AdManager]; its shows are timed for the drawer's renewal rule. */
class NativeAd2(private val unitId: String, private val name: String) : AdLoaderPage() {
    override fun getAdUnitId(): String = unitId

    override fun getTag(): String = name

    override fun onAdShown(advertise: AdInfo) {
        TimeProvider.markShown()
    }

    fun destroy() {
        release()
        TimeProvider.markShown(0L)
    }
}
