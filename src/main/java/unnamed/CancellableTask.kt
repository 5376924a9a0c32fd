package unnamed

/** A task that a TaskScheduler can call off before it runs again. */
interface CancellableTask {
    fun cancel(mayInterrupt: Boolean)
}
