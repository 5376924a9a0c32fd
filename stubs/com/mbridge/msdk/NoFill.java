/* Stand-in for the Mintegral ad SDK (not served by any registry here; the ad network is not rebuilt): the no-fill
 * answer every load gets, posted on the main looper like the network's own callbacks. */
package com.mbridge.msdk;

import android.os.Handler;
import android.os.Looper;

public final class NoFill {
    public static final String MESSAGE = "no fill";

    private NoFill() {
    }

    public static void post(Runnable callback) {
        new Handler(Looper.getMainLooper()).post(callback);
    }
}
