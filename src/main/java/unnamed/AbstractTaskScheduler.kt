/*
 * Lets subclasses supply pending removal and delayed execution, while cancel and schedule both
 * first cancel a cancellable task and drop its pending entry, ignoring any exception.
 */
package unnamed

abstract class AbstractTaskScheduler : TaskScheduler {

    fun dispatchTask(task: Runnable, shouldCancel: Boolean) {
        try {
            (task as? CancellableTask)?.cancel(shouldCancel)
        } catch (ignored: Throwable) {
        }
        try {
            removePending(task)
        } catch (ignored: Throwable) {
        }
    }



    override fun cancel(task: Runnable) {
        dispatchTask(task, true)
    }


    abstract fun removePending(task: Runnable)

    abstract fun executeDelayed(task: Runnable, delayMs: Long)

    override fun schedule(task: Runnable, delayMs: Long) {
        // Clears any earlier pending copy of this task before queueing it again.
        dispatchTask(task, false)
        executeDelayed(task, delayMs)
    }
}
