/* Stand-in for AppLovin MAX (the ad network is not rebuilt): the extra parameters every ad
 * object keeps. */
package com.applovin.mediation.ads;

import java.util.HashMap;
import java.util.Map;

public abstract class MaxExtraParameters {
    private final Map<String, String> extraParameters = new HashMap<>();

    public void setExtraParameter(String key, String value) {
        extraParameters.put(key, value);
    }
}
