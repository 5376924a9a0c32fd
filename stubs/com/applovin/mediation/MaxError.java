package com.applovin.mediation;

/** Stand-in for AppLovin MAX's error (the ad network is not rebuilt): what a failed load or show reports. */
public interface MaxError {
    int getCode();

    String getMessage();

    int getMediatedNetworkErrorCode();

    String getMediatedNetworkErrorMessage();
}
