/*
 * Gives access to a set of boolean flags kept in one preferences store named "auth_sp". Every
 * static and instance accessor goes through the single INSTANCE, whose store is opened only when a
 * flag is first read or written.
 */
package unnamed;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class AuthPreferences {
    public static final AuthPreferences INSTANCE = new AuthPreferences();
    /**
     * A second name for the same object, so INSTANCE and instance are identical.
     */
    public static final AuthPreferences instance = INSTANCE;

    /**
     * Kotlin's default lazy runs createPrefs once, on the first getValue, and later calls return
     * the same store.
     */
    public static final Lazy prefsLazy = LazyKt.lazy(() -> createPrefs());

    public static final Preferences2 createPrefs() {
        return Preferences2.open("auth_sp");
    }

    public final Preferences2 getPrefs() {
        return ((Preferences2) prefsLazy.getValue());
    }

    public static final boolean isHandleGuardComplete() {
        return INSTANCE.getPrefs().getBoolean("handle_guard_complete", false);
    }

    public static final boolean isWelcomed() {
        return INSTANCE.getPrefs().getBoolean("welcomed", false);
    }

    public static final void setHandleGuardComplete(boolean value) {
        // This passes a third argument of true to putBoolean, which setUmpDialogShowed does not;
        // the welcomed and home-guard setters pass it too.
        INSTANCE.getPrefs().putBoolean("handle_guard_complete", value, true);
    }

    public static final void setTriggerDefaultHomeGuard(boolean value) {
        INSTANCE.getPrefs().putBoolean("is_trigger_default_home_guard", value, true);
    }

    public static boolean isUmpShown() {
        return INSTANCE.isUmpDialogShowed();
    }

    public final boolean isUmpDialogShowed() {
        return getPrefs().getBoolean("ump_dialog_showed", false);
    }

    public static final void setWelcomed(boolean value) {
        INSTANCE.getPrefs().putBoolean("welcomed", value, true);
    }

    public final void setUmpDialogShowed(boolean value) {
        getPrefs().putBoolean("ump_dialog_showed", value);
    }
}
