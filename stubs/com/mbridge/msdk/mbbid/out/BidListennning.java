/* Stand-in for the Mintegral ad SDK (not served by any registry here; the ad network is not rebuilt): the answer to
 * a bid request. */
package com.mbridge.msdk.mbbid.out;

public interface BidListennning {
    void onSuccessed(BidResponsed response);

    void onFailed(String message);
}
