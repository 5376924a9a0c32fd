/* Stand-in for Bigo Ads (not served by any registry here; the ad network is not rebuilt): a loaded ad. */
package sg.bigo.ads.api;

public abstract class RewardVideoAd extends Ad {
    public abstract void setAdInteractionListener(RewardAdInteractionListener listener);

    public abstract void show(android.app.Activity activity);
}
