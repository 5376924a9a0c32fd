/* Stand-in for the Pangle ad SDK (not served by any registry here; the ad network is not rebuilt): a reward
 * earned. */
package com.bytedance.sdk.openadsdk.api.reward;

public class PAGRewardItem {
}
