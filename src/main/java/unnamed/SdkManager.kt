package unnamed

import android.app.Activity
import android.content.Context
import com.p6phe.co2d3.App
import java.util.concurrent.CopyOnWriteArrayList

/** The ad stack's handle on the app: its context, the activity in front, and the ad events posted to it. */
object SdkManager {
    val instance: SdkManager get() = this

    private val events = CopyOnWriteArrayList<AdEvent>()

    val currentActivity: Activity?
        @JvmName("currentActivity") get() = ActivityStack.topActivity()

    @JvmStatic
    fun getCurrentActivity(): Activity? = ActivityStack.topActivity()

    @JvmStatic
    fun getAppContext(): Context = App.getAppContext()

    /** Posts an ad event (1: the consent dialog was accepted). */
    @JvmStatic
    fun addListener(event: AdEvent) {
        events.add(event)
    }

    @JvmStatic
    fun events(): List<AdEvent> = events.toList()

    /** This run of the app: an id made when the ad stack is first used. */
    @JvmStatic
    val sessionId: String = java.util.UUID.randomUUID().toString()

    /** The package that installed the app ("" when unknown). */
    @JvmStatic
    val sessionKey: String
        @JvmName("sessionKey") get() = getSessionKey()

    @JvmStatic
    fun getSessionKey(): String {
        val context = getAppContext()
        return runCatching {
            context.packageManager.getInstallSourceInfo(context.packageName).installingPackageName
        }.getOrNull().orEmpty()
    }

    /** The app's version code and name, which the ad reports carry as the SDK's. */
    @JvmStatic
    val sdkVersion: Long
        get() = getAppContext().let { it.packageManager.getPackageInfo(it.packageName, 0).longVersionCode }

    @JvmStatic
    val sdkName: String
        @JvmName("sdkName") get() = getSdkName()

    @JvmStatic
    fun getSdkName(): String =
        getAppContext().let { it.packageManager.getPackageInfo(it.packageName, 0).versionName }.orEmpty()
}
