/* Stand-in for the Mintegral ad SDK (not served by any registry here; the ad network is not rebuilt): the reward
 * video handler that loads from a bid token; a load answers no fill through its listener. */
package com.mbridge.msdk.out;

import android.content.Context;
import com.mbridge.msdk.NoFill;
import com.mbridge.msdk.out.strategy.base.BidAdHandler;
import com.mbridge.msdk.video.bt.module.orglistener.g_2;

public class MBBidRewardVideoHandler extends BidAdHandler {
    private final MBridgeIds ids;
    private g_2 listener;

    public MBBidRewardVideoHandler(Context context, String placementId, String unitId) {
        ids = new MBridgeIds(placementId, unitId);
    }

    @Override
    public void setRewardVideoListener(g_2 listener) {
        this.listener = listener;
    }

    @Override
    public void loadFromBid(String token) {
        NoFill.post(() -> {
            if (listener != null) listener.onVideoLoadFail(ids, NoFill.MESSAGE);
        });
    }
}
