package unnamed;

import com.tencent.mmkv.MMKV;

/** Whether the user's consent lets the app collect usage analytics; turned on once at the main screen. */
public final class UsageTracker {
    private static final String KEY_ENABLED = "usage_tracking_enabled";

    private UsageTracker() {
    }

    public static boolean isEnabled() {
        return MMKV.defaultMMKV().getBoolean(KEY_ENABLED, false);
    }

    public static void setEnabled(boolean enabled) {
        MMKV.defaultMMKV().encode(KEY_ENABLED, enabled);
    }
}
