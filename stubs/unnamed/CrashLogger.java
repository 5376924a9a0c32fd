/* Stand-in for the Facebook SDK's crash logger that CrashGuard records a caught crash with: it logs it. */
package unnamed;

import android.util.Log;

public final class CrashLogger {
    private CrashLogger() {
    }

    public static void record(Throwable e) {
        Log.e("CrashLogger", "crash caught", e);
    }
}
