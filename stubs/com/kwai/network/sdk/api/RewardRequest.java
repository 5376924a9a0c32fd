/* Stand-in for the Kwai ad SDK (not served by any registry here; the ad network is not rebuilt): a reward ad's
 * load and show listeners. */
package com.kwai.network.sdk.api;

public class RewardRequest {
    final RewardCallbacks loadListener;
    final EventSource interactionListener;

    RewardRequest(RewardCallbacks loadListener, EventSource interactionListener) {
        this.loadListener = loadListener;
        this.interactionListener = interactionListener;
    }

    public static class Builder {
        private final RewardCallbacks loadListener;
        private EventSource interactionListener;

        public Builder(RewardCallbacks loadListener) {
            this.loadListener = loadListener;
        }

        public Builder setInteractionListener(EventSource listener) {
            interactionListener = listener;
            return this;
        }

        public RewardRequest build() {
            return new RewardRequest(loadListener, interactionListener);
        }
    }
}
