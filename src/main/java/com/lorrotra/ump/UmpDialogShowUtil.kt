/*
 * Decides whether a consent dialog is shown when a fragment starts, and when ads may be loaded.
 * startUmpFlow waits up to 15 seconds for a ConsentManager response. A response that arrives first
 * goes to showIfAllowed, which either reports -1 or posts show to the main thread; if no response
 * comes in time, the timeout reports -1 itself. Confirming the dialog records consent, calls
 * loadAds(2) and reports 1. umpShown and adManager live in the companion and are shared by every
 * instance; until initAdManager runs, canShowUmp returns false.
 */
package com.lorrotra.ump

import android.content.Context
import android.graphics.Color

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope

import com.blankj.utilcode.util.SpanUtils
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.CenterPopupView
import com.lorrotra.R
import com.lorrotra.databinding.AuthProgressDialogUmpBinding
import com.wn.module_res.R as ResR

import unnamed.AdCache
import unnamed.AdEvent
import unnamed.AdManager
import unnamed.AppDispatchers
import unnamed.AppSwitches
import unnamed.AuthPreferences
import unnamed.ClickThrottle
import unnamed.ConsentManager
import unnamed.ConsentResponseListener
import unnamed.DisplayUtil
import unnamed.FragmentWatcher
import unnamed.MainHandler
import unnamed.PopupBuilder
import unnamed.ReportUtils
import unnamed.SdkManager
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import unnamed.setDebouncedClickListener
import kotlinx.coroutines.withContext

class UmpDialogShowUtil {
    /**
     * Set once a scene matches the current consent status. After that, every loadAds call only
     * logs, so ads load at most once per instance.
     */
    private var adsLoaded = false
    private var popupView: BasePopupView? = null

    /**
     * True only when an ad manager is set, its umpStatus is 1, and the dialog has not been
     * recorded as shown.
     */
    private fun canShowUmp(): Boolean {
        val adManager = adManager ?: return false
        val shouldShowUmp = adManager.umpStatus() == 1 && AuthPreferences.instance.isUmpDialogShowed()
                .not()
        return shouldShowUmp

    }

    /**
     * judge from the current scene whether to load the ads or not
     */
    fun loadAds(scene: Int) {
        if (adsLoaded) {
            logUmp { append("[loadAd] triggered load ad") }
            return
        }

        // Scene must be 1, 2 or -1; any other value throws before adsLoaded is touched.
        if (scene !in arrayOf(1, 2, -1)) throw Exception("The scene is not fit")
        val adManager = adManager
        // Each status accepts exactly one scene: status 1 with scene 2, status 2 with scene -1,
        // and status 3 with scene 1. For example, status 3 with scene 2 gives false, which leaves
        // adsLoaded false so a later matching call can still load. A null manager also gives
        // false.
        adsLoaded = when (adManager?.umpStatus()) {
            1 -> if (scene == 2) {
                logUmp { append("[loadAd] click dialog btn to load ad") }
                true
            } else false
            2 -> if (scene == -1) {
                logUmp { append("[loadAd] still load ad") }
                true
            } else false
            3 -> if (scene == 1) {
                logUmp { append("[loadAd] loading completed to load ad") }
                true
            } else false
            else -> false
        }
        if (adsLoaded) {
            // Cached ads are released before the manager loads new ones.
            AdCache.releaseAll()
            adManager?.loadAds()
        }
    }

    private fun attachSceneListener(fragment: Fragment) {
        FragmentWatcher.watch(
            fragment,
            object : FragmentWatcher.Callback {
                // Reports umppop_home only when the watched scene becomes 1 while the switch is
                // enabled and the dialog is showing.
                override fun onChanged(scene: Int) {
                    if (scene == 1) {
                        if (AppSwitches.isEnabled() && isDialogShowing()) {
                            adManager?.reportEvent("umppop_home")
                        }
                    }
                }
            }
        )
    }

    fun isDialogShowing(): Boolean = popupView != null && popupView?.z() == true

