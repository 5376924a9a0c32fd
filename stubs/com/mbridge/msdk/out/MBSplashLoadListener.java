/* Stand-in for the Mintegral ad SDK (not served by any registry here; the ad network is not rebuilt): the splash
 * load callbacks. */
package com.mbridge.msdk.out;

public interface MBSplashLoadListener {
    void onLoadSuccessed(MBridgeIds ids, int reqType);

    void onLoadFailed(MBridgeIds ids, String message, int reqType);

    void isSupportZoomOut(MBridgeIds ids, boolean supported);
}
