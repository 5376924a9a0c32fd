package unnamed

/** Told when the consent answer has arrived, and of the server's time it came with. */
interface ConsentResponseListener {
    fun onResponse()
    fun onServerTimeUpdate(timeMillis: Long)
}
