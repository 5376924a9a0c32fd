/* Stand-in for the Pangle ad SDK (not served by any registry here; the ad network is not rebuilt): the show
 * callbacks every ad kind shares. */
package com.bytedance.sdk.openadsdk.api;

public interface PAGAdInteractionListener {
    void onAdShowed();

    void onAdClicked();

    void onAdDismissed();
}
