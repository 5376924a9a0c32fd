package unnamed

/** The ad page slots' unit ids from the app's config (full-screen, JS full-screen, the drawer's native). */
class AdConfig3(
    private val primaryId: String = "",
    private val fullScreenId: String = "",
    private val secondaryId: String = "",
    private val drawerNativeId: String = "",
    private val jsFullScreenId: String = ""
) {
    fun interstitialId(): String = fullScreenId

    fun jsInterstitialId(): String = jsFullScreenId

    fun drawerNativeId(): String = drawerNativeId
}
