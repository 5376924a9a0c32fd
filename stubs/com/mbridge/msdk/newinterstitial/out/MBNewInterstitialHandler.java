/* Stand-in for the Mintegral ad SDK (not served by any registry here; the ad network is not rebuilt): the
 * interstitial handler; a load answers no fill through the interstitial listener. */
package com.mbridge.msdk.newinterstitial.out;

import android.content.Context;
import com.mbridge.msdk.NoFill;
import com.mbridge.msdk.out.MBridgeIds;
import com.mbridge.msdk.out.strategy.base.NonBidAdHandler;

public class MBNewInterstitialHandler extends NonBidAdHandler {
    private final MBridgeIds ids;
    private NewInterstitialListener listener;

    public MBNewInterstitialHandler(Context context, String placementId, String unitId) {
        ids = new MBridgeIds(placementId, unitId);
    }

    public void setInterstitialVideoListener(NewInterstitialListener listener) {
        this.listener = listener;
    }

    public void load() {
        NoFill.post(() -> {
            if (listener != null) listener.onResourceLoadFail(ids, NoFill.MESSAGE);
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
