/* Stand-in for AppLovin MAX (the ad network is not rebuilt): the ad object, with its extra
 * parameters. */
package com.applovin.mediation.ads;

public class MaxAppOpenAd extends MaxExtraParameters {
}
