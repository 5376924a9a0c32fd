package unnamed

import android.content.Context

/** A report endpoint: its host and path, started and stopped with the reports that use it. */
abstract class EndpointProvider(protected val context: Context) {
    var started = false

    abstract fun host(): String

    abstract fun path(): String

    open fun start() {}

    open fun stop() {
        started = false
    }
}
