/* Stand-in for the Kwai ad SDK (not served by any registry here; the ad network is not rebuilt): what a reward ad
 * load asks for, the tag (unit) id. */
package com.kwai.network.sdk.api;

public class RewardLoadCallback {
    final String tagId;

    public RewardLoadCallback(String tagId) {
        this.tagId = tagId;
    }
}
