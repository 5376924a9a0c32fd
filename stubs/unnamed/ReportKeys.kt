package unnamed

/** Stand-in for the rendering SDK's report keys (not served by any registry): the JSON names of a token's fields. */
object ReportKeys {
    const val nameKey = "name"
    const val tokenKey = "token"
    const val nonceKey = "nonce"
}
