/*
 * Holds names used around coroutine stack traces, all set once when the object is first loaded;
 * recoverStackTrace hands back the exception it was given, unchanged.
 */
package unnamed

object CoroutineStackNames {
    @JvmField
    val CREATION_STACK_TRACE: StackTraceElement
    @JvmField
    val BASE_CONTINUATION_CLASS_NAME: String
    @JvmField
    val STACK_TRACE_RECOVERY_CLASS_NAME: String
    fun recoverStackTrace(exception: Throwable): Throwable {
        return exception
    }

    init {
        CREATION_STACK_TRACE = CallerStackTrace().getCallerStackTrace()
        // Falls back to the literal name when the class cannot be loaded or has no canonical name.
        BASE_CONTINUATION_CLASS_NAME = try {
            Class.forName("kotlin.coroutines.jvm.internal.BaseContinuationImpl").canonicalName ?: "kotlin.coroutines.jvm.internal.BaseContinuationImpl"
        } catch (e: Throwable) {
            "kotlin.coroutines.jvm.internal.BaseContinuationImpl"
        }
        STACK_TRACE_RECOVERY_CLASS_NAME = try {
            // This reads the canonical name of this object itself, not of the class named in the
            // fallback.
            CoroutineStackNames::class.java.canonicalName ?: "kotlinx.coroutines.internal.StackTraceRecoveryKt"
        } catch (e: Throwable) {
            "kotlinx.coroutines.internal.StackTraceRecoveryKt"
        }
    }
}
