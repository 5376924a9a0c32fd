/* Stand-in for the Pangle ad SDK (not served by any registry here; the ad network is not rebuilt): the native
 * ad's show callbacks. */
package com.bytedance.sdk.openadsdk.api.nativeAd;

import com.bytedance.sdk.openadsdk.api.PAGAdInteractionListener;

public interface PAGNativeAdInteractionListener extends PAGAdInteractionListener {
}
