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
}
