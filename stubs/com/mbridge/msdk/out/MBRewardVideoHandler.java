/* Stand-in for the Mintegral ad SDK (not served by any registry here; the ad network is not rebuilt): the reward
 * video handler; a load answers no fill through the reward video listener. */
package com.mbridge.msdk.out;

import android.content.Context;
import com.mbridge.msdk.NoFill;
import com.mbridge.msdk.out.strategy.base.NonBidAdHandler;

public class MBRewardVideoHandler extends NonBidAdHandler {
    private final MBridgeIds ids;
    private RewardVideoListener listener;

    public MBRewardVideoHandler(Context context, String placementId, String unitId) {
        ids = new MBridgeIds(placementId, unitId);
    }

    public void setRewardVideoListener(RewardVideoListener listener) {
        this.listener = listener;
    }

    public void load() {
        NoFill.post(() -> {
            if (listener != null) listener.onVideoLoadFail(ids, NoFill.MESSAGE);
        });
    }

    public boolean isReady() {
        return false;
    }

    public void show() {
        if (listener != null) listener.onShowFail(ids, NoFill.MESSAGE);
    }

    public void clearVideoCache() {
    }
}
