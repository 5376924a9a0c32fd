/*
 * Starts a suspend block right on the caller's thread against a CancellableCont and turns its
 * outcome into a return value, COROUTINE_SUSPENDED or a thrown exception. awaitCoroutine and
 * runCoroutineInterruptible differ only in the catchAll flag they pass to runCoroutine.
 * startCoroutineUndispatched runs a block with its thread context installed and reports the
 * outcome through the given completion.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlinx.coroutines.DispatchException
import kotlinx.coroutines.TimeoutCancellationException
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.probeCoroutineCreated
import kotlin.coroutines.jvm.internal.probeCoroutineResumed
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

/**
 * catchAll = true makes runCoroutine rethrow every failure reported by tryResume, including this
 * continuation's own timeout.
 */
fun <T> awaitCoroutine(cont: CancellableCont<T>, receiver: Any?, block: suspend Any?.() -> T): Any? {
    return runCoroutine(cont, catchAll = true, receiver, block)
}

fun <T> runCoroutineInterruptible(cont: CancellableCont<T>, receiver: Any?, block: suspend Any?.() -> T): Any? {
    return runCoroutine(cont, catchAll = false, receiver, block)
}

fun <T> runCoroutine(cont: CancellableCont<T>, catchAll: Boolean, receiver: Any?, block: suspend Any?.() -> T): Any? {
    var result: Any?
    try {
        // Being uninterceptedly started, the block runs on this thread up to its first suspension.
        result = block.startCoroutineUninterceptedOrReturn(receiver, cont) // do the bulk of work
    } catch (e: DispatchException) {
        // handleDispatchException always throws, so result needs no value on this path.
        handleDispatchException(cont, e)
    } catch (e: Throwable) {
        // The failure is kept as a value so that tryResume still receives it.
        result = FailedResult(e)
    }

    if (result === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED // early return

    // 恢复
    val success = cont.tryResume(result)
    // SUSPENDED is tryResume's own marker, mapped to the coroutine marker for the caller.
    if (success === SUSPENDED) return COROUTINE_SUSPENDED // suspended

    cont.completeResume()
    // 处理恢复结果
    if (success is FailedResult) {
        // With catchAll false, a TimeoutCancellationException whose a is this cont is not thrown
        // here; then only a failure of the block itself is rethrown, otherwise the raw result is
        // returned without unwrapping.
        if (catchAll || isForeignTimeout(cont, success.exception)) {
            throw success.exception
        }
        if (result is FailedResult) throw result.exception
    } else {
        result = success.unwrap() // 解包
    }

    return result
}

private fun handleDispatchException(cont: CancellableCont<*>, e: DispatchException): Nothing {
    // The cont is completed with the cause before the same cause is thrown to the caller.
    cont.resumeWithFailure(FailedResult(e.cause!!))
    throw e.cause!!  // rethrow the cause of the dispatcher exception
}

private fun isForeignTimeout(cont: CancellableCont<*>, e: Throwable): Boolean {
    // True for any other exception type, and for a timeout that belongs to a different
    // continuation.
    return e !is TimeoutCancellationException || e.a !== cont
}

public fun <T, R> (suspend (T) -> R).startCoroutineUndispatched(receiver: T, completion: Continuation<R>) {
    val baseContinuation = probeCoroutineCreated(completion)
    val result = try {
        val context = baseContinuation.context
        val oldValue = updateThreadContext(context, null)
        try {
            probeCoroutineResumed(baseContinuation)
            startCoroutineUninterceptedOrReturn(receiver, baseContinuation)
        } finally {
            // The previous thread context is restored even when the block throws.
            restoreThreadContext(context, oldValue)
        }
    } catch (e: Throwable) {
        // a dispatcher failure is reported with its cause
        val exception = if (e is DispatchException) e.cause!! else e
        baseContinuation.resumeWithException(exception)
        return
    }
    // On suspension the block itself resumes completion later.
    if (result !== COROUTINE_SUSPENDED) {
        @Suppress("UNCHECKED_CAST")
        baseContinuation.resume(result as R)
    }
}
