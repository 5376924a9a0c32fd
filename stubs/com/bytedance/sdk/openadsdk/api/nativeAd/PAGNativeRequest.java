/* Stand-in for the Pangle ad SDK (not served by any registry here; the ad network is not rebuilt): a load
 * request. */
package com.bytedance.sdk.openadsdk.api.nativeAd;

public class PAGNativeRequest {
}
