/* Stand-in for the Mintegral ad SDK (not served by any registry here; the ad network is not rebuilt): the SDK
 * entry; it starts (posted on the main looper) and then every load answers no fill. */
package com.mbridge.msdk.out;

import android.content.Context;
import com.mbridge.msdk.NoFill;
import java.util.HashMap;
import java.util.Map;

public class MBridgeSDKFactory {
    private static final MBridgeSDK SDK = new MBridgeSDK();

    public static MBridgeSDK getMBridgeSDK() {
        return SDK;
    }

    public static class MBridgeSDK {
        public Map<String, String> getMBConfigurationMap(String appId, String appKey) {
            Map<String, String> map = new HashMap<>();
            map.put("app_id", appId);
            map.put("app_key", appKey);
            return map;
        }

        public void init(Map<String, String> config, Context context, SDKInitStatusListener listener) {
            NoFill.post(() -> {
                if (listener != null) listener.onInitSuccess();
            });
        }
    }
}
