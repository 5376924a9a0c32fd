/* Stand-in for the Kwai ad SDK (not served by any registry here; the ad network is not rebuilt): the SDK's
 * implementation, asked for its version. */
package com.kwai.network.sdk.impl;

public class KwaiAdSDKImpl {
    public String getSdkVersion() {
        return "stand-in";
    }
}
