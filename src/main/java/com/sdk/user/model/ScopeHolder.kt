package com.sdk.user.model

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

internal object ScopeHolder {
    // Scope created on first use from the shared dispatcher plus a new job
    private val scopeLazy = lazy {
        CoroutineScope(Dispatchers.Main.plus(SupervisorJob()))
    }

    val scope: CoroutineScope get() = scopeLazy.value
}
