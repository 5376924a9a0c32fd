/* Stand-in for the Pangle ad SDK (not served by any registry here; the ad network is not rebuilt): the banner
 * ad; a load answers no fill through its load listener. */
package com.bytedance.sdk.openadsdk.api.banner;

import android.view.View;
import com.bytedance.sdk.openadsdk.api.PAGAd;
import com.bytedance.sdk.openadsdk.api.PAGNoFill;

public abstract class PAGBannerAd extends PAGAd {
    public static void loadAd(String unitId, PAGBannerRequest request, PAGBannerAdLoadListener listener) {
        PAGNoFill.answer(listener);
    }

    public abstract View getBannerView();

    public abstract void setAdInteractionListener(PAGBannerAdInteractionListener listener);

    public abstract void destroy();
}
