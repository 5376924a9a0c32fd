/* Stand-in for the Mintegral ad SDK (not served by any registry here; the ad network is not rebuilt): the base of
 * the full-screen handlers that load without a bid. */
package com.mbridge.msdk.out.strategy.base;

public abstract class NonBidAdHandler {
}
