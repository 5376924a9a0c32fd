/* Stand-in for Bigo Ads (not served by any registry here; the ad network is not rebuilt): a shown splash
 * ad's callbacks. */
package sg.bigo.ads.api;

public interface SplashAdInteractionListener extends AdInteractionListener {
    void onAdSkipped();

    void onAdFinished();
}
