/*
 * Reports a View's window attachment as Boolean changes. observeAttach registers a listener that
 * passes true or false to notifyIfChanged, which drops repeats. The returned function removes the
 * listener again.
 */
package unnamed

import android.view.View
import kotlin.jvm.internal.Ref

fun View.observeAttach(callback: (Boolean) -> Unit): () -> Unit {
    // The state starts false, so a detach before any attach is not reported.
    val state = Ref.BooleanRef()
    val listener = createAttachListener { current ->
        notifyIfChanged(state, callback, current)
    }
    addOnAttachStateChangeListener(listener)
    // The listener does not fire for the current state, so an existing attachment is replayed here
    // as true.
    if (isAttachedToWindow) {
        listener.onViewAttachedToWindow(this)
    }
    return {
        removeAttachListener(this, listener)
    }
}

// 仅在附着状态变化时通知回调
private fun notifyIfChanged(state: Ref.BooleanRef, block: (Boolean) -> Unit, current: Boolean) {
    // Attach, attach, detach gives the callback true and then false; the second attach is dropped.
    if (state.element != current) {
        state.element = current
        block.invoke(current)
    }
}

private fun removeAttachListener(view: View, listener: View.OnAttachStateChangeListener) {
    view.removeOnAttachStateChangeListener(listener)
}

fun createAttachListener(callback: (Boolean) -> Unit): View.OnAttachStateChangeListener {
    return object : View.OnAttachStateChangeListener {
        override fun onViewAttachedToWindow(v: View) = callback(true)
        override fun onViewDetachedFromWindow(v: View) = callback(false)
    }
}
