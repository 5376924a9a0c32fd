package unnamed;

import com.tencent.mmkv.MMKV;

/**
 * Switches that the server may turn, kept in MMKV where a fetched config writes them; until it does, the defaults
 * hold. isEnabled: whether the first launch offers the wallpaper (on by default).
 */
public class RemoteSettings {
    public static final String MMKV_ID = "remote_settings";
    public static final String KEY_FIRST_LAUNCH_WALLPAPER = "first_launch_wallpaper";
    private static final RemoteSettings INSTANCE = new RemoteSettings();

    public static RemoteSettings getInstance() {
        return INSTANCE;
    }

    public boolean isEnabled() {
        return MMKV.mmkvWithID(MMKV_ID).getBoolean(KEY_FIRST_LAUNCH_WALLPAPER, true);
    }
}
