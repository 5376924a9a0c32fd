package unnamed;

import com.tencent.mmkv.MMKV;

/** Whether the notification permission has been asked for once already (kept in MMKV). */
public final class PrivacyState {
    private static final String KEY_ACCEPTED = "privacy_state_accepted";

    private PrivacyState() {
    }

    public static boolean isAccepted() {
        return MMKV.defaultMMKV().getBoolean(KEY_ACCEPTED, false);
    }

    public static void setAccepted(boolean accepted) {
        MMKV.defaultMMKV().putBoolean(KEY_ACCEPTED, accepted).apply();
    }
}
