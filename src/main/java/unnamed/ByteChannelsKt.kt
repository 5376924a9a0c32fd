/*
 * Extensions that wrap an InputStream as a source inside ByteChannelImpl on a coroutine context;
 * openChannel defaults that context to the IO dispatcher.
 */
package unnamed

import java.io.InputStream
import kotlin.coroutines.CoroutineContext

fun InputStream.asByteChannel(context: CoroutineContext, pool: BufferPool): sl0 {
    return ByteChannelImpl(this.asSource(), context)
}

fun InputStream.openChannel(context: CoroutineContext = CoroutineDispatchers.io(), pool: BufferPool = BufferPools.shared()): sl0 {
    return ByteChannelImpl(this.asSource(), context)
}
