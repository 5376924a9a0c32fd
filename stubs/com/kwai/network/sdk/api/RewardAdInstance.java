/* Stand-in for the Kwai ad SDK (not served by any registry here; the ad network is not rebuilt): a loaded reward ad
 * (none is ever loaded, as every load answers no fill). */
package com.kwai.network.sdk.api;

import android.app.Activity;

public interface RewardAdInstance {
    boolean isReady();

    void show(Activity activity);

    BidController getBidController();
}
