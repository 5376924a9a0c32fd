/* Stand-in for AppLovin MAX (the ad network is not rebuilt): the banner view, with its extra
 * parameters. */
package com.applovin.mediation.ads;

import android.content.Context;
import android.widget.FrameLayout;
import java.util.HashMap;
import java.util.Map;

public class MaxAdView extends FrameLayout {
    private final Map<String, String> extraParameters = new HashMap<>();

    public MaxAdView(Context context) {
        super(context);
    }

    public void setExtraParameter(String key, String value) {
        extraParameters.put(key, value);
    }
}
