/*
 * Watches whether the app is the default home screen. requestSettings records a scene, starts a
 * polling coroutine on the fragment's lifecycleScope, and opens the system home-settings screen
 * through a launcher registered at construction. When polling sees the check pass, it saves a
 * preference flag, reports a tracking event for a known scene, runs callback on the IO dispatcher
 * and stops. When the settings screen returns, checkDefaultHome posts true to homeSettingState if
 * the app still is not the default. On ON_DESTROY the guard cancels polling, unregisters the
 * launcher and clears its references.
 */
package unnamed

import android.content.Intent
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import java.lang.ref.WeakReference
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.Job
import kotlinx.coroutines.isActive

class DefaultHomeGuard(fragment: androidx.fragment.app.Fragment) : LifecycleEventObserver {

    // 内部回调类
    private inner class ResultCallback : ActivityResultCallback<ActivityResult> {
        /**
         * This runs whenever the settings screen returns, whatever the result code. The result is
         * only logged, and the decision comes from querying the default-home state again.
         */
        override fun onActivityResult(result: ActivityResult) {
            LogUtil.log(
                "onActivityResult",
            ) {
                append("result = $result\n")
                append("resultCode = ${result.resultCode}\n")
                append("data = ${result.data}\n")
            }
            checkDefaultHome()
        }
    }

    // 持有弱引用
    private var fragmentRef: WeakReference<androidx.fragment.app.Fragment>? =
        WeakReference(fragment)
    private var activityRef: WeakReference<androidx.fragment.app.FragmentActivity>? = null

    // 轮询任务
    private var pollJob: Job? = null

    // 当前发起设置的场景
    private val scene = AtomicReference("")
    private val launcher: ActivityResultLauncher<Intent>
    /**
     * This is declared before the init block, so it is already built when init passes it to
     * registerForActivityResult.
     */
    private val resultCallback = ResultCallback()

    // 设置为默认桌面后调用的回调
    var callback: (() -> Unit)? = null

    init {
        fragment.lifecycle.addObserver(this)
        // The launcher is unregistered in release, so launching after ON_DESTROY is not expected.
        launcher = fragment.registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            resultCallback
        )
    }

    /**
     * This is only ever set to true, so observers get a signal to prompt again and never see a
     * false reset.
     */
    private val needsSettingLiveData = MutableLiveData<Boolean>()
    val homeSettingState: LiveData<Boolean> = needsSettingLiveData


    // 获取可用的上下文
    private fun resolveContext(): android.content.Context? {
        // It prefers activityRef and then the fragment's context. It returns null once release has
        // cleared both references, and that null ends the polling loop.
        return activityRef?.get() ?: fragmentRef?.get()?.requireContext()
    }

    // 取消轮询、注销启动器并释放引用
    private fun release() {
        // pollJob is nulled here, but the references are cleared right after, so a later
        // startPolling call still returns early.
        pollJob?.let {
            it.cancel()
            pollJob = null
        }
        launcher.unregister()
        fragmentRef?.clear()
        fragmentRef = null
        activityRef?.clear()
        activityRef = null
    }

    fun checkDefaultHome() {
        LogUtil.log(
            "校验是否没有设置默认桌面"
        ) {
            append("${AppPolicy.isDefaultHome(AppCore.instance.application)}")
        }
        if (!AppPolicy.isDefaultHome(AppCore.instance.application)) {
            // setValue needs the main thread, which is where activity results are delivered.
            needsSettingLiveData.setValue(true)
        }
    }

    /**
     * 创建启动系统设置页面的intent
     *
     * @return 启动默认桌面设置的intent
     */
    fun createHomeSettingsIntent(): Intent {
        return Intent("android.settings.HOME_SETTINGS")
    }


    /**
     * The scene is stored before polling starts so that the loop reads the right value on success.
     * Polling starts before launch so it runs while the settings screen covers the app.
     */
    fun requestSettings(scene: String) {
        this.scene.set(scene)
        startPolling()
        launcher.launch(createHomeSettingsIntent())
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_DESTROY -> release()
            else -> Unit
        }
    }

    /**
     * pollJob is only cleared in release. After a loop ends, later calls return here without
     * polling again.
     */
    fun startPolling() {
        if (pollJob != null) return
        val lifecycleScope =
            fragmentRef?.get()?.lifecycleScope ?: activityRef?.get()?.lifecycleScope ?: return
        LogUtil.log(
            ""
        ) {
            append("开启授权状态轮询")
        }
        // 每300毫秒查询一次是否已设置为默认桌面
        pollJob = CoroutineLauncher.launch(lifecycleScope, CoroutineDispatchers.getMain()) {
            // The delay comes first, so the first check is made 300 ms after start. The loop ends
            // on cancellation, on a null context, or after the first success.
            while (isActive) {
                DelayHelper.delay(300L)
                val context = resolveContext() ?: return@launch
                val granted = AppPolicy.isDefaultHome(context)

                if (granted) {
                    // The flag is saved before tracking and before the callback runs.
                    AuthPreferences.setTriggerDefaultHomeGuard(true)
                    LogUtil.log(
                        ""
                    ) {
                        append("已经设置为默认桌面")
                    }
                    val currentScene = scene.get()
                    when (currentScene) {
                        "continue_btn" -> AppCore.instance.track.reportEvent("su_hspermi_set")
                        "default_home_not_arrow_dialog_btn " -> AppCore.instance.track.reportEvent("")
                    }
                    // 切换调度器执行回调
                    CoroutineLauncher.withContext(CoroutineDispatchers.getIo()) {
                        // callback runs on the IO dispatcher, so any view work inside it must
                        // switch back to main.
                        callback?.invoke()
                    }
                    break
                }
            }
        }
    }
}
