package unnamed

/** The connection the debug dump shows, by [NetworkMonitor]'s type name. */
object NetworkInfoSource {
    fun deviceNetwork(): String = NetworkMonitor.getNetworkTypeName(SessionInfo.getContext())
}
