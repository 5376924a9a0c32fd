/* Stand-in for the Pangle ad SDK (not served by any registry here; the ad network is not rebuilt): what every
 * loaded ad offers (none is ever loaded, as every load answers no fill). */
package com.bytedance.sdk.openadsdk.api;

import java.util.HashMap;
import java.util.Map;

public abstract class PAGAd {
    private final Map<String, Object> mediaExtraInfo = new HashMap<>();

    public Map<String, Object> getMediaExtraInfo() {
        return mediaExtraInfo;
    }

    public void win(Double price) {
    }

    public void loss(Double price, String reason, String winner) {
    }
}
