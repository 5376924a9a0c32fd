/* Stand-in for the Kwai ad SDK (not served by any registry here; the ad network is not rebuilt): the start
 * settings. */
package com.kwai.network.sdk.api;

public class SdkConfig {
    public final String appId;
    public final String token;
    public final KwaiInitCallback initCallback;

    SdkConfig(String appId, String token, KwaiInitCallback initCallback) {
        this.appId = appId;
        this.token = token;
        this.initCallback = initCallback;
    }

    public static class Builder {
        private String appId = "";
        private String token = "";
        private KwaiInitCallback initCallback;

        public Builder appId(String appId) {
            this.appId = appId;
            return this;
        }

        public Builder token(String token) {
            this.token = token;
            return this;
        }

        public Builder debug(boolean debug) {
            return this;
        }

        public Builder setInitCallback(KwaiInitCallback callback) {
            initCallback = callback;
            return this;
        }

        public SdkConfig build() {
            return new SdkConfig(appId, token, initCallback);
        }
    }
}
