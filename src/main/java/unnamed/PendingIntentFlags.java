package unnamed;

import android.app.PendingIntent;

/** Adds FLAG_IMMUTABLE to pending-intent flags that don't ask for a mutable one (Android 12 wants one of the two). */
public final class PendingIntentFlags {
    private PendingIntentFlags() {
    }

    public static int of(int flags) {
        return (flags & PendingIntent.FLAG_MUTABLE) != 0 ? flags : flags | PendingIntent.FLAG_IMMUTABLE;
    }
}
