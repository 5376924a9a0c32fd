package com.sdk.user.model

/** The mediation platforms under the names the records use: MAX is the primary one, AdMob the secondary. */
internal object NetworkDefaults {
    val Max: MediationProvider = MediationProvider.MaxProvider
    val PrimaryNetworkDefault: MediationProvider = MediationProvider.MaxProvider
    val SecondaryNetworkDefault: MediationProvider = MediationProvider.AdmobProvider
}
