/*
 * Adapts a DeviceLevelReporter into an AdConfig2 that is enabled only while the device-level score
 * is below 30, and reports that score in its extras map; both ratio bounds are fixed at -1.0.
 */
package com.sdk.user.model

internal class ScorePolicy(val profile: DeviceLevelReporter) : AdConfig2 {
    /**
     * Strict comparison, re-read on each access: a score of 29.9 enables, 30.0 does not.
     */
    override val isEnabled: Boolean get() = profile.deviceLevel.score < 30.0
    override val label: String get() = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    override val extras: Map<String, String>
        get() = mapOf(StringDecoder.decode(byteArrayOf(), byteArrayOf()) to profile.deviceLevel.score.toString())
    override val minRatio: Double get() = -1.0
    override val maxRatio: Double get() = -1.0

    companion object {
        const val SCORE_THRESHOLD = 30
    }
}
