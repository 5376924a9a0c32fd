/* Stand-in for RxJava's exception helper: an Error is thrown, a checked exception comes back wrapped. */
package unnamed;

public final class ErrorWrapper {
    private ErrorWrapper() {
    }

    public static RuntimeException wrapOrThrow(Throwable t) {
        if (t instanceof Error) {
            throw (Error) t;
        }
        if (t instanceof RuntimeException) {
            return (RuntimeException) t;
        }
        return new RuntimeException(t);
    }
}
