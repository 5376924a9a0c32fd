/*
 * Describes one ad fill event as an immutable value that can only be created through the nested
 * Builder, since the constructor is private. Callers chain setters on the Builder, then build()
 * looks up both network names through AdNetworkResolver and fills in defaults for any missing type
 * or timestamp. mediationName is derived from platformId, not stored.
 */
package com.sdk.user.model

import com.sdk.user.model.bean.AdType

class AdFill private constructor(
    val type: String,
    val revenue: Double,
    val platformId: Int,
    val platformName: String,
    val fillPlatformId: Int,
    val fillPlatformName: String,
    val timestamp: Long,
    val zoneId: String,
    val subZoneId: String,
    val placement: String,
    val reqId: String,
    val firstFillStatus: Int = 0,
) {
    /**
     * Yields platformName only when platformId equals the id of
     * NetworkDefaults.PrimaryNetworkDefault or SecondaryNetworkDefault; every other id, including
     * the builder's default of -1, yields "in-house".
     */
    val mediationName: String
        get() = if (platformId == NetworkDefaults.PrimaryNetworkDefault.id || platformId == NetworkDefaults.SecondaryNetworkDefault.id) {
            platformName
        } else {
            "in-house"
        }

    override fun toString(): String {
        return "AdFill(type='$type', revenue=$revenue, platformId=$platformId, platformName='$platformName', fillPlatformId=$fillPlatformId, fillPlatformName='$fillPlatformName', timestamp=$timestamp, zoneId='$zoneId', subZoneId='$subZoneId', placement='$placement', reqId='$reqId', firstFillStatus=$firstFillStatus)"
    }

    companion object {
        @JvmStatic
        fun newBuilder(): Builder = Builder()
    }

    class Builder {
        private var adType: AdType? = null
        private var revenue: Double = 0.0
        private var firstFillStatus: Int = 0
        /**
         * -1 marks an id that was never set; build() still passes it to
         * AdNetworkResolver.getNetworkName, as it does for fillPlatformId.
         */
        private var platformId: Int = -1
        private var fillPlatformId: Int = -1
        /**
         * -1 means unset; build() replaces any value of zero or below with the current time.
         */
        private var timestamp: Long = -1
        private var zoneId: String = ""
        private var subZoneId: String = ""
        private var placement: String = ""
        private var reqId: String = ""

        fun type(type: AdType): Builder = apply { this.adType = type }

        fun revenue(revenue: Double): Builder = apply { this.revenue = revenue }

        fun platformId(platformId: Int): Builder = apply { this.platformId = platformId }

        fun fillPlatformId(fillPlatformId: Int): Builder = apply { this.fillPlatformId = fillPlatformId }

        /**
         * Zero and negative inputs are ignored, so the field keeps -1 or an earlier positive
         * value. Being internal, only code in the same module can supply a timestamp.
         */
        internal fun timestamp(timestamp: Long): Builder = apply { if (timestamp > 0) this.timestamp = timestamp }

        fun zoneId(zoneId: String): Builder = apply { this.zoneId = zoneId }

        fun subZoneId(subZoneId: String): Builder = apply { this.subZoneId = subZoneId }

        fun placement(placement: String): Builder = apply { this.placement = placement }

        fun reqId(reqId: String): Builder = apply { this.reqId = reqId }

        fun firstFillStatus(firstFillStatus: Int): Builder = apply { this.firstFillStatus = firstFillStatus }

        /**
         * Each call makes a new AdFill from the builder's current state, so the builder can be
         * reused. Names are resolved here, so an AdFill keeps the names that applied at build
         * time. Example: timestamp never set stays -1, and System.currentTimeMillis() is used
         * instead.
         */
        fun build(): AdFill {
            val fillPlatformName = AdNetworkResolver.getNetworkName(fillPlatformId)
            val platformName = AdNetworkResolver.getNetworkName(platformId)
            return AdFill(
                type = adType?.type ?: "",
                revenue = revenue,
                platformId = platformId,
                platformName = platformName,
                fillPlatformId = fillPlatformId,
                fillPlatformName = fillPlatformName,
                timestamp = if (timestamp <= 0) System.currentTimeMillis() else timestamp,
                zoneId = zoneId,
                subZoneId = subZoneId,
                placement = placement,
                reqId = reqId,
                firstFillStatus = firstFillStatus
            )
        }
    }
}
