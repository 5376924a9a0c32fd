package unnamed

/** A full-screen page slot of [AdManager]. */
class InterstitialAd2(private val unitId: String, private val name: String) : AdLoaderPage() {
    override fun getAdUnitId(): String = unitId

    override fun getTag(): String = name

    fun load(scene: String) {
        setAdScene(scene)
        loadAd()
    }

    fun isLoaded(): Boolean = checkReady()

    /** Shows for the scene; [onResult] hears true when the show was stopped, false when it went ahead. */
    fun show(adScene: String, unitId: String?, onResult: (Boolean) -> Unit) {
        showAd(adScene, unitId, onAdShown = onResult)
    }

    fun destroy() = release()
}
