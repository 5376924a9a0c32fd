/*
 * Registers a suspending message handler on a client's pipeline at the initial default phase, so
 * each message passing through is offered to the handler first.
 */
package unnamed

object ClientHandlerInstaller : HandlerInstaller {
    override fun install(client: ClientHost, handler: Any) {
        @Suppress("UNCHECKED_CAST")
        installHandler(client, handler as (suspend (ClientMessage) -> ClientMessage?))
    }

    fun installHandler(
        client: ClientHost,
        handler: suspend (ClientMessage) -> ClientMessage?,
    ) {
        client.pipeline().intercept(ClientPhases.defaults.initial()) { context, message ->
            // Continues with the handler's result only when it returns one
            handler(message)?.let { context.proceedWith(it) }
        }
    }
}
