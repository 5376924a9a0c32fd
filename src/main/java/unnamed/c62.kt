package unnamed

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/** The coroutine dispatchers: a() for computation, b() for blocking I/O. */
object c62 {
    fun a(): CoroutineDispatcher = Dispatchers.Default

    fun b(): CoroutineDispatcher = Dispatchers.IO
}
