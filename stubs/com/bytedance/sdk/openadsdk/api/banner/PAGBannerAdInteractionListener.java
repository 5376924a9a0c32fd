/* Stand-in for the Pangle ad SDK (not served by any registry here; the ad network is not rebuilt): the banner
 * ad's show callbacks. */
package com.bytedance.sdk.openadsdk.api.banner;

import com.bytedance.sdk.openadsdk.api.PAGAdInteractionListener;

public interface PAGBannerAdInteractionListener extends PAGAdInteractionListener {
}
