/* Stand-in for the Mintegral ad SDK (not served by any registry here; the ad network is not rebuilt): the native
 * ad handler that loads from a bid token; a load answers no fill through the native listener. */
package com.mbridge.msdk.out;

import android.content.Context;
import java.util.Map;

public class MBBidNativeHandler extends MBNativeHandler {
    public MBBidNativeHandler(Map<String, Object> properties, Context context) {
        super(properties, context);
    }

    public void bidLoad(String token) {
        load();
    }
}
