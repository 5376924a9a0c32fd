/* Stand-in for the Mintegral ad SDK (not served by any registry here; the ad network is not rebuilt): a banner's
 * size type and width and height. */
package com.mbridge.msdk.out;

public class BannerSize {
    public final int sizeType;
    public final int width;
    public final int height;

    public BannerSize(int sizeType, int width, int height) {
        this.sizeType = sizeType;
        this.width = width;
        this.height = height;
    }
}
