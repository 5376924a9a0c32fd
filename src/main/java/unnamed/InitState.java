/*
 * Process-wide flag recording that initialization happened; markInitialized sets it and nothing
 * here clears it.
 */
package unnamed;

public final class InitState {
    public static final String className = InitState.class.getCanonicalName();
    public static boolean initialized;
    public static final InitState instance = new InitState();

    public static final void markInitialized() {
        initialized = true;
    }
}
