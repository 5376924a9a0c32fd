/* Stand-in for AppLovin MAX (the ad network is not rebuilt): a rewarded ad's callbacks, with
 * its reward. */
package com.applovin.mediation;

public interface MaxRewardedAdListener extends MaxAdListener {
    void onUserRewarded(MaxAd ad, MaxReward reward);
}
