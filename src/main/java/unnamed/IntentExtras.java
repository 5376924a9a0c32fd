package unnamed;

import android.content.Intent;
import android.os.Bundle;

/**
 * The tracking info that travels with an intent which opens a screen from a reminder, a popup or a notification
 * (one Bundle extra): copied on to the next screen, reported when the screen is shown, clicked, dismissed or
 * opened, and removed once used so that it is reported only once.
 */
public final class IntentExtras {
    public static final String EXTRA_TRACK_INFO = "track_info";

    private IntentExtras() {
    }

    public static Bundle getTrackInfo(Intent intent) {
        return intent == null ? null : intent.getBundleExtra(EXTRA_TRACK_INFO);
    }

    public static void putTrackInfo(Intent intent, Bundle trackInfo) {
        if (intent != null && trackInfo != null) {
            intent.putExtra(EXTRA_TRACK_INFO, trackInfo);
        }
    }

    public static Bundle readExtras(Intent intent) {
        return getTrackInfo(intent);
    }

    public static void writeExtras(Intent intent, Bundle trackInfo) {
        putTrackInfo(intent, trackInfo);
    }

    public static void consume(Intent intent) {
        if (intent != null) {
            intent.removeExtra(EXTRA_TRACK_INFO);
        }
    }

    public static void consumeExtras(Intent intent) {
        consume(intent);
    }

    public static void markShown(Intent intent) {
        report(intent, "track_show", 0);
    }

    public static void markClicked(Intent intent) {
        report(intent, "track_click", 0);
    }

    public static void markDismissed(Intent intent, boolean byLeaving) {
        report(intent, "track_dismiss", byLeaving ? 1 : 2);
    }

    /** Reports that the tracked intent opened the given page (2: the main screen). */
    public static void apply(Intent intent, int page) {
        report(intent, "track_open", page);
    }

    private static void report(Intent intent, String event, int code) {
        Bundle trackInfo = getTrackInfo(intent);
        if (trackInfo == null) {
            return;
        }
        EventBuilder builder = EventLogger.getInstance().event(event).withCode(code);
        for (String key : trackInfo.keySet()) {
            builder.put(key, trackInfo.get(key));
        }
        builder.send();
    }
}
