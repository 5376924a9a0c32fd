package unnamed

import com.tencent.mmkv.MMKV

/** The one-time guide shown once the app is the default home; finished after it has shown. */
object NewsGuideManager {
    private const val KEY_FINISHED = "news_guide_finished"
    private val store: MMKV by lazy { MMKV.mmkvWithID("news_guide") }
    var isShowing = false
        private set

    @JvmStatic
    fun isFinished(): Boolean = store.getBoolean(KEY_FINISHED, false)

    @JvmStatic
    fun show() {
        if (isFinished()) return
        isShowing = true
        store.encode(KEY_FINISHED, true)
    }
}
