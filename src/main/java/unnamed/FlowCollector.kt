/*
 * Base flow that wraps each downstream sink in a SafeCollector bound to the calling coroutine's
 * context, then lets the subclass emit through collectValues.
 */
package unnamed

import kotlin.coroutines.coroutineContext

abstract class FlowCollector<T> : Flow<T>, Collector<T> {

    abstract suspend fun collectValues(sink: FlowCollectorSink<T>)

    override suspend fun collect(collector: FlowCollectorSink<T>) {
        val safeCollector = SafeCollector(collector, coroutineContext)
        try {
            collectValues(safeCollector)
        } finally {
            // The finally block runs the release even when collectValues throws or is cancelled.
            safeCollector.releaseIntercepted()
        }
    }
}
