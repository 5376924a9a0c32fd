/* Stand-in for the Pangle ad SDK (not served by any registry here; the ad network is not rebuilt): the native
 * ad's load callbacks. */
package com.bytedance.sdk.openadsdk.api.nativeAd;

import com.bytedance.sdk.openadsdk.api.PAGLoadListener;

public interface PAGNativeAdLoadListener extends PAGLoadListener<PAGNativeAd> {
}
