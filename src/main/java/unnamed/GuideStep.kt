/*
 * Drives one step of a chained guide. advance() moves a pending step to running and starts a
 * background coroutine that retries showing it. show() builds a GuideHelper on the main thread
 * from the step's dialog, container or activity. The helper's dismiss or delay listener then ends
 * the step through scheduleFinish() and finish(). Ending or failing a step calls advance() on
 * parent, which chains steps through that link, and the companion's guideVisible is shared by
 * every step.
 */
package unnamed

import android.app.Activity
import android.app.Dialog
import android.view.ViewGroup
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.concurrent.CancellationException

abstract class GuideStep(val stepIndex: Int) {

    open val alpha = 0.65F

    /**
     * Attempts left for the retry loop; advance() resets it before each run.
     */
    private var remaining = 3
    var parent: GuideStep? = null

    // 0 = pending, 1 = running, 2 = finished, 3 = failed to show
    private var state = 0
    /**
     * The retry coroutine, cleared once the loop runs out of attempts.
     */
    private var job: Job? = null
    /**
     * Becomes true when the guide is dismissed and false again whenever advance() runs outside the
     * running state.
     */
    private var shown = false

    var onFinish: ((GuideStep) -> Unit)? = null
    var onStart: ((GuideStep) -> Unit)? = null

    var isShown: Boolean
        get() = shown
        set(value) {
            shown = value
        }
    val isFinished get() = state == 2
    val isPending get() = state == 0
    val isRunning get() = state == 1

    open val container: ViewGroup? get() = null
    open val activity: Activity? get() = Launcher.activityStack.currentActivity
    open val dialog: Dialog? get() = null
    open val startDelay: Long get() = 0L
    open val intervalMillis get() = 300L

    abstract val delayMillis: Long
    abstract val initialCount: Int
    abstract val isSkippable: Boolean

    /**
     * Defers finish() through MainHandler instead of running it inside the dismiss or delay
     * callback.
     */
    open fun scheduleFinish() {
        MainHandler.post {
            finish()
        }
    }

    abstract fun onCreateView(guide: GuideHelper, binding: ViewGroup)

    abstract fun configure(guide: GuideHelper)

    open fun requireActivity(): Activity = activity!!

    open fun onDismissed() = Unit

    fun updateState(newState: Int) {
        state = newState
    }

    /**
     * The state is set to finished before onFinish and parent?.advance() run, so they already see
     * isFinished; visibility is cleared last, after the dismiss listener set it true.
     */
    private fun finish() {
        trackShowEvent { append("结束引导第${stepIndex}步") }
        state = 2
        onFinish?.invoke(this)
        onDismissed()
        parent?.advance()
        setVisible(false)
    }

    /**
     * Acts only on pending or finished steps; a running step is ignored, and a step in state 3
     * only gets shown reset.
     */
    fun advance() {
        if (!isRunning) {
            shown = false
            when {
                isPending -> {
                    // Gives at least one attempt: initialCount 2 gives 3 attempts, and a negative
                    // count gives 1.
                    remaining = initialCount.coerceAtLeast(0) + 1
                    state = 1
                    trackShowEvent { append("开始引导第${stepIndex}步") }
                    onStart?.invoke(this)
                    // A new loop starts only when no earlier job is still active.
                    if (job?.isActive != true) {
                        job?.cancel(CancellationException())
                        job = null
                        job = GlobalScope.launch(Dispatchers.IO) {
                            val initialDelay = startDelay
                            if (initialDelay > 0L) {
                                delay(initialDelay)
                            }
                            while (isActive && remaining > 0) {
                                val ready = isSkippable
                                // A null showFilter lets the step through; a filter returning
                                // false or an unskippable step uses up one attempt and waits
                                // intervalMillis.
                                if (GuideManager.showFilter?.invoke(this@GuideStep) == false || !ready) {
                                    remaining--
                                    delay(intervalMillis)
                                    continue
                                }
                                try {
                                    // On success the coroutine ends, and the step stays running
                                    // until its guide is dismissed.
                                    withContext(Dispatchers.Main) { show() }
                                    return@launch
                                } catch (e: Exception) {
                                    // Showing failed: hand over to the next step and keep retrying
                                    onDismissed()
                                    // A failure, such as requireActivity() throwing on a null
                                    // activity, marks state 3 and advances the parent while this
                                    // step keeps retrying.
                                    updateState(3)
                                    withContext(Dispatchers.Main) { parent?.advance() }
                                    remaining--
                                    delay(intervalMillis)
                                }
                            }
                            // Out of attempts, the step returns to pending so a later advance()
                            // restarts it from scratch.
                            job = null
                            updateState(0)
                        }
                    }
                }
                // A finished step just passes control on to its parent.
                isFinished -> {
                    onDismissed()
                    MainHandler.post {
                        parent?.advance()
                    }
                }
            }
        }
    }

    private fun show(): Boolean {
        val dialog = dialog
        // A dialog takes precedence; otherwise the guide attaches to container, emptied first, or
        // to the activity alone.
        val guide = if (dialog == null) {
            requireActivity().let { activity ->
                container.let { container ->
                    if (container == null) {
                        GuideHelper(activity)
                    } else {
                        if (container.childCount != 0) {
                            container.removeAllViews()
                        }
                        GuideHelper(activity, container)
                    }
                }
            }
        } else {
            GuideHelper(dialog)
        }
        GuideManager.onShow?.invoke(this)
        configure(guide)
        // With a positive delayMillis the guide dismisses itself after the delay and ends the
        // step.
        if (delayMillis > 0) {
            guide.setDelayListener(object : GuideDelayListener() {
                override fun onDelayEnd(helper: GuideHelper?) {
                    super.onDelayEnd(helper)
                    helper?.dismiss()
                    scheduleFinish()
                }
            })
        }
        guide.setLayoutListener(object : GuideLayoutListener() {
            override fun onLayout(helper: GuideHelper, binding: ViewGroup) {
                super.onLayout(helper, binding)
                onCreateView(helper, binding)
            }
        }).setDismissListener(object : GuideDismissListener() {
            // Dismissal marks the step shown and sets the shared flag true until finish() clears
            // it.
            override fun onDismiss(helper: GuideHelper?) {
                super.onDismiss(helper)
                setVisible(true)
                shown = true
                scheduleFinish()
            }
        })
        return true
    }

    companion object {
        private var guideVisible = false

        fun setVisible(visible: Boolean) {
            guideVisible = visible
        }

        fun trackShowEvent(
            desc: StringBuilder.() -> Unit
        ) {
            ReportLogger.log("guide_show", desc)
        }
    }
}
