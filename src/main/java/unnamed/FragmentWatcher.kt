package unnamed

import android.app.Activity
import android.app.Application
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

/**
 * Watches the system's Home and Recents keys (the close-system-dialogs broadcast) for a screen or for the whole
 * app: 1 is the Home key, 2 the Recents key. A screen's watch ends with the screen.
 */
object FragmentWatcher {
    const val HOME = 1
    const val RECENTS = 2

    interface Callback {
        fun onChanged(scene: Int) {}
        fun onEvent(event: Int) {}
    }

    interface Listener {
        fun onChanged(state: Int)
    }

    interface OnResultListener {
        fun onResult(state: Int)
    }

    @JvmStatic
    fun keyOf(intent: Intent?): Int = when (intent?.getStringExtra("reason")) {
        "homekey" -> HOME
        "recentapps" -> RECENTS
        else -> 0
    }

    @JvmStatic
    fun watch(fragment: Fragment, callback: Callback) {
        val context = fragment.context ?: return
        watch(context, fragment) { key ->
            callback.onChanged(key)
            callback.onEvent(key)
        }
    }

    @JvmStatic
    fun r(activity: Activity, listener: OnResultListener) {
        if (activity is LifecycleOwner) watch(activity, activity) { listener.onResult(it) }
    }

    @JvmStatic
    fun register(application: Application, listener: Listener, debounceThrottle: ClickThrottle) {
        register(application) { key -> if (debounceThrottle.canClick()) listener.onChanged(key) }
    }

    private fun watch(context: Context, owner: LifecycleOwner, onKey: (Int) -> Unit) {
        val appContext = context.applicationContext
        val receiver = register(appContext, onKey)
        owner.lifecycle.addObserver(object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                if (event == Lifecycle.Event.ON_DESTROY) {
                    source.lifecycle.removeObserver(this)
                    appContext.unregisterReceiver(receiver)
                }
            }
        })
    }

    private fun register(context: Context, onKey: (Int) -> Unit): BroadcastReceiver {
        val receiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                val key = keyOf(intent)
                if (key != 0) onKey(key)
            }
        }
        @Suppress("DEPRECATION")
        val filter = IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS)
        if (android.os.Build.VERSION.SDK_INT >= 33) {
            context.registerReceiver(receiver, filter, Context.RECEIVER_EXPORTED)
        } else {
            context.registerReceiver(receiver, filter)
        }
        return receiver
    }
}
