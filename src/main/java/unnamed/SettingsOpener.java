package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.PowerManager;
import android.provider.Settings;

import androidx.activity.result.ActivityResultLauncher;

/**
 * The battery-optimization exemption that keeps the app's cleaning work running in the background: whether the app
 * has it, and the system request to grant it.
 */
public final class SettingsOpener {
    private SettingsOpener() {
    }

    public static boolean isEnabled(Context context) {
        PowerManager powerManager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        return powerManager != null && powerManager.isIgnoringBatteryOptimizations(context.getPackageName());
    }

    /** Asks for the exemption, through the launcher when one is given; false when no screen could be opened. */
    public static boolean launchSettings(Context context, ActivityResultLauncher<Intent> launcher) {
        Intent intent = new Intent(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS,
                Uri.fromParts("package", context.getPackageName(), null));
        try {
            if (launcher != null) {
                launcher.launch(intent);
            } else {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }
}
