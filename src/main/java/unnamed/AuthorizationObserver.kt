/*
 * Drives a host activity's startup flow and records a capped set of tracking events about it. The
 * constructor registers the object as a lifecycle observer, and the host must also forward
 * onCreate, onResume, page and visibility changes to the matching methods here. onCreate posts a
 * main-looper message that runs doOnCreate 100 ms later with a weakly held activity. doOnCreate
 * does ad and consent setup, sets isTriggerDoOnCreate, and then opens either the core page or the
 * permission guide page. Several handlers do nothing until that flag is set. The tracking fields
 * are shared by four track methods, and ON_DESTROY removes the observer, clears pending messages
 * and sends the last event.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.os.PersistableBundle
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import norsavia.AuthSplashActivity
import java.lang.ref.WeakReference
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The class declares no abstract member; doOnCreate is its only open method. Passing the lifecycle
 * only covers pause and destroy, so every other callback must be forwarded by the host.
 */
abstract class AuthorizationObserver(lifecycle: Lifecycle) : LifecycleEventObserver {
    /**
     * Milliseconds between onCreate and the delayed doOnCreate.
     */
    @Suppress("PrivatePropertyName")
    private val DELAY_ON_CREATE = 100L

    @Suppress("PrivatePropertyName")
    private val WHAT_DELAY_ON_CREATE = 1

    /**
     * Set to false in onCreate and to true in doOnCreate. The drawer, feedback and resume handlers
     * skip their work while it is false.
     */
    private var isTriggerDoOnCreate = false
    /**
     * Lazy, so the preferences are first opened by trackOnCreate, the first place that reads them.
     */
    private val mSPUtils by lazy { Preferences2.getInstance("aut_prog") }

    private var mTrackTime = System.currentTimeMillis()
    private var mCurTrackTimes: Int = 0

    @Suppress("PrivatePropertyName")
    private val TRACK_COUNT = 3
    /**
     * True only after trackOnCreate has counted a run under the cap. The other track methods
     * return early otherwise, so one run's events share the same time and count.
     */
    private var mIsCanTrack = false
    /**
     * Base extras set by trackOnCreate and copied into every later event, so each one carries
     * is_un_recreate.
     */
    private var mExtList: List<Pair<String, Any>> = mutableListOf()

    init {
        lifecycle.addObserver(this)
        log("init") { it.append("add LifecycleEventObserver") }
    }

