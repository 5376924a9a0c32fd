package unnamed

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

/*
 * kotlinx.coroutines' launch, withContext, delay and dispatchers under the names the app's code calls them by.
 */

object Coroutines {
    fun d(scope: CoroutineScope, context: CoroutineContext, block: suspend CoroutineScope.() -> Unit): Job =
        scope.launch(context, block = block)

    suspend fun <T> g(context: CoroutineContext, block: suspend CoroutineScope.() -> T): T =
        kotlinx.coroutines.withContext(context, block)
}

object Timing {
    suspend fun sleep(millis: Long) = kotlinx.coroutines.delay(millis)
}

object CoroutineDelay {
    suspend fun b(millis: Long) = kotlinx.coroutines.delay(millis)
}

object DelayHelper {
    suspend fun delay(millis: Long) = kotlinx.coroutines.delay(millis)
}

object Dispatchers {
    fun b(): CoroutineDispatcher = kotlinx.coroutines.Dispatchers.Default

    fun c(): CoroutineDispatcher = kotlinx.coroutines.Dispatchers.Main
}

object CoroutineDispatchers {
    fun main(): CoroutineDispatcher = kotlinx.coroutines.Dispatchers.Main
    fun getMain(): CoroutineDispatcher = main()
    fun io(): CoroutineDispatcher = kotlinx.coroutines.Dispatchers.IO
    fun getIo(): CoroutineDispatcher = io()
    fun background(): CoroutineDispatcher = kotlinx.coroutines.Dispatchers.Default
}

object CoroutineLauncher {
    fun launch(scope: CoroutineScope, context: CoroutineContext, block: suspend CoroutineScope.() -> Unit): Job =
        scope.launch(context, block = block)

    suspend fun <T> withContext(context: CoroutineContext, block: suspend CoroutineScope.() -> T): T =
        kotlinx.coroutines.withContext(context, block)
}

@OptIn(kotlinx.coroutines.DelicateCoroutinesApi::class)
object GlobalScopes : CoroutineScope by GlobalScope {
    fun startJob(context: CoroutineContext, block: suspend CoroutineScope.() -> Unit): Job =
        GlobalScope.launch(context, block = block)

    fun launch(scope: CoroutineScope, context: CoroutineContext, block: suspend CoroutineScope.() -> Unit): Job =
        scope.launch(context, block = block)
}

/** The scope of work that lives as long as the process. */
object ProcessScope {
    val instance: CoroutineScope get() = GlobalScopes
}
