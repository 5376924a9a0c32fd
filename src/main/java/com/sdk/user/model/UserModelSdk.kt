/*
 * A singleton facade that, on the first init call, builds three collaborators from the app
 * context: a UserModel for activation state, a UserDatabase for ad display and fill records, and a
 * UserInfoManager for user labels. Most getters forward to one of these and fall back to zero, an
 * empty string, an empty list or DeviceLevel.Low before init. recordDisplay and recordFill write
 * on an IO coroutine, then switch to Main to log and notify registered listeners. The setters
 * write straight to UserDataCenter.INSTANCE whether or not init has run.
 */
package com.sdk.user.model

import android.content.Context
import com.sdk.user.model.bean.AdType
import com.sdk.user.model.bean.Constant
import com.sdk.user.model.bean.UserInfo
import com.sdk.user.model.internal.label.DeviceLevel
import com.sdk.user.model.internal.label.data.UserDataCenter
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.AppLogger

object UserModelSdk {

    /**
     * These three stay null until the first init call assigns them, and nothing shown resets them.
     */
    private var displayStore: UserDatabase? = null
    private var activation: UserModel? = null
    private var userLabels: UserInfoManager? = null
    /**
     * addListener skips a listener already in the list, so each listener is called once per
     * record.
     */
    private val listeners: MutableList<UserModelListener> = mutableListOf()
    /**
     * Set before the collaborators are built; recordDisplay, recordFill and getMaxFirstFill return
     * early while it is false.
     */
    private val initialized = AtomicBoolean(false)
    /**
     * With SupervisorJob, one failed insert coroutine does not cancel the other inserts launched
     * on this scope.
     */
    private val scope by lazy { CoroutineScope(Dispatchers.Default + SupervisorJob()) }

    @JvmStatic
    fun activate() {
        activation?.flush()
    }

    @JvmStatic
    fun addListener(listener: UserModelListener) {
        if (!listeners.contains(listener)) listeners.add(listener)
    }

    @JvmStatic
    fun getActivateAdsVersion() = activation?.getRetryCount() ?: 0

    @JvmStatic
    fun getActivateAdsVersionName() = activation?.getDeviceId().orEmpty()

    @JvmStatic
    fun getActivateAppVersion() = activation?.getPlatform() ?: 0

    @JvmStatic
    fun getActivateAppVersionName() = activation?.getSessionId().orEmpty()

    @JvmStatic
    fun getActivateBasementVersion() = activation?.getVersionCode() ?: 0

    @JvmStatic
    fun getActivateBasementVersionName() = activation?.getLocale().orEmpty()

    @JvmStatic
    fun getActivateTime() = activation?.getTimestamp() ?: 0L

    @JvmStatic
    fun getActivateVersion() = activation?.getBatchSize() ?: 0

    @JvmStatic
    fun getActivateVersionName() = activation?.getRegion().orEmpty()

    /**
     * Before init, every device is reported as Low.
     */
    @JvmStatic
    fun getDeviceLevel() = userLabels?.deviceLevel ?: DeviceLevel.Low

    @JvmStatic
    fun getDisplayCount(start: Long, end: Long, vararg tag: String) =
        displayStore?.deleteDisplays(start, end, *tag) ?: 0

    @JvmStatic
    fun getDisplayRecords(start: Long, end: Long, vararg tag: String): List<AdDisplay> {
        return displayStore?.queryDisplays(start, end, *tag) ?: listOf()
    }

    @JvmStatic
    fun getDisplayRevenue(start: Long, end: Long, vararg tag: String) =
        displayStore?.sumRevenue(start, end, *tag) ?: 0.0

    @JvmStatic
    fun getMaxFirstFill(type: AdType): AdFill? {
        if (!initialized.get()) return null
        return displayStore!!.findFill(type, NetworkDefaults.Max)
    }

    @JvmStatic
    fun getNewDisplayRecord(start: Long, end: Long): AdDisplay? {
        return displayStore?.findDisplay(start, end)
    }

    @JvmStatic
    fun getUser(): UserInfo {
        // Before init, a placeholder user ("unknown", -1.0, -1.0) is returned and a warning is
        // logged on every call.
        return userLabels?.userInfo ?: UserInfo("unknown", -1.0, -1.0).apply {
            ErrorLogger.warn("getUser", "must call init in first")
        }
    }

    @JvmStatic
    fun getUser(listener: UserListener) {
        // Before init, the listener is still called once, synchronously, with the same placeholder
        // user.
        userLabels?.subscribe(listener) ?: run {
            ErrorLogger.warn("getUser", "must call init in first")
            listener.onChanged(UserInfo("unknown", -1.0, -1.0))
        }
    }

    @JvmStatic
    fun getVersionCode() = 10300

    @JvmStatic
    fun getVersionName() = "1.3.0-beta"

    @JvmStatic
    fun init(app: Context, initConfig: InitConfig) {
        // Debug mode only turns logging on here; setDebug is the way to turn ErrorLogger off
        // again.
        if (initConfig.debug) {
            ErrorLogger.setEnabled(true)
            AppLogger.setEnabled(true)
        }
        // compareAndSet builds the collaborators only once, so later init calls reuse them and
        // ignore the new Context.
        if (initialized.compareAndSet(false, true)) {
            //管理数据的模块，初始化管理
            UserDataCenter.setPackageName(app.packageName)
            activation = UserModel(app)
            displayStore = UserDatabase(app)
            //初始化标签管理模块
            userLabels = UserInfoManager(app)
        }
        // Runs on every init call, including repeated ones, with that call's config.
        applyVersions(initConfig)
    }