    /**
     * Uses the main looper, so doOnCreate runs on the UI thread. The weak reference keeps a
     * pending message from holding the activity. If the activity is collected, get() returns null
     * and the message does nothing.
     */
    private val mHandler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            if (msg.what == WHAT_DELAY_ON_CREATE) {
                val activity = (msg.obj as WeakReference<*>).get()
                if (activity is Activity) {
                    doOnCreate(activity)
                }
            }
        }
    }

    /**
     * Logs only once in total, with value 1 when home permission is held and 2 otherwise. It then
     * sets the checked flag so later calls skip.
     */
    private fun checkDefaultHome(context: Context) {
        if (!ClockSource.isDefaultHomeChecked()) {
            if (AppPolicy.hasHomePermission(context)) {
                AppCore.instance.track.logEvent(
                    "check_default_home",
                    1,
                    label = null,
                    value1 = null,
                    value2 = null,
                    trackInfo = null
                )
            } else {
                AppCore.instance.track.logEvent(
                    "check_default_home",
                    2,
                    label = null,
                    value1 = null,
                    value2 = null,
                    trackInfo = null
                )
            }
            ClockSource.setDefaultHomeChecked(true)
        }
    }

    /**
     * Pause cancels any pending news-guide job so the guide is not shown after the activity leaves
     * the foreground. Destroy detaches the observer and clears queued messages so doOnCreate
     * cannot run for a dead activity.
     */
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_PAUSE -> {
                showGuideJob?.cancel(CancellationException())
            }

            Lifecycle.Event.ON_DESTROY -> {
                log("onDestroy") { it.append("onDestroy: $source") }
                source.lifecycle.removeObserver(this)
                removeAllMessage()
                trackOnDestroy()
            }

            else -> {

            }
        }
    }

    /**
     * Suppose two onCreate calls come 50 ms apart. The second call removes the first message, so
     * only one doOnCreate runs, about 100 ms after the second call and with the newer activity. A
     * null savedInstanceState is passed to tracking as a fresh start.
     */
    fun onCreate(activity: Activity, savedInstanceState: Bundle?) {
        ActivityStackCleaner.killOtherActivities(activity)
        isTriggerDoOnCreate = false
        log("onCreate") { it.append("onCreate: $activity $savedInstanceState") }
        trackOnCreate(savedInstanceState == null)
        mHandler.removeMessages(WHAT_DELAY_ON_CREATE)
        val msg = mHandler.obtainMessage(
            WHAT_DELAY_ON_CREATE,
            WeakReference(activity)
        )
        mHandler.sendMessageDelayed(msg, DELAY_ON_CREATE)

    }

    private fun isDefaultHome(context: Context): Boolean {
        return AppCore.instance.launcher.isDefaultHome(context)
    }

    /**
     * The ad and consent steps run even when the activity is finishing; only navigation checks
     * liveness. Tracking runs before navigation because either page method may finish the
     * activity. An override that skips this body leaves the gated handlers inactive.
     */
    open fun doOnCreate(activity: Activity) {
        ConsentManager.instance.initialize()
        checkDefaultHome(activity)
        AdManager.releaseFirst()
        AdManager.releaseSecond()
        AdManager.prepare()
        AdManager.destroyDrawerNativeAd()
        isTriggerDoOnCreate = true

        val isAcAlive = isActivityAlive(activity)
        log("doOnCreate") { it.append("doOnCreate: $activity isAcAlive=$isAcAlive") }
        trackDoOnCreate(activity)
        if (isAcAlive) {
            if (AuthPreferences.isWelcomed()) {
                showCorePage(activity)
            } else {
                showDefaultHomePermissionGuidePage(activity)
            }
        }
    }

    fun isActivityAlive(activity: Activity?): Boolean {
        return activity != null && !activity.isFinishing && !activity.isDestroyed
    }

    /**
     * Only page 0 requests the news guide.
     */
    fun onPageChange(activity: Activity, page: Int) {
        if (page == 0) {
            showNewsGuide(activity)
        }
    }

    /**
     * When the drawer becomes visible, an interstitial load is requested. If one is already
     * loaded, every tracked activity whose class name lacks "TorritorLauncher" is finished before
     * the show call. When the show callback reports false, the guide is shown. When the drawer is
     * hidden, the news guide is requested.
     */
    fun onAppDrawerVisibleChange(activity: Activity, visible: Boolean) {
        if (isTriggerDoOnCreate) {
            if (!visible) {
                showNewsGuide(activity)
            }
            if (visible) {
                AdManager.getInterstitialAd().load("fl_drawer")
                if (AdManager.getInterstitialAd().isLoaded()) {
                    log { it.append("所有activity:${ActivityStack.getActivityList()}") }
                    val activities = ActivityStack.getActivityList()
                    activities.forEach {
                        if (it != null && !it.javaClass.name.contains("TorritorLauncher")) {
                            log { logStrBuilder ->
                                logStrBuilder.append("关闭activity：${it.javaClass.simpleName},任务栈id:${it.taskId}")
                            }
                            it.finish()
                        }

                    }
                }
                AdManager.getInterstitialAd().show(
                    "full_app_drawer",
                    "fl_drawer"
                ) {
                    if (!it) {
                        GuideManager.showGuide()
                    }
                }
            } else {
                AdManager.destroyDrawerNativeIfDue()
            }
        }
    }

    /**
     * Hiding feedback requests the news guide, and showing it hides the guide.
     */
    fun onFeedbackVisibleChange(activity: Activity, visible: Boolean) {
        if (isTriggerDoOnCreate) {
            if (!visible) {
                showNewsGuide(activity)
            } else {
                GuideManager.hideGuide()
                resetGuideState()
            }
        }
    }

    /**
     * Logs only when the stored flag says granted and the live check says not granted, then stores
     * the live value. For example, with the stored value true and the live value false, the event
     * fires and false is stored, so the next call with the same state logs nothing.
     */
    fun hspermi_change(context: Context) {
        val hasPermission = AppPolicy.hasHomePermission(context)
        if (!hasPermission && ClockSource.isHomePermissionGranted()) {
            AppCore.instance.track.logEvent(
                "hspermi_change",
                AppCore.getCycleIndex(),
                label = null,
                value1 = null,
                value2 = null,
                trackInfo = null
            )
        }
        if (ClockSource.isHomePermissionGranted() != hasPermission) {
            ClockSource.setHomePermissionGranted(hasPermission)
        }

    }

    /**
     * The permission sync and interstitial teardown run on every resume. The rest waits until
     * doOnCreate has run.
     */
    fun onResume(activity: Activity) {
        log("onResume") { it.append("onResume: $activity") }
        hspermi_change(activity)
        AdManager.destroyInterstitialAd()
        if (isTriggerDoOnCreate) {
            ForceDestroyTrigger.dispatchForceDestroy()
            AdManager.releaseSecond()
            GuideManager.refresh()
            ActivityStackCleaner.killOnResume(activity)
        }
    }

    fun recreate(activity: Activity) {
        log("recreate") { it.append("recreate: $activity") }
        trackRecreate(activity)
    }

    fun onRestoreInstanceState(
        activity: Activity,
        savedInstanceState: Bundle?,
        persistentState: PersistableBundle?
    ) {
        log("onRestoreInstanceState") { it.append("onRestoreInstanceState: $activity") }

    }

    fun onSaveInstanceState(
        activity: Activity,
        outState: Bundle,
        outPersistentState: PersistableBundle
    ) {
        log("onSaveInstanceState") { it.append("onSaveInstanceState: $activity") }
    }

    @Suppress("MemberVisibilityCanBePrivate")
    fun removeAllMessage() {
        try {
            mHandler.removeCallbacksAndMessages(null)
        } catch (e: Exception) {
        }
    }

    fun resetGuideState() {
    }

    private var showGuideJob: Job? = null

    /**
     * Returns early when the guide is finished or the app is already the default home. Each call
     * cancels the previous job, so only the latest request can show the guide. Only a
     * FragmentActivity has a lifecycleScope, so other activities get no guide.
     */
    fun showNewsGuide(activity: Activity) {
        val isFinishedGuide = NewsGuideManager.isFinished()
        if (isFinishedGuide) {
            log("showNewsGuide") { it.append("新手引导已经完成了，不需要再展示") }
            return
        }

        log("showNewsGuide") { it.append("showNewsGuide") }

        if (isDefaultHome(activity)) {
            return
        }

        showGuideJob?.cancel(CancellationException())
        if (activity is FragmentActivity) {
            showGuideJob = activity.lifecycleScope.launch(Dispatchers.IO) {
                //延迟一秒再执行操作
                delay(1000)
                // After the one-second wait, the guide is shown on the main thread only if the
                // activity is still valid and resumed. This covers a pause that landed during the
                // delay.
                withContext(Dispatchers.Main) {
                    if (ActivityStack.isValid(activity) && activity.lifecycle.currentState.isAtLeast(
                            Lifecycle.State.RESUMED
                        )
                    ) {
                        NewsGuideManager.show()
                    }
                }
            }
        }
    }

    /**
     * 显示首页
     */
    fun showCorePage(activity: Activity) {
        log("showCorePage") { it.append("showCorePage") }
        // With home permission, the guard page is started until it is handled. Any result other
        // than 1 marks it complete, so a result of 1 retries on the next launch. Without
        // permission, a request code of 1 is forwarded to coreModule instead.
        if (AppPolicy.hasHomePermission(activity)) {
            val handleGuardComplete = AuthPreferences.isHandleGuardComplete()
            if (!handleGuardComplete) {
                val result = AppCore.instance.launcher.startGuardPage(activity, 1, Intent())
                if (result != 1) {
                    AuthPreferences.setHandleGuardComplete(true)
                }
            }
        } else {
            AppCore.instance.coreModule.onActivityResult(activity, 1, Intent())
        }
        // If the app is already the default home, this activity is no longer needed.
        if (isDefaultHome(activity)) {
            activity.finish()
        }
    }

    fun showDefaultHomePermissionGuidePage(activity: Activity) {
        log("showDefaultHomePermissionGuidePage") { it.append("showDefaultHomePermissionGuidePage") }
        AuthSplashActivity.start(activity)
        // Finishing after start removes this activity from the stack so that only the guide page
        // remains.
        activity.finish()
    }

    /**
     * The count is stored per onCreate call. For example, with a stored count of 2 the counter
     * becomes 3, 3 is stored and the event is sent. With a stored count of 3, the method returns
     * with tracking off. mTrackTime is reset on every call, even when capped.
     */
    private fun trackOnCreate(isUnRecreate: Boolean) {
        mTrackTime = System.currentTimeMillis()
        mIsCanTrack = false
        val trackTimes = mSPUtils.getInt("track_count", 0)
        if (trackTimes >= TRACK_COUNT) {
            log("track1") { it.append("auth_track_on_create 的打点次数已超过，不需要再打点") }
            return
        }
        mCurTrackTimes = trackTimes + 1
        mSPUtils.putInt("track_count", mCurTrackTimes)
        mIsCanTrack = true
        mExtList = mutableListOf<Pair<String, Any>>(
            "is_un_recreate" to isUnRecreate
        )
        EventTracker2.track(
            AppCore.instance.track,
            "auth_track_on_create",
            mTrackTime,
            mCurTrackTimes,
            extList = mExtList
        )
        logTrackEvent("track1", "auth_track_on_create", mExtList)
    }

    @Suppress("LocalVariableName")
    private fun trackDoOnCreate(activity: Activity) {
        if (!mIsCanTrack) {
            return
        }
        val extList = mutableListOf<Pair<String, Any>>()
        extList.addAll(mExtList)
        extList.add("is_alive" to isActivityAlive(activity))
        EventTracker2.track(
            AppCore.instance.track,
            "auth_track_do_on_create",
            mTrackTime,
            mCurTrackTimes,
            extList = extList
        )
        logTrackEvent("track2", "auth_track_do_on_create", extList)
    }

    /**
     * Sends the base extras only, and only for a run that trackOnCreate counted.
     */
    private fun trackRecreate(activity: Activity) {
        if (!mIsCanTrack) {
            return
        }
        val extList = mutableListOf<Pair<String, Any>>()
        extList.addAll(mExtList)
        EventTracker2.track(
            AppCore.instance.track,
            "auth_track_re_create",
            mTrackTime,
            mCurTrackTimes,
            extList = extList
        )
        logTrackEvent("track3", "auth_track_re_create", extList)
    }

    /**
     * Called on ON_DESTROY and sends the last event of the counted run.
     */
    private fun trackOnDestroy() {
        if (!mIsCanTrack) {
            return
        }
        val extList = mutableListOf<Pair<String, Any>>()
        extList.addAll(mExtList)
        EventTracker2.track(
            AppCore.instance.track,
            "auth_track_on_destroy",
            mTrackTime,
            mCurTrackTimes,
            extList = extList
        )
        logTrackEvent("track4", "auth_track_on_destroy", extList)
    }

    /**
     * Writes the time, the count and one line per extra pair under the given label.
     */
    private fun logTrackEvent(label: String?, eventName: String, list: List<Pair<String, Any>>) {
        log(label) {
            it.append("$eventName: \n")
            it.append("trackTime = $mTrackTime \n")
            it.append("times = $mCurTrackTimes \n")
            for (item in list) {
                it.append("${item.first} = ${item.second} \n")
            }
        }
    }

    /**
     * showLog is JvmStatic so Java callers can reach it without the companion.
     */
    companion object {
        @JvmStatic
        fun showLog(text: String?, callback: (StringBuilder) -> Unit) {
            log(text, callback)

        }

        private const val TAG = "authorization_process"

        /**
         * Every line goes to ReportLogger under one TAG. A non-empty label is prefixed in brackets
         * before the callback appends its text.
         */
        fun log(text: String? = null, callback: (StringBuilder) -> Unit) {
            ReportLogger.d(TAG) {
                if (!text.isNullOrEmpty()) {
                    it.append("【$text】")
                }
                callback(it)
            }
        }
    }

}
