/*
 * Turns Android activity lifecycle callbacks into a cold coroutine Flow of LifecycleEvent values.
 * Each collection registers its own ActivityLifecycleCallbacks on the Application and unregisters
 * it when collection ends. Every event holds the activity only through a WeakReference, so an
 * event kept by a collector does not keep a finished activity alive.
 */
package com.unity3d.ads.core.domain

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import java.lang.ref.WeakReference
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.launch

class AndroidGetLifecycleFlow(private val applicationContext: Context) {

    @OptIn(ExperimentalCoroutinesApi::class)
    operator fun invoke(): Flow<LifecycleEvent> {
        // This throws IllegalArgumentException when invoke is called, before any flow exists, and
        // the later casts to Application rely on it.
        require(applicationContext is Application) { "Application context is required" }

        return channelFlow {
            val listener = object : Application.ActivityLifecycleCallbacks {
                override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
                    // The callback cannot suspend, so each send runs in its own child coroutine,
                    // and the callback does not block while send waits for the collector.
                    launch {
                        send(LifecycleEvent.Created(WeakReference(activity), savedInstanceState))
                    }
                }

                override fun onActivityStarted(activity: Activity) {
                    launch {
                        send(LifecycleEvent.Started(WeakReference(activity)))
                    }
                }

                override fun onActivityResumed(activity: Activity) {
                    launch {
                        send(LifecycleEvent.Resumed(WeakReference(activity)))
                    }
                }

                override fun onActivityPaused(activity: Activity) {
                    launch {
                        send(LifecycleEvent.Paused(WeakReference(activity)))
                    }
                }

                override fun onActivityStopped(activity: Activity) {
                    launch {
                        send(LifecycleEvent.Stopped(WeakReference(activity)))
                    }
                }

                override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
                    launch {
                        send(LifecycleEvent.SaveInstanceState(WeakReference(activity), outState))
                    }
                }

                override fun onActivityDestroyed(activity: Activity) {
                    launch {
                        send(LifecycleEvent.Destroyed(WeakReference(activity)))
                    }
                }
            }

            (applicationContext as Application).registerActivityLifecycleCallbacks(listener)
            // This keeps the producer suspended, and the listener registered, until the collector
            // cancels or completes; the block then unregisters it so the Application no longer
            // holds the listener.
            awaitClose {
                (applicationContext as Application).unregisterActivityLifecycleCallbacks(listener)
            }
        }
    }
}
