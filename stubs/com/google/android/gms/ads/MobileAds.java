/* Stand-in for Google Mobile Ads (an ad service, not rebuilt): the app only asks for its version, to see whether the
 * SDK is present. */
package com.google.android.gms.ads;

public class MobileAds {
    public static String getVersion() {
        return "stand-in";
    }
}
