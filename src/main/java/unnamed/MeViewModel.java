package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;

import com.p6phe.co2d3.App;

import java.util.Calendar;
import java.util.concurrent.TimeUnit;

/** The Me tab: the days since the app was installed (the day of install is day 1), privacy policy and terms. */
public class MeViewModel extends PolicyViewModel {

    public int getDaysCount() {
        Context context = App.getAppContext();
        long installed;
        try {
            installed = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).firstInstallTime;
        } catch (PackageManager.NameNotFoundException e) {
            installed = System.currentTimeMillis();
        }
        // rounded: a day with a daylight-saving change is 23 or 25 hours long
        long days = Math.round((startOfDay(System.currentTimeMillis()) - startOfDay(installed))
                / (double) TimeUnit.DAYS.toMillis(1));
        return (int) Math.max(days, 0) + 1;
    }

    public void openTermsOfService(Context context) {
        openTerms(context);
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
