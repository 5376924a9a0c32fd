/* Stand-in for Bigo Ads (not served by any registry here; the ad network is not rebuilt): the SDK entry; it
 * starts (answered on the main looper) and then every load answers no fill. */
package sg.bigo.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import sg.bigo.ads.api.AdConfig;

public class BigoAdSdk {
    private static volatile boolean initialized;

    public interface InitListener {
        void onInitialized();
    }

    public static String getSDKVersionName() {
        return "stand-in";
    }

    public static boolean isInitialized() {
        return initialized;
    }

    public static void initialize(Context context, AdConfig config, InitListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            initialized = true;
            if (listener != null) listener.onInitialized();
        });
    }
}
