package com.sdk.user.model

interface AdConfig2 {
    val isEnabled: Boolean
    val maxRatio: Double get() = -1.0
    val minRatio: Double get() = -1.0
    val label: String
    val extras: Map<String, String> get() = emptyMap()
}
