/* Stand-in for the Kwai ad SDK (not served by any registry here; the ad network is not rebuilt): a interstitial ad's
 * load and show listeners. */
package com.kwai.network.sdk.api;

public class InterstitialRequest {
    final AdCallbacks loadListener;
    final EventSource interactionListener;

    InterstitialRequest(AdCallbacks loadListener, EventSource interactionListener) {
        this.loadListener = loadListener;
        this.interactionListener = interactionListener;
    }

    public static class Builder {
        private final AdCallbacks loadListener;
        private EventSource interactionListener;

        public Builder(AdCallbacks loadListener) {
            this.loadListener = loadListener;
        }

        public Builder setInteractionListener(EventSource listener) {
            interactionListener = listener;
            return this;
        }

        public InterstitialRequest build() {
            return new InterstitialRequest(loadListener, interactionListener);
        }
    }
}
