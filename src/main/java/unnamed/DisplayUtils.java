package unnamed;

import android.app.ActivityManager;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.os.PowerManager;
import android.provider.Settings;

import androidx.core.app.NotificationManagerCompat;

import com.p6phe.co2d3.App;

/** Screen, memory and device checks shared by the main screen, the popups, the splash and the widgets. */
public final class DisplayUtils {
    private DisplayUtils() {
    }

    /** Whether the app may draw over other apps (the popups need it to show from the background). */
    public static boolean isEnabled(Context context) {
        return Settings.canDrawOverlays(context);
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int dpToPx(float dp) {
        return DensityUtil.dpToPx(dp);
    }

    /** Used memory in percent of the total. */
    public static int getMemoryUsage(Context context) {
        ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
        ((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)).getMemoryInfo(info);
        if (info.totalMem <= 0) {
            return 0;
        }
        return (int) ((info.totalMem - info.availMem) * 100 / info.totalMem);
    }

    /** Whether the app may post notifications. */
    public static boolean isPermissionGranted(Context context) {
        return NotificationManagerCompat.from(context).areNotificationsEnabled();
    }

    /** Whether the user has turned the app's notifications off. */
    public static boolean isBlocked(Context context) {
        return !isPermissionGranted(context);
    }

    /** Whether the maker is known, so that its background-run settings can be looked for. */
    public static boolean isManufacturerSupported() {
        return !Build.UNKNOWN.equals(Build.MANUFACTURER);
    }

    /** Whether the system has battery-optimisation settings (Android 6 and later). */
    public static boolean isRomSupported() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    }

    public static boolean isLargeScreen(Context context) {
        int size = context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;
        return size >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    /** Whether notification channels exist (Android 8 and later). */
    public static boolean isSupported() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O;
    }

    /** Android 14, the first with the full-screen intent permission, before Android 15 changed it again. */
    public static boolean isLegacyDevice() {
        return Build.VERSION.SDK_INT <= Build.VERSION_CODES.UPSIDE_DOWN_CAKE;
    }

    /** Whether the screen is on. */
    public static boolean isFeatureOn() {
        PowerManager powerManager = (PowerManager) App.getAppContext().getSystemService(Context.POWER_SERVICE);
        return powerManager.isInteractive();
    }
}
