/* Stand-in for the Mintegral ad SDK (not served by any registry here; the ad network is not rebuilt): what a closed
 * reward video earned. */
package com.mbridge.msdk.out;

public class RewardInfo {
    private final boolean completeView;

    public RewardInfo(boolean completeView) {
        this.completeView = completeView;
    }

    public boolean isCompleteView() {
        return completeView;
    }
}
