package com.sdk.user.model

/**
 * A closed set of three singleton providers, each fixed at construction with a name string and a
 * numeric id.
 */
sealed class MediationProvider(val name: String, val id: Int) {
    object MaxProvider : MediationProvider("max", 18)
    object AdmobProvider : MediationProvider("google_admob_mediation", 26)
    object FallbackProvider : MediationProvider(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 7)
}
