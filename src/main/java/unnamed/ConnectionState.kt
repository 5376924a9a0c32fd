package unnamed

/** The connection at one moment, as its type code ([ConnectionType]). */
class ConnectionState(@JvmField val type: Int)
