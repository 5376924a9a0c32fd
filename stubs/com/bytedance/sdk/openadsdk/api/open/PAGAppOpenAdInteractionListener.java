/* Stand-in for the Pangle ad SDK (not served by any registry here; the ad network is not rebuilt): the app open
 * ad's show callbacks. */
package com.bytedance.sdk.openadsdk.api.open;

import com.bytedance.sdk.openadsdk.api.PAGAdInteractionListener;

public interface PAGAppOpenAdInteractionListener extends PAGAdInteractionListener {
}
