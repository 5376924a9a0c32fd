/* Stand-in for the Mintegral ad SDK (not served by any registry here; the ad network is not rebuilt): the answer
 * to the SDK's start. */
package com.mbridge.msdk.out;

public interface SDKInitStatusListener {
    void onInitSuccess();

    void onInitFail(String message);
}
