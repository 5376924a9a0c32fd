/* Stand-in for the Mintegral ad SDK (not served by any registry here; the ad network is not rebuilt): a frame of
 * native ads. */
package com.mbridge.msdk.out;

public class Frame {
}
