package unnamed

/** Extra parameters of one load of an ad page slot. */
class LoadOptions(val extras: Map<String, Any?> = emptyMap())
