package unnamed

/** Extra parameters of one show of an ad page slot, added to the show's parameters. */
class AdShowOptions(val extras: Map<String, Any?> = emptyMap())
