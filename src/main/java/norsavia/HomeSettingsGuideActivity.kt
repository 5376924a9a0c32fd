/*
 * Shows a full-screen guide page with an animation and closes itself when tapped or five seconds
 * after first gaining window focus. onCreate registers a PermissionResultListener through
 * FragmentWatcher, logs a view event, wires the root tap and starts the animation. The shared job
 * field stops the timed close from being scheduled twice and is cancelled in onDestroy. The
 * animation pauses and resumes with the activity.
 */
package norsavia

import app.base.BaseActivity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import com.lorrotra.databinding.ActivityDefaultHomeSettingsGuideBinding
import kotlinx.coroutines.Job
import unnamed.AppCore
import unnamed.CoroutineDelay
import unnamed.Coroutines
import unnamed.Dispatchers
import unnamed.EventTracker2
import unnamed.FragmentWatcher
import unnamed.GlobalScopes

class HomeSettingsGuideActivity : BaseActivity() {

    companion object {
        private fun start(context: Context) {
            val intent = Intent(context, HomeSettingsGuideActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }

        /**
         * Calls start once right away, then after a 10 ms delay makes four more start calls, so
         * five launch requests are made in total.
         */
        fun startWithRepeat(context: Context) {
            start(context)
            // 短暂延迟后在主线程再拉起 4 次
            Coroutines.d(GlobalScopes, Dispatchers.b()) {
                CoroutineDelay.b(10L)
                repeat(4) {
                    Coroutines.g(Dispatchers.c()) {
                        start(context)
                    }
                }
            }
        }
    }

    val binding by lazy { ActivityDefaultHomeSettingsGuideBinding.inflate(layoutInflater) }
    var job: Job? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        requestPermissions()
        EventTracker2.b(AppCore.instance.track, "s_hspermi_setlead")
        setupClickListener()
        initExtras()
        startAnimation()
    }

    override fun onDestroy() {
        super.onDestroy()
        job?.cancel()
        job = null
        releaseAnimation()
    }

    override fun onPause() {
        super.onPause()
        binding.lavAnim.pauseAnimation()
    }

    override fun onResume() {
        super.onResume()
        binding.lavAnim.resumeAnimation()
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        if (hasFocus) {
            scheduleAutoClose()
        }
    }

    // 5 秒后自动关闭
    fun scheduleAutoClose() {
        // Focus can be regained many times, but job stays non-null even after the timer fires. The
        // close is therefore scheduled at most once per activity instance.
        if (job != null) {
            return
        }
        // Because it runs in lifecycleScope, the timer is cancelled if the activity is destroyed
        // first.
        job = Coroutines.d(lifecycleScope, Dispatchers.b()) {
            CoroutineDelay.b(5000L)
            Coroutines.g(Dispatchers.c()) {
               finish()
                // Reason code 2 marks a close caused by the timeout.
                EventTracker2.b(AppCore.instance.track, "c_permipopclose", 2)
            }
        }
    }

    fun startAnimation() {
        binding.lavAnim.playAnimation()
    }

    fun initExtras() {}

    fun setupClickListener() {
        binding.clRoot.setOnClickListener { v ->
            when (v) {
                // clRoot is the only view given this listener, so every tap on the root closes the
                // page and logs reason code 3.
                binding.clRoot -> {
                    EventTracker2.b(AppCore.instance.track, "c_permipopclose", 3)
                   finish()
                }
            }
        }
    }

    fun requestPermissions() {
        FragmentWatcher.r(this, PermissionResultListener())
    }

    fun releaseAnimation() {
        // Listeners are removed before cancelling so that cancellation does not call back into a
        // closing activity. Any exception is swallowed so teardown finishes.
        try {
            binding.lavAnim.apply {
                removeAllUpdateListeners()
                removeAllAnimatorListeners()
                cancelAnimation()
            }
        } catch (e: Exception) {
        }
    }

    /**
     * Without a call to super, back presses do nothing, so the page closes only by tap or timeout.
     */
    override fun onBackPressed() {

    }


}