    private fun applyVersions(initConfig: InitConfig) {
        activation!!.apply {
            //只在未设置时写入版本号和版本名
            if (getCurrentBaseCode() == 0) setCurrentBaseCode(initConfig.basementVersion)
            if (getCurrentBaseName().isEmpty()) setCurrentBaseName(initConfig.basementVersionName)
            if (getCurrentAdsCode() == 0) setCurrentAdsCode(initConfig.adsVersion)
            if (getCurrentAdsName().isEmpty()) setCurrentAdsName(initConfig.adsVersionName)
            // Unlike the guarded setters above, this writes the ads code and name on every init
            // call.
            saveAdsInfo(initConfig.adsVersion, initConfig.adsVersionName)
        }
    }

    @JvmStatic
    fun isActivate() = activation?.isEnabled() ?: false

    @JvmStatic
    fun observeUserLabel(listener: UserListener) {
        // Logs the warning under the tag "getUser" even though the call is observeUserLabel.
        userLabels?.addChangeListener(listener) ?: ErrorLogger.warn("getUser", "must call init in first")
    }

    @JvmStatic
    fun recordDisplay(display: AdDisplay) {
        if (!initialized.get()) return
        val model = activation!!
        // When not activated, the display is not stored, but listeners are still notified right
        // away on the caller's thread.
        if (!model.isEnabled()) {
            ErrorLogger.warn(
                "insert",
                "failed when not activated:type=${display.type},mediationName=${display.mediationName},mediation=${display.mediation},networkName=${display.networkName},network=${display.network},revenue=${display.revenue}${display.id},time=${display.timestamp},placement=${display.placement}"
            )
            listeners.forEach { it.onAdDisplayRecord(display) }
            return
        }
        val ts = System.currentTimeMillis()
        // Both buckets are taken from the time of this call, not the time of the insert, and
        // shifted by one. For example, a remaining time of 0 hours gives hour 1.
        val hour = model.getRemainingTime(ts, TimeUnit.HOURS) + 1
        val day = model.getRemainingTime(ts, TimeUnit.DAYS) + 1
        val record = AdDisplayState(display, hour, day)
        // Listeners here run on Main, while the not-activated path above calls them on the
        // caller's thread.
        scope.launch(Dispatchers.IO) {
            val id = displayStore!!.insertDisplay(record)
            withContext(Dispatchers.Main) {
                if (id) {
                    ErrorLogger.debugTagged(
                        "insert display",
                        "successful:type=${display.type},mediationName=${display.mediationName},mediation=${display.mediation},networkName=${display.networkName},network=${display.network},revenue=${display.revenue}${display.id},time=${display.timestamp},placement=${display.placement},day=$day,hour=$hour"
                    )
                } else {
                    ErrorLogger.errorTagged("insert display", "failed")
                }
                // Listeners are notified whether the insert succeeded or failed.
                listeners.forEach {
                    it.onAdDisplayRecord(display)
                }
            }
        }
    }

    @JvmStatic
    fun recordFill(fill: AdFill) {
        if (!initialized.get()) return
        if (fill.isRecordable()) {
            val wrapper = AdFillWrapper(fill)
            scope.launch(Dispatchers.IO) {
                val id = displayStore!!.insertFill(wrapper)
                withContext(Dispatchers.Main) {
                    if (id) {
                        ErrorLogger.debugTagged("insert fill", "successful. $fill")
                    } else {
                        ErrorLogger.warn("insert fill", "failed")
                    }
                    listeners.forEach {
                        it.onAdFillRecord(fill)
                    }
                }
            }
        } else {
            // An unsupported fill is neither stored nor passed to listeners.
            ErrorLogger.warn("insert", "un support to record fill. $fill")
        }
    }

    @JvmStatic
    fun setAppId(id: String?) {
        // A null or empty id is ignored, so the value already stored is kept.
        if (!id.isNullOrEmpty()) {
            UserDataCenter.INSTANCE.setUserId(id)
        }
    }

    @JvmStatic
    fun setChannel(campaign: String?, adset: String?) {
        // Nulls become empty strings, so this call always overwrites both stored values.
        UserDataCenter.INSTANCE.setAppCredentials(campaign.orEmpty(), adset.orEmpty())
    }

    @JvmStatic
    fun setDebug(enabled: Boolean) {
        ErrorLogger.setEnabled(enabled)
    }

    @JvmStatic
    fun setGoogleId(id: String?) {
        if (!id.isNullOrEmpty()) {
            UserDataCenter.INSTANCE.setDeviceId(id)
        }
    }

    @JvmStatic
    fun setHost(source: String?) {
        if (!source.isNullOrEmpty()) {
            UserDataCenter.INSTANCE.setChannel(source)
        }
    }

    @JvmStatic
    fun setUserActivateTime(timestamp: Long) {
        UserDataCenter.INSTANCE.setActivateTime(timestamp)
    }

    private fun AdFill.isRecordable(): Boolean {
        // A fill is recorded only when all three checks pass. For example, a Max fill with revenue
        // 0.0 is rejected.
        return Constant.ActivateVersionChecker.INSTANCE.isSupported() &&
                platformId == NetworkDefaults.Max.id && revenue > 0
    }
}
