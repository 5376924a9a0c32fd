/* Stand-in for the Mintegral ad SDK (not served by any registry here; the ad network is not rebuilt): the base of
 * the native media view. */
package com.mbridge.msdk.nativex.view;

import android.content.Context;
import android.widget.FrameLayout;
import com.mbridge.msdk.out.Campaign;

public class BaseMBMediaView extends FrameLayout {
    public BaseMBMediaView(Context context) {
        super(context);
    }

    public void setNativeAd(Campaign campaign) {
    }

    public void setVideoSoundOnOff(boolean on) {
    }
}
