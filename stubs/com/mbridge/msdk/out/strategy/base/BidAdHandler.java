/* Stand-in for the Mintegral ad SDK (not served by any registry here; the ad network is not rebuilt): the base of
 * the full-screen handlers that load from a bid token. */
package com.mbridge.msdk.out.strategy.base;

import com.mbridge.msdk.newinterstitial.out.NewInterstitialListener;
import com.mbridge.msdk.video.bt.module.orglistener.g_2;

public abstract class BidAdHandler {
    public void setInterstitialVideoListener(NewInterstitialListener listener) {
    }

    public void setRewardVideoListener(g_2 listener) {
    }

    public abstract void loadFromBid(String token);

    public boolean isBidReady() {
        return false;
    }

    public void showFromBid() {
    }
}
