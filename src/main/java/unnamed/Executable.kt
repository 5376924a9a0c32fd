package unnamed

/** A task run with the token it was handed ([ActivityHelper.runSafely]). */
fun interface Executable {
    fun execute(token: Any?)
}
