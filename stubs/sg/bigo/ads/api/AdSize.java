/* Stand-in for Bigo Ads (not served by any registry here; the ad network is not rebuilt): a banner size. */
package sg.bigo.ads.api;

public class AdSize {
    public static final AdSize BANNER = new AdSize(320, 50);

    private final int width;
    private final int height;

    public AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
