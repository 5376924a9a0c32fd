/*
 * Wraps any MessageChannel in a ClosingMessageChannel that receives the onClose callback.
 */
package unnamed

public fun MessageChannel.withOnClose(onClose: (Throwable?) -> Unit): MessageChannel = ClosingMessageChannel(this, onClose)
