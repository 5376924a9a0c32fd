/* Stand-in for Bigo Ads (not served by any registry here; the ad network is not rebuilt): an ad's bid, told
 * whether it won or lost. */
package sg.bigo.ads.api;

public interface AdBid {
    double getPrice();

    void notifyWin(Double secondPrice, String secondBidder);

    void notifyLoss(Double firstPrice, String firstBidder, int lossReason);
}
