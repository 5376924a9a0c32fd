package unnamed

/** Keeps the ad stack's latest event (given through AdsInitializer.sendEvent), which requests and reports read. */
class EventLogger2 {
    @Volatile
    private var event: AdEvent? = null

    fun log(event: AdEvent) {
        this.event = event
    }

    fun currentEvent(): AdEvent? = event

    fun current(): AdEvent = event ?: AdEvent(AdEvent.newId()).also { log(it) }
}
