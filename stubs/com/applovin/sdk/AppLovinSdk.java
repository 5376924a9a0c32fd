/* Stand-in for AppLovin MAX (the ad network is not rebuilt): the SDK entry, whose settings keep the
 * extra parameters the app sets; it starts (answered on the main looper). */
package com.applovin.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import java.util.HashMap;
import java.util.Map;

public class AppLovinSdk {
    private static AppLovinSdk instance;

    private final Settings settings = new Settings();

    public static synchronized AppLovinSdk getInstance(Context context) {
        if (instance == null) instance = new AppLovinSdk();
        return instance;
    }

    public interface SdkInitializationListener {
        void onSdkInitialized();
    }

    public void initializeSdk(SdkInitializationListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) listener.onSdkInitialized();
        });
    }

    public Settings getSettings() {
        return settings;
    }

    public static class Settings {
        private final Map<String, String> extraParameters = new HashMap<>();

        public void setExtraParameter(String key, String value) {
            extraParameters.put(key, value);
        }
    }
}
