/*
 * Builds immutable ad display records through a builder whose setters return the builder for
 * chaining. Network and mediation can be given as an id or as a name, which AdNetworkResolver
 * turns into an id. build fills in a missing name from its id and stamps the current time when no
 * positive timestamp was set.
 */
package com.sdk.user.model

/**
 * 展示信息
 */
class AdDisplay private constructor(
    val type: String,//广告类型
    val revenue: Double,//收益
    val network: Int,
    val networkName: String,
    val mediation: Int,
    val mediationName: String,//聚合平台
    val timestamp: Long,//时间戳
    val id: String,
    val placement: String,
) {

    /**
     * 构建对象
     */
    class Builder {

        private var revenue: Double = 0.0
        private var type: String = ""
        /**
         * -1 means no network id is known, so build does not look up a name for it.
         */
        private var network: Int = -1
        private var networkName: String = ""
        private var mediation: Int = -1
        private var mediationName: String = ""
        private var timestamp = -1L
        private var id: String = ""
        private var placement: String = ""

        fun mediation(mediation: Int): Builder {
            this.mediation = mediation
            return this
        }

        fun network(network: Int): Builder {
            this.network = network
            return this
        }

        /**
         * Takes a platform name, keeps it as mediationName and sets mediation to the id resolved
         * from it, so build keeps this name rather than looking one up.
         */
        fun mediation(networkName: String): Builder {
            mediation = AdNetworkResolver.resolveNetworkId(networkName)
            mediationName = networkName
            return this
        }

        fun network(networkName: String): Builder {
            network = AdNetworkResolver.resolveNetworkId(networkName)
            this.networkName = networkName
            return this
        }

        fun build(): AdDisplay {
            // A name is looked up only when an id is known but no name was given; after
            // mediation(id) alone, mediationName comes from AdNetworkResolver.getNetworkName(id).
            if (mediation != -1 && mediationName.isEmpty()) {
                mediationName = AdNetworkResolver.getNetworkName(mediation)
            }
            if (network != -1 && networkName.isEmpty()) {
                networkName = AdNetworkResolver.getNetworkName(network)
            }
            return AdDisplay(
                type,
                revenue,
                network,
                networkName,
                mediation,
                mediationName,
                if (timestamp <= 0) System.currentTimeMillis() else timestamp,
                id,
                placement,
            )
        }

        fun id(id: String): Builder {
            this.id = id
            return this
        }

        fun placement(placement: String): Builder {
            this.placement = placement
            return this
        }

        fun revenue(revenue: Double): Builder {
            this.revenue = revenue
            return this
        }

        /**
         * Non-positive values are ignored, so timestamp(0) leaves the field at -1 and build uses
         * System.currentTimeMillis() instead.
         */
        internal fun timestamp(timestamp: Long): Builder {
            if (timestamp > 0) {
                this.timestamp = timestamp
            }
            return this
        }

        fun type(type: String): Builder {
            this.type = type
            return this
        }
    }

    companion object {

        @JvmStatic
        fun newBuilder(): Builder {
            return Builder()
        }

    }
}
