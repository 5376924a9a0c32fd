package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;

import java.util.Calendar;
import java.util.concurrent.TimeUnit;

/** Days counted from the app's first install. */
public final class DateUtils {

    private DateUtils() {
    }

    /** Calendar days from the day of the first install to the day of {@code now}; 0 on the day of install. */
    public static int daysSince(Context context, long now) {
        long installed;
        try {
            installed = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).firstInstallTime;
        } catch (PackageManager.NameNotFoundException e) {
            installed = now;
        }
        // rounded: a day with a daylight-saving change is 23 or 25 hours long
        long days = Math.round((startOfDay(now) - startOfDay(installed)) / (double) TimeUnit.DAYS.toMillis(1));
        return (int) Math.max(days, 0);
    }

    private static long startOfDay(long time) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }
}
