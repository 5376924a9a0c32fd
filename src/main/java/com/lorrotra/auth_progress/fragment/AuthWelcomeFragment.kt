/*
 * Runs a splash screen that plays a Lottie animation next to a 15-second linear progress bar while
 * the UMP consent flow runs, then moves on to the guide screen. Moving on needs two flags:
 * progressComplete, set when the Lottie progress first reaches 0.6, and permissionHandled, set by
 * the UMP result. checkLoadComplete is reached from the Lottie threshold, from the bar's end, and
 * from the UMP result, and it posts homeEvent only when both flags are set. The UMP result also
 * shortens or ends the bar, so the bar's end can run the final check.
 */
package com.lorrotra.auth_progress.fragment

import android.animation.Animator
import android.animation.ValueAnimator
import android.app.Activity
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import norsavia.AuthSplashActivity
import com.lorrotra.R
import com.lorrotra.databinding.FragmentAuthWelcomeBinding
import com.lorrotra.ump.UmpDialogShowUtil
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.math.abs
import unnamed.AppCore
import unnamed.FragmentWatcher

class AuthWelcomeFragment : Fragment() {

    private lateinit var binding: FragmentAuthWelcomeBinding

    private var progressAnimator: ValueAnimator? = null



    // 用于控制Fragment销毁
    private val dismissEvent = MutableLiveData<Boolean>()

    // 用于控制跳主页
    private val homeEvent = MutableLiveData<Boolean>()




    /**
     * Set once, the first time the Lottie progress reaches completeThreshold, and reset in
     * onViewCreated.
     */
    private var progressComplete = false

    private var animationActive = true

    /**
     * Wall-clock start of the screen load, used to report load time in whole seconds.
     */
    private var loadStartTime : Long = 0

    /**
     * Start time of the progress bar, which resumeOrRestartAnimation compares against minDuration.
     */
    private var startTime : Long = 0

    // 进度动画完成阈值（60%）
    private val completeThreshold = 0.6f

    // 动画总持续时间：15s
    private val animationDuration = 15000L

    // 最小动画持续时间：2.5s
    private val minDuration = 2500L

    /**
     * Lets the bar's end run the check only once; the UMP result reads it to know whether the bar
     * has already finished.
     */
    private val endHandled = AtomicBoolean(false)

