package com.sdk.user.model

import unnamed.DispatcherSource
import unnamed.JobFactory
import unnamed.WorkScope

internal object ScopeHolder {
    // Scope created on first use from the shared dispatcher plus a new job
    private val scopeLazy = lazy {
        kotlinx.coroutines.d_2.a(DispatcherSource.dispatcher().plus(JobFactory.newJob()))
    }

    val scope: WorkScope get() = scopeLazy.value
}
