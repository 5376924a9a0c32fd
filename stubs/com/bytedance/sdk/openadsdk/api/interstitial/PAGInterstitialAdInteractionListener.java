/* Stand-in for the Pangle ad SDK (not served by any registry here; the ad network is not rebuilt): the interstitial
 * ad's show callbacks. */
package com.bytedance.sdk.openadsdk.api.interstitial;

import com.bytedance.sdk.openadsdk.api.PAGAdInteractionListener;

public interface PAGInterstitialAdInteractionListener extends PAGAdInteractionListener {
}
