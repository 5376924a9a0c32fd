/* Stand-in for the Pangle ad SDK (not served by any registry here; the ad network is not rebuilt): the native
 * ad; a load answers no fill through its load listener. */
package com.bytedance.sdk.openadsdk.api.nativeAd;

import com.bytedance.sdk.openadsdk.api.PAGAd;
import com.bytedance.sdk.openadsdk.api.PAGNoFill;

public abstract class PAGNativeAd extends PAGAd {
    public static void loadAd(String unitId, PAGNativeRequest request, PAGNativeAdLoadListener listener) {
        PAGNoFill.answer(listener);
    }

    public abstract void setAdInteractionListener(PAGNativeAdInteractionListener listener);
}
