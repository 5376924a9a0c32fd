/*
 * Shows a fixed two-button prompt that cannot be cancelled with the back key. The view comes from
 * a generated binding rather than createContentView, so the base class plays no animations and
 * dismiss() closes at once. Show, close and set events are tracked with the layout type; after
 * each click the dialog dismisses and then calls the matching external listener.
 */
package com.lorrotra.auth_progress.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.lorrotra.databinding.DialogDefaultHomeNotArrowBinding
import unnamed.AppCore
import unnamed.AuthPreferences
import unnamed.EventTracker2

class DefaultHomeNotArrowDialog : BaseDialogFragment() {
    private lateinit var binding: DialogDefaultHomeNotArrowBinding
    var positiveClickListener: View.OnClickListener? = null
    var negativeClickListener: View.OnClickListener? = null
    /**
     * Computed on first access and then fixed for this instance: 2 when AuthPreferences reports
     * welcomed, otherwise 1.
     */
    val layoutType: Int by lazy { computeLayoutType() }

    companion object {
        const val TRACK_SHOW = "yesutips_show"
        const val TRACK_CLOSE = "yesutips_close"
        const val TRACK_SET = "yesutips_set"
    }

    private fun computeLayoutType(): Int =
        if (AuthPreferences.isWelcomed()) 2 else 1

    /**
     * Returning null disables the base-class animations, so dismissals happen immediately.
     */
    override fun createContentView(): View? {
        return null
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // The binding is lateinit, so onButtonClick must not run before this inflation.
        binding = DialogDefaultHomeNotArrowBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Set after super.onViewCreated, but the base key listener reads isCancelable on each key,
        // so back presses are still ignored.
        isCancelable = false

        bindClickListeners()

        EventTracker2.trackEvent(AppCore.instance.track, TRACK_SHOW, layoutType)

        binding.btnNegative.paint.isUnderlineText = true

    }

    private fun bindClickListeners() {
        val clickListener = View.OnClickListener { onButtonClick(it) }
        binding.apply {
            btnNegative.setOnClickListener(clickListener)
            btnPositive.setOnClickListener(clickListener)
        }
    }

    fun onButtonClick(v: View?) {
        when (v) {
            binding.btnNegative -> {
                EventTracker2.trackEvent(AppCore.instance.track, TRACK_CLOSE, layoutType)
                // dismiss() completes before the external listener below runs, since there is no
                // exit animation.
                dismiss()
                negativeClickListener?.onClick(v)
            }
            binding.btnPositive -> {
                EventTracker2.trackEvent(AppCore.instance.track, TRACK_SET, layoutType)
                dismiss()
                positiveClickListener?.onClick(v)
            }
        }
    }

}
