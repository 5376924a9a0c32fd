/* Stand-in for the Kwai ad SDK (not served by any registry here; the ad network is not rebuilt): a load's
 * callbacks. */
package com.kwai.network.sdk.api;

public interface AdCallbacks {
    void onLoadStart();

    void onLoaded(String tagId, Object ad);

    void onLoadError(String tagId);

    void onLoadFailed(String tagId, ErrorDetail error);
}
