/* Stand-in for the Mintegral ad SDK (not served by any registry here; the ad network is not rebuilt): the banner
 * view; a load answers no fill through the banner listener. */
package com.mbridge.msdk.out;

import android.content.Context;
import android.widget.FrameLayout;
import com.mbridge.msdk.NoFill;

public class MBBannerView extends FrameLayout {
    private BannerAdListener listener;
    private MBridgeIds ids = new MBridgeIds("", "");

    public MBBannerView(Context context) {
        super(context);
    }

    public void init(BannerSize size, String placementId, String unitId) {
        ids = new MBridgeIds(placementId, unitId);
    }

    public void setAllowShowCloseBtn(boolean allow) {
    }

    public void setRefreshTime(int seconds) {
    }

    public void setBannerAdListener(BannerAdListener listener) {
        this.listener = listener;
    }

    public void onPause() {
    }

    public void load() {
        NoFill.post(() -> {
            if (listener != null) listener.onLoadFailed(ids, NoFill.MESSAGE);
        });
    }

    public void loadFromBid(String token) {
        load();
    }

    public void release() {
        listener = null;
    }
}
