/*
 * Immutable value pairing a user label with interstitial and reward eCPM figures. All three are
 * fixed in the constructor and exposed only through getters.
 */
package com.sdk.user.model.bean;

import org.jetbrains.annotations.NotNull;

public final class UserInfo {
    @NotNull
    private final String label;
    private final double interstitialEcpm;
    private final double rewardEcpm;

    /**
     * The UserLabel annotation marks the expected label values, but the constructor stores
     * whatever string it receives.
     */
    public UserInfo(@UserLabel @NotNull String label, double interstitialEcpm, double rewardEcpm) {
        this.label = label;
        this.interstitialEcpm = interstitialEcpm;
        this.rewardEcpm = rewardEcpm;
    }

    public final double getInterstitialEcpm() {
        return this.interstitialEcpm;
    }

    @NotNull
    public final String getLabel() {
        return this.label;
    }

    public final double getRewardEcpm() {
        return this.rewardEcpm;
    }
}
