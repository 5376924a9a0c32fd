package unnamed

/** The kinds of connection [NetworkMonitor.getNetworkType] tells apart, under its codes. */
enum class ConnectionType(@JvmField val type: Int) {
    NONE(0), WIFI(1), CELLULAR_2G(2), CELLULAR_3G(3), CELLULAR_4G(4), OTHER(5), CELLULAR_5G(6);

    companion object {
        /** The connection uploads go out on first. */
        @JvmStatic
        fun primary(): ConnectionType = WIFI
    }
}
