/* Stand-in for the Kwai ad SDK (not served by any registry here; the ad network is not rebuilt): a loaded interstitial ad
 * (none is ever loaded, as every load answers no fill). */
package com.kwai.network.sdk.api;

import android.app.Activity;

public interface InterstitialAdInstance {
    boolean isReady();

    void show(Activity activity);

    BidController getBidController();
}
