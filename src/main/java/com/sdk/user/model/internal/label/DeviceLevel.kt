package com.sdk.user.model.internal.label

/**
 * The device level by its hardware score (0-100): below [LOW_SCORE] a device is [Low], otherwise [High].
 * [Unknown] is the level being measured: it keeps the last score and answers the level it stands for.
 */
sealed class DeviceLevel(open val score: Double) {
    object Low : DeviceLevel(0.0)

    object High : DeviceLevel(100.0)

    class Unknown : DeviceLevel(-1.0) {
        override var score: Double = -1.0
            private set

        val fallbackLevel: DeviceLevel get() = if (score < LOW_SCORE) Low else High

        /** Takes the new total score; true when it moves the device to another level. */
        fun matches(totalScore: Double): Boolean {
            val before = fallbackLevel
            score = totalScore
            return fallbackLevel != before
        }
    }

    companion object {
        const val LOW_SCORE = 30.0
    }
}
