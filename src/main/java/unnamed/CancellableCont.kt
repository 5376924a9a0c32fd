/*
 * Bridges a coroutine body to a caller's continuation. When the body completes,
 * CompletionStates.recoverResult turns its final state into a result, which goes to the stored
 * continuation either through its dispatcher with cancellation checks or directly. The stored
 * continuation also serves as the caller stack frame for debugging.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.intercepted
import kotlin.coroutines.jvm.internal.CoroutineStackFrame
import kotlinx.coroutines.a_2

open class CancellableCont(context: CoroutineContext, @JvmField val continuation: Continuation<Any?>) :
    a_2<Any?>(context, true, true), CoroutineStackFrame {
    final override val callerFrame: CoroutineStackFrame? get() = continuation as? CoroutineStackFrame
    final override fun getStackTraceElement(): StackTraceElement? = null
    final override fun r0(): Boolean = true
    override fun N(state: Any?) {
        // This resumes through the continuation's interceptor, so the result is delivered on its
        // dispatcher rather than on the current thread.
        DispatchedResume.resumeCancellable(continuation.intercepted(), CompletionStates.recoverResult(state, continuation))
    }

    override fun S0(state: Any?) {
        // This resumes directly on the current thread, with no dispatch.
        continuation.resumeWith(CompletionStates.recoverResult(state, continuation))
    }

    open fun W0() {}
}
