/* Stand-in for Bigo Ads (not served by any registry here; the ad network is not rebuilt): a load's callbacks. */
package sg.bigo.ads.api;

public interface AdLoadListener<T> {
    void onAdLoaded(T ad);

    void onError(AdError error);
}
