/* Stand-in for the Mintegral ad SDK (not served by any registry here; the ad network is not rebuilt): the native
 * ad handler; a load answers no fill through the native listener. */
package com.mbridge.msdk.out;

import android.content.Context;
import android.view.View;
import com.mbridge.msdk.NoFill;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MBNativeHandler {
    protected NativeListener.NativeAdListener listener;

    public MBNativeHandler(Map<String, Object> properties, Context context) {
    }

    public static Map<String, Object> getNativeProperties(String placementId, String unitId) {
        Map<String, Object> properties = new HashMap<>();
        properties.put("placement_id", placementId);
        properties.put("unit_id", unitId);
        return properties;
    }

    public void setAdListener(NativeListener.NativeAdListener listener) {
        this.listener = listener;
    }

    public void load() {
        NoFill.post(() -> {
            if (listener != null) listener.onAdLoadError(NoFill.MESSAGE);
        });
    }

    public void registerView(View view, Campaign campaign) {
    }

    public void registerView(View view, List<View> views, Campaign campaign) {
    }

    public void release() {
        listener = null;
    }
}
