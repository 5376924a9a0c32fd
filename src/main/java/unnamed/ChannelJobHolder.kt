/*
 * Pairs a MessageChannel with the coroutine Job that JobProvider exposes.
 */
package unnamed

import kotlinx.coroutines.Job

class ChannelJobHolder(
    val channel: MessageChannel,
    override val job: Job
) : JobProvider
