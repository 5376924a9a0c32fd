package unnamed

/**
 * The launcher's onboarding guide: shown over the app drawer until its steps are done, hidden when the drawer
 * closes. [showFilter] may hold a step back; [onShow] hears each step shown.
 */
object GuideManager {
    var showFilter: ((Any) -> Boolean)? = null
    var onShow: ((Any) -> Unit)? = null
    private val done = mutableSetOf<Int>()
    var isShowing = false
        private set

    @JvmStatic
    fun isGuideDone(step: Int): Boolean = step in done

    @JvmStatic
    fun showGuide() {
        if (!isGuideDone(1)) isShowing = true
    }

    @JvmStatic
    fun hideGuide() {
        isShowing = false
    }

    /** Drops a guide whose steps were finished meanwhile. */
    @JvmStatic
    fun refresh() {
        if (isGuideDone(1)) isShowing = false
    }

    @JvmStatic
    fun finishGuide() {
        done.add(1)
        isShowing = false
    }
}
