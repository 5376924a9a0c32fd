/* Stand-in for the Kwai ad SDK (not served by any registry here; the ad network is not rebuilt): the answer to
 * the SDK's start. */
package com.kwai.network.sdk.api;

public interface KwaiInitCallback {
    void onSuccess();

    void onFail(int code, String message);
}
