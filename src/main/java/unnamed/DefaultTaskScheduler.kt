package unnamed

/** Runs tasks on the main thread, now or later, and takes back those that have not run. */
class DefaultTaskScheduler : TaskScheduler {
    private val handler = MainHandler.getInstance()

    override fun post(task: Runnable): Boolean = handler.post(task)

    override fun schedule(task: Runnable, delayMs: Long) {
        handler.postDelayed(task, delayMs)
    }

    override fun cancel(task: Runnable) = handler.removeCallbacks(task)
}
