/* Stand-in for AppLovin MAX (the ad network is not rebuilt): a full-screen ad object; a load
 * answers no fill through its listener, on the main looper, and nothing is ever ready to show. */
package com.applovin.mediation.ads;

import android.os.Handler;
import android.os.Looper;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;

public abstract class MaxFullscreenAd extends MaxExtraParameters {
    public static final int NO_FILL = 204;

    private final String adUnitId;
    private MaxAdListener listener;

    MaxFullscreenAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    void setAdListener(MaxAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) listener.onAdLoadFailed(adUnitId, new NoFill());
        });
    }

    public boolean isReady() {
        return false;
    }

    public void showAd() {
        if (listener != null) listener.onAdDisplayFailed(null, new NoFill());
    }

    private static final class NoFill implements MaxError {
        @Override
        public int getCode() {
            return NO_FILL;
        }

        @Override
        public String getMessage() {
            return "no fill";
        }

        @Override
        public int getMediatedNetworkErrorCode() {
            return -1;
        }

        @Override
        public String getMediatedNetworkErrorMessage() {
            return "";
        }
    }
}