    /**
     * call it in a fragment
     */
    fun startUmpFlow(
        fragment: Fragment,
        pauseAnim: () -> Unit,
        result: (scene: Int) -> Unit,
    ) {
        // Sets the shared flag before waiting, so canRequestAds already reflects whether a dialog
        // is needed; onResponse recomputes it later.
        umpShown = canShowUmp().not()

        ReportUtils.e { }
        logUmp { append("init") }
        attachSceneListener(fragment)
        val lifecycleScope = fragment.lifecycleScope
        // Written by the timeout on the main dispatcher and read by onResponse. A response that
        // arrives after the timeout therefore only refreshes umpShown and shows nothing.
        var timedOut = false
        // falls back to the next step when no consent response arrives in time
        val timeOut = lifecycleScope.launch(AppDispatchers.background()) {
            // After 15 000 ms the coroutine switches to the main dispatcher, marks the timeout and
            // reports -1. A response that reaches a context, or ON_DESTROY, cancels this job
            // first.
            delay(15_000)
            withContext(AppDispatchers.main()) {
                timedOut = true
                result(-1)
            }
        }

        val callBack = object : ConsentResponseListener {
            override fun onResponse() {
                umpShown = canShowUmp().not()
                if (timedOut) return

                // If the fragment has no context, the timeout keeps running and will later report
                // -1.
                fragment.context?.let {
                    showIfAllowed(it, pauseAnim, result)
                    timeOut.cancel()
                }
            }

            override fun onServerTimeUpdate(timeMillis: Long) {
                
            }
        }
        ConsentManager.addListener(callBack)
        // When the fragment is destroyed, removes itself, the consent listener and the timeout, so
        // neither callback reaches a destroyed fragment.
        val destroyObserver = object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                when (event) {
                    Lifecycle.Event.ON_DESTROY -> {
                        source.lifecycle.removeObserver(this)
                        ConsentManager.removeListener(callBack)
                        timeOut.cancel()
                    }

                    else -> {}
                }
            }

        }
        fragment.lifecycle.addObserver(destroyObserver)
    }

    /**
     * funcNext receives -1 when the dialog must not be shown; nothing happens while it is already showing
     */
    private fun showIfAllowed(context: Context, showCallback: () -> Unit, funcNext: (Int) -> Unit) {
        when {
            isDialogShowing() -> {
                logUmp { append("the dialog is showing") }
            }

            canShowUmp().not() -> {
                logUmp { append("do not show") }
                funcNext(-1)
            }

            else -> MainHandler.post { show(context, showCallback, funcNext) }
        }
    }

    private fun show(context: Context, showCallback: () -> Unit, funcNext: (Int) -> Unit) {
        // The pauseAnim callback from startUmpFlow runs before the popup is built.
        showCallback()
        logUmp { append("showing") }
        // Keeps the popup so isDialogShowing can check it. On confirm, umpShown becomes true and
        // loadAds(2) runs; loadAds loads only when umpStatus is 1. Then funcNext receives 1.
        popupView = UmpDialog.show2(context) {                         // confirm btn
            umpShown = true
            loadAds(2)
            funcNext(1)
        }
    }

    fun logUmp(back: StringBuilder.() -> Unit) = ReportUtils.d("[ump]", back)

    companion object {
        // Shared by all instances. It is written by startUmpFlow, by the confirm action and by
        // refreshShown, and read by isShown and canRequestAds.
        private var umpShown: Boolean = false
        fun refreshShown() {
            UmpDialogShowUtil.umpShown = AuthPreferences.isUmpShown()
        }

        val isShown: Boolean
            get() = umpShown

        /** Ads may be requested once the consent step is behind (no dialog needed, or accepted). */
        @JvmStatic
        fun canRequestAds(): Boolean = umpShown

        private var adManager: AdManager? = null

        // Stores the shared manager used by canShowUmp, loadAds, event reports and the dialog's
        // policy links, then reloads umpShown from preferences.
        fun initAdManager(bridge: AdManager) {
            adManager = bridge
            refreshShown()
        }
    }

    class UmpDialog(
        context: Context,
    ) : CenterPopupView(context) {
        private var onPositiveClick: (() -> Unit)? = null
        private lateinit var mBinding: AuthProgressDialogUmpBinding

        companion object {
            fun show2(context: Context, onPositiveBtnClick: () -> Unit): BasePopupView {
                // Neither a back press nor an outside touch dismisses this popup.
                val popupView = UmpDialog(context).apply { onPositiveClick = onPositiveBtnClick }
                val dialog = PopupBuilder.Builder(context).dismissOnBackPressed(false).dismissOnTouchOutside(false)
                    .asCustom(popupView)
                return dialog.show()
            }
        }

        override fun B() {
            super.B()
            // Binds the inflated layout and reports s_umppop before building the text and the
            // button; both setup calls need mBinding to be set first.
            mBinding = AuthProgressDialogUmpBinding.bind(popupImplView)
            adManager?.reportEvent("s_umppop")
            setupPrivacyText()
            setupAcceptButton()
        }

        private fun setupAcceptButton() {
            // Records the dialog as shown before reporting and calling onPositiveClick, so
            // canShowUmp returns false from then on.
            mBinding.acceptFtv.setDebouncedClickListener {
                AuthPreferences.instance.setUmpDialogShowed(true)
                SdkManager.addListener(AdEvent(1))

                adManager?.reportEvent(
                    "c_umppop"
                )
                n()

                onPositiveClick?.invoke()
            }
        }

        private fun setupPrivacyText() {
            val text = context.getString(ResR.string.ump_dialog_content)
            // The content string must contain %1$s followed by %2$s. For example, "A %1$s B %2$s
            // C" gives privacyText "A ", termsText1 " B " and termsText2 " C". The two link
            // strings are appended where the placeholders were.
            val split = text.split("%1\$s")
            val privacyText = split[0]
            val rem = split[1].split("%2\$s")
            val termsText1 = rem[0]
            val termsText2 = rem[1]

            val highlightColor = Color.parseColor("#FF407BFB")
            // A transparent highlight color keeps a tapped link from showing a colored background.
            mBinding.privacyPolicyTv.highlightColor = Color.TRANSPARENT

            // Both link spans check this same throttle instance before opening a policy.
            val throttle = ClickThrottle()
            SpanUtils.with(mBinding.privacyPolicyTv)
                .append(privacyText).append(context.getString(ResR.string.ump_privacy_policy))
                .setClickSpan(highlightColor, true) {
                    if (throttle.canClick()) adManager?.openPolicy(context, 1)
                }
                .append(termsText1).append(context.getString(ResR.string.ump_terms_of_use))
                .setClickSpan(highlightColor, true) {
                    if (throttle.canClick()) adManager?.openPolicy(context, 2)
                }
                .append(termsText2)
                .create()
        }

        override fun getImplLayoutId(): Int = R.layout.auth_progress_dialog_ump

        /**
         * The popup's maximum width is the app width reported by DisplayUtil.
         */
        override fun getMaxWidth(): Int = DisplayUtil.getAppWidth(context)

    }
}
