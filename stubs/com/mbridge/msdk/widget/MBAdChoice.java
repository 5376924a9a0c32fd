/* Stand-in for the Mintegral ad SDK (not served by any registry here; the ad network is not rebuilt): the ad
 * choices badge, a plain frame. */
package com.mbridge.msdk.widget;

import android.content.Context;
import android.widget.FrameLayout;
import com.mbridge.msdk.out.Campaign;

public class MBAdChoice extends FrameLayout {
    public MBAdChoice(Context context) {
        super(context);
    }

    public void setCampaign(Campaign campaign) {
    }
}
