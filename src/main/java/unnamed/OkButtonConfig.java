package unnamed;

import com.tencent.mmkv.MMKV;

/** Whether the finish animation waits for an OK tap (set under "finish_ok_button") or moves on by itself. */
public final class OkButtonConfig {
    private OkButtonConfig() {
    }

    public static boolean isEnabled() {
        return MMKV.defaultMMKV().getBoolean("finish_ok_button", false);
    }
}
