/* Stand-in for the Kwai ad SDK (not served by any registry here; the ad network is not rebuilt): the SDK entry;
 * it starts (answered on the main looper) and its loaders answer no fill. */
package com.kwai.network.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import com.kwai.network.sdk.api.KwaiAdLoaderManager;
import com.kwai.network.sdk.api.SdkConfig;

public class KwaiAdSDK {
    private static final KwaiAdLoaderManager LOADER_MANAGER = new KwaiAdLoaderManager();

    public static void init(Context context, SdkConfig config) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (config.initCallback != null) config.initCallback.onSuccess();
        });
    }

    public static KwaiAdLoaderManager getKwaiAdLoaderManager() {
        return LOADER_MANAGER;
    }

    public static String getSDKVersion() {
        return "stand-in";
    }
}
