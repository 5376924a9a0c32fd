/*
 * Wraps a BroadcastReceiver whose filter and callback are set through chained calls, and registers
 * it as non-exported at most once until it is unregistered. Call configureFilter before register
 * or a bind method, because the filter is read only when the receiver registers. bindActivity and
 * bindFragment also observe the owner's lifecycle, so ON_DESTROY unregisters the receiver with the
 * activity or the fragment's context.
 */
package com.lorrotra.receivers.util

import android.app.Activity
import android.app.Application
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

internal class ReceiverTs : BroadcastReceiver(), LifecycleEventObserver {
    private val filter = IntentFilter()
    private var callback: ((context: Context, intent: Intent) -> Unit)? = null
    /**
     * Guards against double registration: only register sets it to true, and only unregister
     * clears it.
     */
    private var registered = false

    private fun isRegistered(): Boolean = registered

    fun register(application: Application): ReceiverTs = apply {
        val context: Context = application
        register(context)
    }

    fun bindFragment(fragment: Fragment): ReceiverTs = apply {
        fragment.lifecycle.addObserver(this)
        register(fragment.requireContext())
    }

    fun bindActivity(activity: FragmentActivity): ReceiverTs = apply {
        activity.lifecycle.addObserver(this)
        register(activity)
    }

    /**
     * Drops the callback first, so the callback is cleared even when the receiver was never
     * registered and the method returns early.
     */
    fun unregister(context: Context) {
        callback = null
        if (!registered) return
        context.unregisterReceiver(this)
        registered = false
    }

    fun setCallback(callback: (context: Context, intent: Intent) -> Unit): ReceiverTs =
        apply { this.callback = callback }

    fun configureFilter(filter: IntentFilter.() -> Unit): ReceiverTs =
        apply { this.filter.apply(filter) }

    override fun onReceive(context: Context, intent: Intent) {
        callback?.invoke(context, intent)
    }

    /**
     * Only ON_DESTROY acts here; an owner that is neither an Activity nor a Fragment is ignored,
     * and the receiver stays registered.
     */
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_DESTROY -> {
                when (source) {
                    is Activity -> unregister(source)
                    is Fragment -> unregister(source.requireContext())
                    else -> {}
                }
            }

            else -> {}
        }
    }

    private fun register(context: Context): ReceiverTs {
        // A second register or bind call returns without registering again, so a filter changed
        // after the first registration has no effect until unregister runs.
        if (isRegistered()) return this
        ContextCompat.registerReceiver(context, this, filter, ContextCompat.RECEIVER_NOT_EXPORTED)
        registered = true
        return this
    }

}
