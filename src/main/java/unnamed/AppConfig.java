package unnamed;

import com.tencent.mmkv.MMKV;

/** The start-up settings: whether the user has agreed to the privacy policy and terms (kept in MMKV). */
public class AppConfig {
    private static final String KEY_AGREED = "app_config_agreed";

    public boolean agreed;
    public boolean disableSplashPermissionDialog;

    public static AppConfig get() {
        AppConfig config = new AppConfig();
        config.agreed = MMKV.defaultMMKV().getBoolean(KEY_AGREED, false);
        return config;
    }

    public static void setAgreed() {
        MMKV.defaultMMKV().putBoolean(KEY_AGREED, true).apply();
    }
}
