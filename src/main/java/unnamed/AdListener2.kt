package unnamed

/** The native slots' listener: the same callbacks as [AdListener]. */
typealias AdListener2 = AdListener
