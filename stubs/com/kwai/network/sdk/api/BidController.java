/* Stand-in for the Kwai ad SDK (not served by any registry here; the ad network is not rebuilt): an ad's bid,
 * told whether it won or lost. */
package com.kwai.network.sdk.api;

public interface BidController {
    void sendBidWin(String price);

    void sendBidLose(String reason, String code);
}
