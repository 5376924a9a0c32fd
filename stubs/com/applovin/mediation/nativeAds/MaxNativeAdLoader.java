/* Stand-in for AppLovin MAX (the ad network is not rebuilt): the native ad loader, with its
 * extra parameters. */
package com.applovin.mediation.nativeAds;

import com.applovin.mediation.ads.MaxExtraParameters;

public class MaxNativeAdLoader extends MaxExtraParameters {
}
