package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import androidx.activity.result.ActivityResultLauncher;

/** Opens the system screens where the app's permissions are granted, for a result. */
public final class SettingsLauncher {
    private SettingsLauncher() {
    }

    /** The app's details screen, where refused permissions are turned on. */
    public static boolean launchAppSettings(ActivityResultLauncher<Intent> launcher, Activity activity) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", activity.getPackageName(), null));
        return launch(launcher, intent);
    }

    /** The all-files access screen (API 30 on), the app's own entry first, else the list. */
    public static boolean launchAccessSettings(ActivityResultLauncher<Intent> launcher, Activity activity) {
        Intent intent = new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION,
                Uri.fromParts("package", activity.getPackageName(), null));
        return launch(launcher, intent) || launch(launcher, new Intent(Settings.ACTION_MANAGE_ALL_FILES_ACCESS_PERMISSION));
    }

    private static boolean launch(ActivityResultLauncher<Intent> launcher, Intent intent) {
        try {
            launcher.launch(intent);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }
}
