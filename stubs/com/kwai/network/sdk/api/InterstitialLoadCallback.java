/* Stand-in for the Kwai ad SDK (not served by any registry here; the ad network is not rebuilt): what a interstitial ad
 * load asks for, the tag (unit) id. */
package com.kwai.network.sdk.api;

public class InterstitialLoadCallback {
    final String tagId;

    public InterstitialLoadCallback(String tagId) {
        this.tagId = tagId;
    }
}
