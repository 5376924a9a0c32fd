package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;

/** Days counted from the app's first install. */
public final class DateUtils {
    private static final long DAY_MS = 24L * 60 * 60 * 1000;

    private DateUtils() {
    }

    /** Whole days from the first install to {@code now}; 0 when the install time can't be read. */
    public static int daysSince(Context context, long now) {
        try {
            long installed = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).firstInstallTime;
            return (int) Math.max(0, (now - installed) / DAY_MS);
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }
}
