/* Stand-in for the Pangle ad SDK (not served by any registry here; the ad network is not rebuilt): a banner
 * load request. */
package com.bytedance.sdk.openadsdk.api.banner;

public class PAGBannerRequest {
    private final PAGBannerSize size;

    public PAGBannerRequest(PAGBannerSize size) {
        this.size = size;
    }
}
