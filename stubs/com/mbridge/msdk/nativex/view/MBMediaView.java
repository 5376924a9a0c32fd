/* Stand-in for the Mintegral ad SDK (not served by any registry here; the ad network is not rebuilt): the native
 * media view, a plain frame. */
package com.mbridge.msdk.nativex.view;

import android.content.Context;

public class MBMediaView extends BaseMBMediaView {
    public MBMediaView(Context context) {
        super(context);
    }
}
