/* Stand-in for Bigo Ads (not served by any registry here; the ad network is not rebuilt): what every
 * loaded ad offers (none is ever loaded, as every load answers no fill). */
package sg.bigo.ads.api;

public abstract class Ad {
    public abstract boolean isExpired();

    public abstract AdBid getBid();

    public abstract void destroy();
}
