/* Stand-in for the Mintegral ad SDK (not served by any registry here; the ad network is not rebuilt): the splash
 * handler; a load answers no fill through the splash load listener. */
package com.mbridge.msdk.out;

import android.view.ViewGroup;
import com.mbridge.msdk.NoFill;

public class MBSplashHandler {
    private final MBridgeIds ids;
    private MBSplashLoadListener loadListener;
    private MBSplashShowListener showListener;

    public MBSplashHandler(String placementId, String unitId, boolean canSkip, int countDownSeconds) {
        ids = new MBridgeIds(placementId, unitId);
    }

    public void setSupportZoomOut(boolean support) {
    }

    public void setSplashLoadListener(MBSplashLoadListener listener) {
        loadListener = listener;
    }

    public void setSplashShowListener(MBSplashShowListener listener) {
        showListener = listener;
    }

    public void preLoad() {
        NoFill.post(() -> {
            if (loadListener != null) loadListener.onLoadFailed(ids, NoFill.MESSAGE, 1);
        });
    }

    public void preLoadByToken(String token) {
        preLoad();
    }

    public boolean isReady() {
        return false;
    }

    public void show(ViewGroup group) {
        if (showListener != null) showListener.onShowFailed(ids, NoFill.MESSAGE);
    }

    public void onDestroy() {
        loadListener = null;
        showListener = null;
    }
}
