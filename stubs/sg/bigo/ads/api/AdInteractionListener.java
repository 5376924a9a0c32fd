/* Stand-in for Bigo Ads (not served by any registry here; the ad network is not rebuilt): a shown ad's
 * callbacks. */
package sg.bigo.ads.api;

public interface AdInteractionListener {
    void onAdError(AdError error);

    void onAdImpression();

    void onAdClicked();

    void onAdOpened();

    void onAdClosed();
}
