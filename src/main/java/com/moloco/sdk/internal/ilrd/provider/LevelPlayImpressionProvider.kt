/*
 * Turns LevelPlay impression-revenue callbacks into Kotlin flows. start registers a listener with
 * LevelPlay, and the result of that registration sets the state flow to Success or Error. Each
 * impression the listener receives is copied into an ImpressionData message. That message is then
 * emitted on the impressions shared flow from a coroutine launched in the supplied scope.
 * Impressions reach collectors only after start has registered the listener.
 */
package com.moloco.sdk.internal.ilrd.provider

import android.content.Context
import com.moloco.sdk.ImpressionData
import com.moloco.sdk.internal.ilrd.ImpressionProvider
import com.moloco.sdk.internal.ilrd.ImpressionProvider.Event
import com.moloco.sdk.internal.ilrd.ImpressionState
import com.moloco.sdk.internal.ilrd.model.AdPlatform
import com.unity3d.mediation.LevelPlay
import com.unity3d.mediation.impression.LevelPlayImpressionData
import com.unity3d.mediation.impression.LevelPlayImpressionDataListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

/**
 * The supplied scope runs every emission, and once that scope is cancelled, incoming impressions
 * are dropped.
 */
class LevelPlayImpressionProvider(
    private val context: Context,
    private val scope: CoroutineScope
) : ImpressionProvider {

    override val platform: AdPlatform
        get() = AdPlatform.LEVELPLAY

    /**
     * Starts as Idle, and only start changes it.
     */
    private val mutableState = MutableStateFlow<ImpressionState>(ImpressionState.Idle)
    private val stateLazy = lazy { mutableState.asStateFlow() }
    /**
     * The read-only view is built on first access and the same instance is returned after that.
     */
    override val state: StateFlow<ImpressionState> get() = stateLazy.value

    /**
     * With no replay and no buffer, impressions that arrive while nobody collects are lost, and
     * emit suspends until every current collector has taken the event.
     */
    private val impressionFlow = MutableSharedFlow<Event.Data>(replay = 0)
    private val flowLazy = lazy { impressionFlow.asSharedFlow() }
    override val impressions: SharedFlow<Event.Data> get() = flowLazy.value

    /**
     * Each call registers a new listener, and the lock makes concurrent calls update the state one
     * at a time.
     */
    @Synchronized
    override fun start(): Result<Unit> {
        // The registration Result is returned to the caller unchanged after it is mirrored into
        // state.
        return registerListener().also { result ->
            result.exceptionOrNull()?.let { error ->
                mutableState.value = ImpressionState.Error(error.toString())
            }
            // On success getOrNull gives Unit, which is non-null, so this branch runs exactly when
            // registration succeeded.
            result.getOrNull()?.let {
                mutableState.value = ImpressionState.Success
            }
        }
    }

    private fun mapImpression(impressionData: LevelPlayImpressionData): Event.Data {
        val builder = ImpressionData.newBuilder()
        // Each field is copied on its own so that a failing field does not drop the others.
        runCatching { impressionData.auctionId?.let { builder.setAuctionId(it) } }
        runCatching { impressionData.adFormat?.let { builder.setAdFormat(it) } }
        runCatching { impressionData.adNetwork?.let { builder.setAdNetwork(it) } }
        runCatching { impressionData.instanceName?.let { builder.setInstanceName(it) } }
        runCatching { impressionData.instanceId?.let { builder.setInstanceId(it) } }
        runCatching { impressionData.country?.let { builder.setCountry(it) } }
        runCatching { impressionData.placement?.let { builder.setPlacement(it) } }
        runCatching { impressionData.revenue?.let { builder.setRevenue(it.toDouble()) } }
        runCatching { impressionData.precision?.let { builder.setPrecision(it) } }
        runCatching { impressionData.ab?.let { builder.setAb(it) } }
        runCatching { impressionData.segmentName?.let { builder.setSegmentName(it) } }
        runCatching { impressionData.encryptedCPM?.let { builder.setEncryptedCpm(it) } }
        runCatching { impressionData.creativeId?.let { builder.setCreativeId(it) } }
        // Fields that were null or failed to copy are left unset in the built message.
        return Event.Data(builder.build())
    }

    private fun createListener(): LevelPlayImpressionDataListener {
        return object : LevelPlayImpressionDataListener {
            override fun onImpressionSuccess(impressionData: LevelPlayImpressionData) {
                // This check skips mapping and launching once the scope is no longer active.
                if (!scope.isActive) return
                // Mapping runs on the callback thread, so the event is fully built before the
                // coroutine is launched.
                val event = mapImpression(impressionData)
                scope.launch { impressionFlow.emit(event) }
            }
        }
    }

    private fun registerListener(): Result<Unit> {
        // Any throwable from registration becomes a failed Result, and start records it as an
        // Error state.
        return runCatching {
            LevelPlayImpressionData.Companion
            LevelPlay.addImpressionDataListener(createListener())
        }
    }

    companion object
}
