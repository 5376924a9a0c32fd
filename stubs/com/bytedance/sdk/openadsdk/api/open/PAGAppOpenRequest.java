/* Stand-in for the Pangle ad SDK (not served by any registry here; the ad network is not rebuilt): an app open
 * load request with its timeout. */
package com.bytedance.sdk.openadsdk.api.open;

public class PAGAppOpenRequest {
    private int timeout;

    public void setTimeout(int timeout) {
        this.timeout = timeout;
    }
}
