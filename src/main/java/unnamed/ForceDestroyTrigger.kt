/*
 * Logs a forceDestroy trace, then dismisses the core module and destroys both interstitial ads, in
 * that order.
 */
package unnamed

object ForceDestroyTrigger {
    fun appendForceDestroyTrace(sb: StringBuilder) {
        sb.append("trigger forceDestroy")
    }

    fun dispatchForceDestroy() {
        DebugMode.d("") { sb -> appendForceDestroyTrace(sb) }
        AppCore.instance.coreModule.onDismiss()
        AdManager.interstitialAd.destroy()
        AdManager.instance.jsInterstitialAd.destroy()
    }
}
