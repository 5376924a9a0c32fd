package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;

/** Reads the battery's level, state and temperature from the system's last battery broadcast. */
public final class BatteryInfo {
    private BatteryInfo() {
    }

    private static Intent read(Context context) {
        return context.getApplicationContext().registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
    }

    /** The level from 0 to 1. */
    public static float getBatteryLevel(Context context) {
        Intent battery = read(context);
        if (battery == null) {
            return 0f;
        }
        int level = battery.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
        int scale = battery.getIntExtra(BatteryManager.EXTRA_SCALE, 100);
        return level < 0 || scale <= 0 ? 0f : level / (float) scale;
    }

    /** The level in percent, for instance "57%". */
    public static String getBatteryText(Context context) {
        return Math.round(getBatteryLevel(context) * 100) + "%";
    }

    /** One of BatteryManager.BATTERY_STATUS_*. */
    public static int getStatus(Context context) {
        Intent battery = read(context);
        return battery == null ? BatteryManager.BATTERY_STATUS_UNKNOWN
                : battery.getIntExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_UNKNOWN);
    }

    /** The battery temperature in degrees Celsius (the broadcast gives tenths). */
    public static float getTemperature(Context context) {
        Intent battery = read(context);
        return battery == null ? 0f : battery.getIntExtra(BatteryManager.EXTRA_TEMPERATURE, 0) / 10f;
    }
}
