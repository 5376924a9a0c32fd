/* Stand-in for the Mintegral ad SDK (not served by any registry here; the ad network is not rebuilt): asks for a bid
 * on a unit; every bid answers no fill through the bid listener, on the main looper. */
package com.mbridge.msdk.mbbid.out;

import com.mbridge.msdk.NoFill;

public class BidManager {
    private BidListennning listener;

    public BidManager(String placementId, String unitId) {
    }

    public void setBidListener(BidListennning listener) {
        this.listener = listener;
    }

    public void bid() {
        NoFill.post(() -> {
            if (listener != null) listener.onFailed(NoFill.MESSAGE);
        });
    }
}
