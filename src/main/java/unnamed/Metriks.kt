package unnamed

/** The app's metrics: each value recorded under a name goes out as an analytics event of that name. */
object Metriks {
    @JvmStatic
    val tracker = Tracker()

    class Tracker {
        fun record(name: String, value: Double) {
            EventLogger.getInstance().event(name).value(value).send()
        }
    }
}
