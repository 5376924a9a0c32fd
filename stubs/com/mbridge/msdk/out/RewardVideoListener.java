/* Stand-in for the Mintegral ad SDK (not served by any registry here; the ad network is not rebuilt): the reward
 * video callbacks. */
package com.mbridge.msdk.out;

import com.mbridge.msdk.video.bt.module.orglistener.g_2;

public interface RewardVideoListener extends g_2 {
}
