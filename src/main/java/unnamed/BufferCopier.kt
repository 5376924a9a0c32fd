package unnamed

import java.io.OutputStream

/**
 * Utility function that copies the whole [BufferedSource] into the [OutputStream].
 * @param limit checked to be non-negative.
 *
 * @return the amount of bytes read.
 */
internal suspend fun BufferedSource.copyWithLimit(output: OutputStream, limit: Long = Long.MAX_VALUE): Long {
    require(limit >= 0) { "Limit shouldn't be negative: $limit" }
    var totalRead = 0L
    while (!isClosed) {
        if (buffer.exhausted()) await()
        totalRead += buffer.buffer.size
        buffer.buffer.drainTo(output)
    }
    return totalRead
}
