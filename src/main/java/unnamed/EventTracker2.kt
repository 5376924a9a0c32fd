package unnamed

/**
 * The host's event tracker that [AppCore] is given: every event goes through [logEvent] with its name, its type
 * and up to three values.
 */
interface EventTracker2 {
    fun logEvent(
        name: String,
        type: Int?,
        label: String? = null,
        value1: Any? = null,
        value2: Any? = null,
        trackInfo: Any? = null
    )

    fun report(name: String) = logEvent(name, null)

    fun report(name: String, value: Long) = logEvent(name, null, value1 = value)

    fun reportEvent(name: String) = logEvent(name, null)

    companion object {
        @JvmStatic
        fun b(track: EventTracker2, name: String, type: Int? = null) = track.logEvent(name, type)

        @JvmStatic
        fun trackEvent(track: EventTracker2, name: String, type: Int) = track.logEvent(name, type)

        @JvmStatic
        fun track(track: EventTracker2, name: String, time: Any?, count: Any?, extList: List<Pair<String, Any>>? = null) =
            track.logEvent(name, null, value1 = time, value2 = count, trackInfo = extList)
    }
}
