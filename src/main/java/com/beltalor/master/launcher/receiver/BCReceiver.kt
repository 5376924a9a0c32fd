/*
 * Wraps a BroadcastReceiver whose filter and callback are set through chained calls before
 * registration. configureFilter and setListener return the same instance, registerReceiver
 * registers it with the lazily built filter, and each broadcast received goes to the stored
 * listener.
 */
package com.beltalor.master.launcher.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build

class BCReceiver : BroadcastReceiver() {

    private val intentFilter: IntentFilter by lazy { createFilter() }

    /**
     * Must be set through setListener before any broadcast arrives, because onReceive reads it and
     * an unset lateinit property throws.
     */
    private lateinit var listener: (Context, Intent) -> Unit

    /**
     * Stops the same instance from being registered twice; once it is true, further register calls
     * do nothing.
     */
    private var registered = false

    fun register(context: Context) {
        registerWhen(context, true)
    }

    fun registerWhen(context: Context, shouldRegister: Boolean) {
        if (shouldRegister) {
            registerReceiver(context)
        }
    }

    fun getFilter(): IntentFilter {
        return intentFilter
    }

    fun registerReceiver(context: Context) {
        if (!registered) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                context.registerReceiver(this, getFilter(), Context.RECEIVER_EXPORTED)
            } else {
                context.registerReceiver(this, getFilter())
            }
            registered = true
        }
    }

    fun setListener(listener: (Context, Intent) -> Unit): BCReceiver {
        this.listener = listener
        return this
    }

    fun configureFilter(function: IntentFilter.() -> Unit): BCReceiver {
        getFilter().apply(function)
        return this
    }

    override fun onReceive(context: Context, intent: Intent) {
        listener(context, intent)
    }

    companion object {

        fun createFilter(): IntentFilter {
            return IntentFilter()
        }
    }
}
