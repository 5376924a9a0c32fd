/*
 * A sharing-start policy that emits a single START the first time the collected count exceeds
 * zero. Later values, including zero, emit nothing, so sharing is never told to stop.
 */
package unnamed

class LazySharingStarted : SeekMap {
    override fun command(command: ShareableFlow): AnalyzeEventCompat = FlowFactory.create { s ->
        var started = false
        command.collect(object : FlowCollectorSink<Int> {
            override suspend fun emit(value: Int) {
                if (value > 0) {
                    if (!started) {
                        started = true
                        s.emit(ShareCommand.START)
                    }
                }
            }
        })
    }

    override fun toString(): String = "SharingStarted.Lazily"

}
