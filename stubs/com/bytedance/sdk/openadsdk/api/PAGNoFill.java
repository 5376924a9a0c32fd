/* Stand-in for the Pangle ad SDK (not served by any registry here; the ad network is not rebuilt): the no-fill
 * answer every load gets, posted on the main looper like the network's own callbacks. */
package com.bytedance.sdk.openadsdk.api;

import android.os.Handler;
import android.os.Looper;

public final class PAGNoFill {
    public static final int CODE = 20001;
    public static final String MESSAGE = "no fill";

    private PAGNoFill() {
    }

    public static void answer(PAGLoadListener<?> listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) listener.onError(CODE, MESSAGE);
        });
    }
}
