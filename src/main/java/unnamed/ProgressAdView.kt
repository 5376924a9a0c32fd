/*
 * Ad element for the Progress type whose content view is a c_2 instance created from the given
 * context. Progress events are forwarded to that view unchanged. Finishing content play reports
 * this element through elementListener.onContentPlayFinished.
 */
package unnamed

import android.content.Context
import android.view.View
import io.bidmachine.rendering.internal.view.c_2

class ProgressAdView(
    context: Context,
    assetsHolder: Any,
    repository: AdRepository,
    adElementParams: AdElementParams,
    adFormListener: AdFormListener,
    eventCallback: AdEventCallback,
    adContext: AdContext?
): AdElementView(context, assetsHolder, repository, adElementParams, adFormListener, eventCallback, adContext) {
    private val view: c_2 = c_2(context)

    override val contentView: View
        get() = view

    override fun onChangeProgressEvent(
        position: Long,
        duration: Long,
        activeProgress: Float
    ) {
        // Position, duration and activeProgress are passed through without any conversion or
        // clamping.
        view.b(position, duration, activeProgress)
    }

    override fun finishContentPlay() {
        elementListener.onContentPlayFinished(this)
    }
}
