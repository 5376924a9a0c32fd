/* Stand-in for Bigo Ads (not served by any registry here; the ad network is not rebuilt): the no-fill answer every
 * loader gives, through its load listener, posted on the main looper like the network's own callbacks. */
package sg.bigo.ads.api;

import android.os.Handler;
import android.os.Looper;

final class NoFill {
    private NoFill() {
    }

    static void answer(AdLoadListener<?> listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) listener.onError(new AdError(AdError.ERROR_CODE_NO_FILL, "no fill"));
        });
    }
}
