/* Stand-in for the Kwai ad SDK (not served by any registry here; the ad network is not rebuilt): the loaders;
 * a load answers no fill through the load listener, on the main looper. */
package com.kwai.network.sdk.api;

import android.os.Handler;
import android.os.Looper;

public class KwaiAdLoaderManager {
    public interface Loader<T> {
        void loadAd(T request);
    }

    public Loader<RewardLoadCallback> buildRewardAdLoader(RewardRequest request) {
        return load -> noFill(request.loadListener, load.tagId);
    }

    public Loader<InterstitialLoadCallback> buildInterstitialAdLoader(InterstitialRequest request) {
        return load -> noFill(request.loadListener, load.tagId);
    }

    private static void noFill(AdCallbacks listener, String tagId) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) listener.onLoadFailed(tagId, new ErrorDetail(ErrorDetail.NO_FILL, "no fill"));
        });
    }
}
