/* Stand-in for the Mintegral ad SDK (not served by any registry here; the ad network is not rebuilt): the
 * interstitial handler that loads from a bid token; a load answers no fill through its listener. */
package com.mbridge.msdk.newinterstitial.out;

import android.content.Context;
import com.mbridge.msdk.NoFill;
import com.mbridge.msdk.out.MBridgeIds;
import com.mbridge.msdk.out.strategy.base.BidAdHandler;

public class MBBidNewInterstitialHandler extends BidAdHandler {
    private final MBridgeIds ids;
    private NewInterstitialListener listener;

    public MBBidNewInterstitialHandler(Context context, String placementId, String unitId) {
        ids = new MBridgeIds(placementId, unitId);
    }

    @Override
    public void setInterstitialVideoListener(NewInterstitialListener listener) {
        this.listener = listener;
    }

    @Override
    public void loadFromBid(String token) {
        NoFill.post(() -> {
            if (listener != null) listener.onResourceLoadFail(ids, NoFill.MESSAGE);
        });
    }
}
