package unnamed;

import android.content.Context;

import com.p6phe.co2d3.App;

import org.json.JSONObject;

/** The remote config's values, read from the app's config file ({@link AdConfigLoader}). */
public final class ConfigStore {
    private ConfigStore() {
    }

    public static JSONObject load(Context context) {
        JSONObject config = context == null ? null : AdConfigLoader.load(context);
        return config == null ? new JSONObject() : config;
    }

    public static String getString(String key, String defValue) {
        JSONObject config = load(App.getAppContext());
        return config.has(key) ? config.optString(key, defValue) : defValue;
    }
}
