/* Stand-in for AppLovin MAX (the ad network is not rebuilt): a loaded ad's network, placement,
 * revenue and creative (none is ever loaded, as every load answers no fill). */
package com.applovin.mediation;

public interface MaxAd {
    String getNetworkName();

    String getNetworkPlacement();

    double getRevenue();

    String getCreativeId();
}
