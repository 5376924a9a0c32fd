package unnamed

/** Told by [NetworkMonitor] when the connection comes, goes or changes type. */
interface NetworkListener {
    fun onNetworkChanged(isAvailable: Boolean, networkType: String)
}
