package unnamed

/** Callbacks of one ad slot: load, show, click, close, and the end of the loading dialog. */
interface AdListener {
    fun onAdLoaded(adInfo: AdInfo)
    fun onAdLoadFailed(adInfo: AdInfo, error: AdLoadError)
    fun onAdShow(adInfo: AdInfo)
    fun onAdShowFailed(adInfo: AdInfo, error: AdLoadError)
    fun onAdClicked(adInfo: AdInfo)
    fun onAdClose(adInfo: AdInfo)
    fun onLoadingClose(reason: Int)
}
