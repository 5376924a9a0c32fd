/* Stand-in for Bigo Ads (not served by any registry here; the ad network is not rebuilt): a loaded ad. */
package sg.bigo.ads.api;

public abstract class SplashAd extends Ad {
    public abstract void setAdInteractionListener(SplashAdInteractionListener listener);

    public abstract void showInAdContainer(android.view.ViewGroup container);
}
