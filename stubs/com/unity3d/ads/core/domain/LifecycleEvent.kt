package com.unity3d.ads.core.domain

import android.app.Activity
import android.os.Bundle
import java.lang.ref.WeakReference

/** Stand-in for the Unity Ads SDK's activity lifecycle event (its SDK is not on Maven Central): one per callback. */
sealed class LifecycleEvent {
    class Created(val activity: WeakReference<Activity>, val savedInstanceState: Bundle?) : LifecycleEvent()
    class Started(val activity: WeakReference<Activity>) : LifecycleEvent()
    class Resumed(val activity: WeakReference<Activity>) : LifecycleEvent()
    class Paused(val activity: WeakReference<Activity>) : LifecycleEvent()
    class Stopped(val activity: WeakReference<Activity>) : LifecycleEvent()
    class SaveInstanceState(val activity: WeakReference<Activity>, val outState: Bundle) : LifecycleEvent()
    class Destroyed(val activity: WeakReference<Activity>) : LifecycleEvent()
}
