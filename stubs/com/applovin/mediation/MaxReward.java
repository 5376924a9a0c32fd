/* Stand-in for AppLovin MAX (the ad network is not rebuilt): a reward earned. */
package com.applovin.mediation;

public interface MaxReward {
}
