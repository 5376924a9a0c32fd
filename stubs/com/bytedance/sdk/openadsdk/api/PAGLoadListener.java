/* Stand-in for the Pangle ad SDK (not served by any registry here; the ad network is not rebuilt): the load
 * callbacks every ad kind shares. */
package com.bytedance.sdk.openadsdk.api;

public interface PAGLoadListener<T> {
    void onAdLoaded(T ad);

    void onError(int code, String message);
}