    // UMP动作结束回调标识
    private var permissionHandled = false



    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentAuthWelcomeBinding.inflate(inflater,container,false)
        return binding.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        watchFragmentState()
        AppCore.track.report("s_screenload")
        loadStartTime = System.currentTimeMillis()
        progressComplete = false
        // Listeners are attached before playLottie and startProgressAnimation, so no early frame
        // or end event is missed.
        bindListeners()
        observeLiveData()
        setupLottie()
        playLottie()
        startProgressAnimation()
        showUmpDialog()
    }

    private fun bindListeners(){
        binding.root.setOnClickListener {

        }
    }

    private fun observeLiveData(){
        dismissEvent.observe(viewLifecycleOwner) {
            if (it){
                dismissFragment()
            }
        }
        homeEvent.observe(viewLifecycleOwner) {
            if (it){
                routeToHome()
            }
        }
    }


    private fun setupLottie(){
        binding.lavAnim.addAnimatorUpdateListener {
            val progress = it.animatedValue as Float
            // The Lottie value runs from 0 to 1 and the flag makes this fire once, e.g. frames at
            // 0.58 then 0.61 trigger only on 0.61.
            if (!progressComplete && progress >= completeThreshold){
                progressComplete = true
                // 事件监控
                AppCore.track.report("s_load_finish", (System.currentTimeMillis() - loadStartTime)/1000)
                checkLoadComplete()
            }
        }
        binding.lavAnim.addAnimatorListener(object : Animator.AnimatorListener{
            override fun onAnimationStart(p0: Animator) {
                // The root background is cleared only once the Lottie starts drawing.
                binding.clWelRoot.setBackgroundColor(Color.TRANSPARENT)
            }

            override fun onAnimationEnd(p0: Animator) {
            }

            override fun onAnimationCancel(p0: Animator) {
            }

            override fun onAnimationRepeat(p0: Animator) {
            }

        })
        binding.lavAnim.setAnimation(getLottieAssetPath())
    }

    private fun playLottie(){
        binding.lavAnim.playAnimation()
    }

    fun getLottieAssetPath():String = "lottie/auth_welcome/en.json"

    private fun checkLoadComplete(){
        // Callers reach this from the Lottie threshold, from the bar's end, and from the UMP
        // result once the bar has ended; it posts only when both flags are set.
        if (progressComplete && permissionHandled){
            homeEvent.postValue(true)
        }
    }

    private fun routeToHome(){
        val act = requireActivity()
        // The guide screen is shown only when the host is AuthSplashActivity, but loadAds runs
        // with jumpToHome either way.
        if (act is AuthSplashActivity){
            act.showGuideFragment()
        }
        val jumpToHome = 1
        umpUtilLazy.value.loadAds(jumpToHome)
    }

    private fun showUmpDialog(){
        // pauseAnim freezes the bar and stops onResume from resuming it. result marks the
        // permission as handled and checks completion directly only if the bar has already ended;
        // otherwise resumeOrRestartAnimation ends the bar or shortens it.
        umpUtil.startUmpFlow(this,
            pauseAnim = {
                animationActive = false
                progressAnimator?.pause()
            },
            result = { permissionResult ->
                permissionHandled = true
                if (endHandled.get()) {
                    checkLoadComplete()
                }
                if (permissionResult == Activity.RESULT_OK) {
                    val createAndShowDialog = -1
                    // Only an OK result loads ads with createAndShowDialog.
                    umpUtil.loadAds(createAndShowDialog)
                }
                progressAnimator?.resume()
                resumeOrRestartAnimation()
            }
        )
    }

    /**
     * Created on first use and shared by the UMP flow and routeToHome.
     */
    private val umpUtilLazy = lazy { UmpDialogShowUtil() }

    private val umpUtil: UmpDialogShowUtil get() = umpUtilLazy.value

    private fun startProgressAnimation(){
        startTime = System.currentTimeMillis()
        // Counts 0 to 100 linearly over 15 s, which is about one step every 150 ms.
        progressAnimator = ValueAnimator.ofInt(0,100).apply {
            duration = animationDuration
            interpolator = LinearInterpolator()
            addUpdateListener {
                val progress = it.animatedValue as Int
                updateProgress(progress)
            }
            addListener(object : Animator.AnimatorListener{
                override fun onAnimationStart(p0: Animator) {
                }

                override fun onAnimationEnd(p0: Animator) {
                    if (!endHandled.getAndSet(true)){
                        checkLoadComplete()
                    }
                }

                override fun onAnimationCancel(p0: Animator) {
                }

                override fun onAnimationRepeat(p0: Animator) {
                }

            })
            start()
        }
    }

    private fun updateProgress(progress: Int){
        val format = getString(R.string.stringValue)
        // For a progress of 42 this shows the string resource followed by "...42%".
        val progressText = format + "..." + progress + "%"
        binding.tvProgress.text = progressText
        binding.progressBar.progress = progress
    }

    private fun cancelAnimation(){
        progressAnimator?.let {
            // A paused bar is left alone, so ending it waits until it is resumed.
            if (it.isPaused)return
            // 立即设置到100%
            it.end()
            // 取消动画
            it.cancel()
            it.removeAllUpdateListeners()
            it.removeAllListeners()
            progressAnimator = null
        }
    }

    private fun stopAnimation(){
        progressAnimator?.let {
            // Listeners are removed before cancel, so cancelling in onDestroy never fires
            // onAnimationEnd or the completion check.
            it.removeAllUpdateListeners()
            it.removeAllListeners()
            it.cancel()
            progressAnimator = null
        }
    }

    /**
     * If at least minDuration has passed since the bar started, the bar is ended at once.
     * Otherwise its duration is cut to the time left, e.g. after 1000 ms elapsed the duration
     * becomes 1500 ms.
     */
    private fun resumeOrRestartAnimation(){
        // 1. 计算已经过去的时间
        val currentTime = abs(System.currentTimeMillis() - startTime)
        // 2. 如果时间已经超过阈值
        if (currentTime >= minDuration){
            // 超过最小持续时间，直接完成
            cancelAnimation()
        }else{
            progressAnimator?.let { animator ->
                if(animator.isPaused)return
                animator.pause()
                animator.duration = minDuration-currentTime // 剩余时长
                animator.resume()
            }
        }
    }

    private fun releaseAnimation(){
        // Any exception during Lottie cleanup is ignored.
        try {
            val anim = binding.lavAnim
            anim.removeAllUpdateListeners()
            anim.removeAllAnimatorListeners()
            anim.cancelAnimation()
        }catch (e: Exception){

        }
    }

    override fun onResume() {
        super.onResume()
        // Resumes only while animationActive is true; pauseAnim sets it false and this class never
        // sets it back to true.
        if (animationActive){
            progressAnimator?.resume()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        stopAnimation()
        releaseAnimation()
    }

    // 停止退出
    private fun dismissFragment(){
        // Removal is skipped once state is saved, because committing then would throw.
        if (parentFragmentManager.isStateSaved) return
        parentFragmentManager.beginTransaction().remove(this).commit()
    }

    private fun watchFragmentState(){
        FragmentWatcher.watch(this, object : FragmentWatcher.Callback{
            override fun onEvent(event: Int) {
                // Only event 1 is reported; all other events are ignored.
                if (event == 1){
                    AppCore.track.report("screenload_home")
                }
            }
        })
    }

}
