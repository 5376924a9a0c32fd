package unnamed

/** Runs tasks now, later, or takes them back (ActivityHelper's poster, AbstractTaskScheduler). */
interface TaskScheduler {
    fun post(task: Runnable): Boolean

    fun schedule(task: Runnable, delayMs: Long)

    fun cancel(task: Runnable)
}
