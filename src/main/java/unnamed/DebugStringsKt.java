/*
 * Builds short identity strings for debugging: simple class names, hex identity hashes, and
 * continuation descriptions of the form text@hash.
 */
package unnamed;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;

public abstract class DebugStringsKt {
    public static final String getClassSimpleName(Object obj) {
        return obj.getClass().getSimpleName();
    }

    public static final String toHexIdentityHash(Object obj) {
        return Integer.toHexString(System.identityHashCode(obj));
    }

    public static final String toDebugString(Continuation<?> continuation) {
        Object result;
        // Debug coroutines supply their own description and skip the fallback logic.
        if (continuation instanceof DebugCoroutine) {
            return ((DebugCoroutine) continuation).toString();
        }
        try {
            // The concatenation calls the continuation's own toString, which may throw; a failure
            // is caught into a Result instead of being thrown to the caller.
            result = Result.constructor_impl(continuation + "@" + toHexIdentityHash(continuation));
        } catch (Throwable e) {
            result = Result.constructor_impl(ResultKt.createFailure(e));
        }
        // toString() of the continuation failed, so fall back to its class name
        if (Result.exceptionOrNull_impl(result) != null) {
            result = continuation.getClass().getName() + "@" + toHexIdentityHash(continuation);
        }
        return (String) result;
    }
}
