/*
 * Guide step 1 for the first screen, which highlights the shared guideView through a GuideHelper
 * chain and builds an arrow animator when its layout view is created. When the step finishes, it
 * marks the guide done, clears guideView, cancels the animator and reports the end event.
 */
package unnamed

import android.animation.ObjectAnimator
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.lorrotra.R

/**
 * 首屏引导
 */
class LeadGuideStep : GuideStep(1) {

    companion object {
        var guideView: View? = null
            private set

        /** 传入 null 时清空；否则仅在该引导未完成时更新 */
        @JvmStatic
        fun updateGuideView(newView: View?) {
            // A null always clears the view, but a new view is accepted only while guide 1 is not
            // done, so updates after finishing are ignored.
            if (newView == null || !GuideManager.isGuideDone(1)) {
                guideView = newView
            }
        }
    }

    override fun isSkippable() = guideView != null

    private var animator: ObjectAnimator? = null

    override fun configure(guideHelper: GuideHelper) {
        // Reset here so that scheduleFinish reports 1 unless isShown is set true before the step
        // ends, in which case it reports 2.
        isShown = false
        guideHelper.attach(host)
            .layout(R.layout.layoutGuideStep1)
            .clickViewId(R.id.guideClick)
            .highlight(guideView)
            .setup()
            .duration(delayMillis)
            .show()
    }

    override val delayMillis
        get() = 5000L

    override val priority
        get() = 10

    override fun onCreateView(guideHelper: GuideHelper?, view: ViewGroup?) {
        if (view == null) return
        val ivArrow = view.findViewById<ImageView>(R.id.ivArrow)
        animator = AnimationUtils2.createAnimator(ivArrow!!, 0f, 50f, 600L)
        AppCore.getTrack().onEvent("firstscreen_leadshow")
    }

    override fun scheduleFinish() {
        super.scheduleFinish()
        GuideManager.finishGuide()
        updateGuideView(null)
        animator?.cancel()
        if(isShown) {
            AppCore.getTrack().onEvent("firstscreen_leadend", 2)
        } else {
            AppCore.getTrack().onEvent("firstscreen_leadend", 1)
        }
    }
}
