/* Stand-in for the Kwai ad SDK (not served by any registry here; the ad network is not rebuilt): a reward ad's
 * load callbacks and its reward. */
package com.kwai.network.sdk.api;

public interface RewardCallbacks extends AdCallbacks {
    void onRewarded();
}
