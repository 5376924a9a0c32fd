/*
 * A Runnable that calls execute and passes any Throwable to onError. Anything onError itself
 * throws is swallowed, and onError does nothing unless overridden.
 */
package unnamed

interface SafeRunnable : Runnable {
    fun execute()

    override fun run() {
        try {
            execute()
        } catch (e: Throwable) {
            try {
                onError(e)
            } catch (t: Throwable) {
                // failures of the error handler are ignored
            }
        }
    }

    fun onError(throwable: Throwable) {

    }
}
