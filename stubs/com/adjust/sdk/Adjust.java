// Stand-in for the Adjust attribution SDK (not on Maven Central): the attribution service is not rebuilt; tracked
// events are kept in the order they came, and an event without a token is refused as the SDK refuses it.
package com.adjust.sdk;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class Adjust {
    private static final List<AdjustEvent> tracked = new CopyOnWriteArrayList<>();

    private Adjust() {
    }

    public static void trackEvent(AdjustEvent event) {
        if (event == null || event.getEventToken() == null || event.getEventToken().isEmpty()) {
            return;
        }
        tracked.add(event);
    }
}
