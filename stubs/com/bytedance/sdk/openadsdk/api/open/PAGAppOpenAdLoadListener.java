/* Stand-in for the Pangle ad SDK (not served by any registry here; the ad network is not rebuilt): the app open
 * ad's load callbacks. */
package com.bytedance.sdk.openadsdk.api.open;

import com.bytedance.sdk.openadsdk.api.PAGLoadListener;

public interface PAGAppOpenAdLoadListener extends PAGLoadListener<PAGAppOpenAd> {
}
