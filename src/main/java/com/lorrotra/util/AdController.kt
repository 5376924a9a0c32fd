package com.lorrotra.util

/** Keeps when the last ad page show was started. */
class AdController {
    private var lastStartTime = 0L

    fun getLastStartTime(): Long = lastStartTime

    fun setLastStartTime(time: Long) {
        lastStartTime = time
    }

    companion object {
        @JvmStatic
        val instance: AdController by lazy { AdController() }
    }
}
