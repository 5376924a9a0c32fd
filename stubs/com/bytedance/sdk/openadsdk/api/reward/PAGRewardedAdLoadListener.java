/* Stand-in for the Pangle ad SDK (not served by any registry here; the ad network is not rebuilt): the rewarded
 * ad's load callbacks. */
package com.bytedance.sdk.openadsdk.api.reward;

import com.bytedance.sdk.openadsdk.api.PAGLoadListener;

public interface PAGRewardedAdLoadListener extends PAGLoadListener<PAGRewardedAd> {
}
