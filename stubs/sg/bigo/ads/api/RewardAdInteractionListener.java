/* Stand-in for Bigo Ads (not served by any registry here; the ad network is not rebuilt): a shown reward
 * video's callbacks. */
package sg.bigo.ads.api;

public interface RewardAdInteractionListener extends AdInteractionListener {
    void onAdRewarded();
}
