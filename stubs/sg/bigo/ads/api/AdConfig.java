/* Stand-in for Bigo Ads (not served by any registry here; the ad network is not rebuilt): the start settings. */
package sg.bigo.ads.api;

import java.util.HashMap;
import java.util.Map;

public class AdConfig {
    final String appId;
    final Map<String, String> extras;

    AdConfig(String appId, Map<String, String> extras) {
        this.appId = appId;
        this.extras = extras;
    }

    public static class Builder {
        private String appId = "";
        private final Map<String, String> extras = new HashMap<>();

        public Builder setAppId(String appId) {
            this.appId = appId;
            return this;
        }

        public Builder setDebug(boolean debug) {
            return this;
        }

        public Builder setChannel(String channel) {
            return this;
        }

        public Builder addExtra(String key, String value) {
            extras.put(key, value);
            return this;
        }

        public AdConfig build() {
            return new AdConfig(appId, extras);
        }
    }
}
