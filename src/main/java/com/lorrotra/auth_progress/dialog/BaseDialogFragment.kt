/*
 * Base class for dialog fragments that fill the whole window and can play optional enter and exit
 * animations on a subclass-supplied view. onViewCreated takes the content view and animations from
 * the subclass, then starts the show animation. dismiss() and dismissAllowingStateLoss() both go
 * through startDismissAnimation, so the real dismissal and onDismissCallback run after the exit
 * animation ends, or at once when there is none. onStart reapplies the window and status-bar
 * setup, and onDestroy cancels any running animation and clears the flags.
 */
package com.lorrotra.auth_progress.dialog

import android.content.DialogInterface
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.view.WindowManager
import android.view.animation.Animation
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import com.lorrotra.R
import unnamed.WindowHelper

abstract class BaseDialogFragment(private val fullScreen: Boolean = false) : DialogFragment() {
    private var showAnimation: Animation? = null
    private var dismissAnimation: Animation? = null
    private var contentView: View? = null
    /**
     * True from the start of the show animation until its end callback; while set,
     * startShowAnimation does nothing.
     */
    var isShowAnimating = false
    /**
     * While true, further dismiss calls return without running their callbacks; the pending
     * dismissal still completes.
     */
    private var isDismissAnimating = false
    var onViewCreatedCallback: (() -> Unit)? = null
    /**
     * True from onCreate until onDestroy, or until a dismiss animation finishes.
     */
    var isCreated = false
    var onDismissCallback: (() -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        isCreated = true
        setStyle(STYLE_NO_FRAME, R.style.styleSecondaryValue)
    }

    override fun onDestroy() {
        super.onDestroy()
        // The pending dismiss callback is detached before cancelling, so it cannot run after
        // destruction.
        cancelAnimation(contentView)
        isDismissAnimating = false
        isShowAnimating = false
        isCreated = false
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
    }

    override fun onStart() {
        super.onStart()
        setupWindow()
        setupStatusBar()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupKeyListener()
        // A null view leaves both animations null, so showing is skipped and dismissal runs
        // immediately.
        createContentView()?.let {
            contentView = it
            showAnimation = createShowAnimation()
            dismissAnimation = createDismissAnimation()
        }
        startShowAnimation(contentView)
        onViewCreatedCallback?.invoke()
    }

    /**
     * Returns a color resource id that setupWindow resolves; returning null keeps the default
     * window background.
     */
    open fun getBackgroundColor(): Int? = R.color.colorValue
    open fun getWindowAnimationStyle(): Int? = R.style.styleValue


    open fun setupKeyListener() {
        // requireDialog throws when the fragment has no dialog; the catch only logs, and no key
        // listener is set.
        try {
            requireDialog().setOnKeyListener(object : DialogInterface.OnKeyListener {
                private var lastKeyTime: Long = 0
                // Back presses within this interval (ms) do not dismiss again
                private val interval = 1000

                override fun onKey(dialog: DialogInterface, keyCode: Int, event: KeyEvent): Boolean {
                    // A non-cancelable dialog returns false here, so back presses pass on
                    // untouched.
                    if (isCancelable && keyCode == KeyEvent.KEYCODE_BACK) {
                        val currentTime = System.currentTimeMillis()
                        // Example: presses at 5000 and 5400 ms dismiss only on the first; the
                        // second is consumed.
                        if (currentTime - lastKeyTime >= interval) {
                            dismissDialog()
                        }
                        // Updated on every back press, including ignored ones, so steady presses
                        // under a second apart keep being swallowed.
                        lastKeyTime = currentTime
                        return true // Return true to indicate that the event has been consumed
                    }
                    return false // Return false to allow the event to be propagated further
                }
            })
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Calls the overridden dismiss(), so the exit animation and onDismissCallback still apply.
     */
    fun dismissDialog() {
        dismiss()
    }

    open fun setupWindow() {
        try {
            // A missing dialog or window throws here and is caught below, leaving the window
            // unchanged.
            val window = dialog!!.window
            getWindowAnimationStyle()?.let { window!!.setWindowAnimations(it) }

            val windowParams = window!!.attributes
            windowParams.width = WindowManager.LayoutParams.MATCH_PARENT
            windowParams.height = WindowManager.LayoutParams.MATCH_PARENT
            // The dialog covers the full window with no dimming behind it.
            windowParams.dimAmount = 0.0f

            getBackgroundColor()?.let {
                window.setBackgroundDrawable(
                    ColorDrawable(
                        ContextCompat.getColor(
                            requireContext(), it
                        )
                    )
                )
            }

            // The edited attributes must be assigned back to the window to take effect.
            window.attributes = windowParams
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }


    }

    open fun setupStatusBar() {
        val window = requireDialog().window
        WindowHelper.setStatusBarColor(window!!, getStatusBarColor())
        WindowHelper.setFullScreen(window, fullScreen)
    }

    open fun getStatusBarColor(): Int {
        return 0
    }

    // 子类需要实现的方法，返回 contentView 的布局
    abstract fun createContentView(): View?

    open fun createShowAnimation(): Animation? {
        return null
    }

    /**
     * Returning null makes dismissal immediate, with no exit animation.
     */
    open fun createDismissAnimation(): Animation? {
        return null
    }

    fun startShowAnimation(view: View?) {
        if (showAnimation == null || view == null || isShowAnimating) {
            return
        }
        isShowAnimating = true
        // Clears any animation still on the view before the new one starts.
        cancelAnimation(view)
        showAnimation?.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {
            }

            override fun onAnimationEnd(animation: Animation) {
                isShowAnimating = false
            }

            override fun onAnimationRepeat(animation: Animation) {
            }
        })
        view.startAnimation(showAnimation)
    }

    override fun dismiss() {
        // The real dismissal and the callback wait for startDismissAnimation to run this block.
        startDismissAnimation(contentView) {
            super.dismiss()
            onDismissCallback?.invoke()
        }
    }

    override fun dismissAllowingStateLoss() {
        startDismissAnimation(contentView) {
            super.dismissAllowingStateLoss()
            onDismissCallback?.invoke()
        }
    }

    fun startDismissAnimation(view: View?, callback: Runnable) {
        // With no animation or no view, the dismissal runs synchronously.
        if (dismissAnimation == null || view == null) {
            callback.run()
            return
        }
        if (isDismissAnimating) {
            return
        }

        isDismissAnimating = true
        cancelAnimation(view)
        dismissAnimation?.setAnimationListener(object :
            Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {
            }

            override fun onAnimationEnd(animation: Animation) {
                isDismissAnimating = false
                // Dismissal happens only when the animation ends; cancelAnimation removes this
                // listener first, so a cancelled exit never dismisses.
                callback.run()
                isCreated = false
            }

            override fun onAnimationRepeat(animation: Animation) {
            }
        })
        view.startAnimation(dismissAnimation)
    }

    fun cancelAnimation(view: View?) {
        // The listener is cleared before cancel, so cancelling does not fire its end callback.
        view?.animation?.setAnimationListener(null)
        view?.animation?.cancel()
    }


}
