package unnamed

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/** The dispatchers the app's coroutines run on. */
object AppDispatchers {
    @JvmStatic
    fun background(): CoroutineDispatcher = Dispatchers.IO

    @JvmStatic
    fun main(): CoroutineDispatcher = Dispatchers.Main

    @JvmStatic
    fun scopeDispatcher(): CoroutineDispatcher = Dispatchers.Default

    @JvmStatic
    fun workDispatcher(): CoroutineDispatcher = Dispatchers.IO
}
