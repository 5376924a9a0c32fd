/*
 * Adds a response-pipeline phase that catches failures from the receive step and the phases after
 * it, and lets a handler replace them. attach casts its untyped argument to the handler type and
 * delegates to registerBeforeReceive.
 */
package unnamed

public object BeforeReceiveErrorHook : ClientHook {

    override fun attach(client: HttpClient, o: Any?) {
        registerBeforeReceive(client, o as suspend (HttpRequestData, Throwable) -> Throwable?)
    }

    // Errors thrown while receiving the response go to the handler, which may return a replacement to throw.
    fun registerBeforeReceive(client: HttpClient, handler: suspend (HttpRequestData, Throwable) -> Throwable?) {
        val beforeReceive = Anchor("BeforeReceive")
        // Inserting before receive makes proceed() below run the receive phase inside this
        // interceptor.
        client.responsePipeline().insertPhaseBefore(ResponsePipeline.Phases.receive(), beforeReceive)
        client.responsePipeline().intercept(beforeReceive) { response, _ ->
            val error = runCatching { response.proceed() }.exceptionOrNull()
            if (error != null) {
                val request = (response.context() as RequestData).request()
                // A null result means the caught error is not rethrown.
                handler(request, error)?.let { throw it }
            }
        }
    }
}
