/* Stand-in for the Kwai ad SDK (not served by any registry here; the ad network is not rebuilt): a shown ad's
 * callbacks. */
package com.kwai.network.sdk.api;

public interface EventSource {
    void onAdShown();

    void onAdClick();

    void onAdClosed();

    void onAdFailed(ErrorDetail error);
}
