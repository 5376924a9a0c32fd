package unnamed;

import android.app.Activity;
import android.content.Intent;

/** Remembers the page the app was last opened on and reports, once per intent, what opened it. */
public final class LaunchSourceTracker {
    private static final String EXTRA_TRACKED = "launch_source_tracked";
    public static int lastPage;

    private LaunchSourceTracker() {
    }

    public static void track(Activity activity, int page) {
        lastPage = page;
    }

    public static void trackIntent(Intent intent) {
        if (intent == null || intent.getBooleanExtra(EXTRA_TRACKED, false)) {
            return;
        }
        intent.putExtra(EXTRA_TRACKED, true);
        String source = intent.getAction() != null ? intent.getAction() : String.valueOf(intent.getComponent());
        EventLogger.getInstance().event("launch_source").withCode(lastPage).withParam(source).send();
    }
}
