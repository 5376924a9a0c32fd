package unnamed;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Environment;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Checks the app's runtime permissions and its access to all files. */
public final class PermissionUtils {
    private static final String PREFS = "permission_requests";

    private PermissionUtils() {
    }

    /** Storage access: all-files access from API 30 on, the storage permissions before. */
    public static boolean hasAccess(Context context) {
        if (Build.VERSION.SDK_INT >= 30) {
            return Environment.isExternalStorageManager();
        }
        return areGranted(context, filterPermissions(Permissions.REQUIRED));
    }

    /** The permissions that can still be granted on this API level (storage ones are not, from 30 and 33 on). */
    public static List<String> toPermissionList(String[] permissions) {
        List<String> list = new ArrayList<>();
        for (String permission : permissions) {
            if (Build.VERSION.SDK_INT >= 30 && Manifest.permission.WRITE_EXTERNAL_STORAGE.equals(permission)) {
                continue;
            }
            if (Build.VERSION.SDK_INT >= 33 && Manifest.permission.READ_EXTERNAL_STORAGE.equals(permission)) {
                continue;
            }
            list.add(permission);
        }
        return list;
    }

    public static String[] filterPermissions(String[] permissions) {
        return toPermissionList(permissions).toArray(new String[0]);
    }

    public static boolean hasPermissions(Context context, List<String> permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    public static boolean areGranted(Context context, String[] permissions) {
        return hasPermissions(context, Arrays.asList(permissions));
    }

    /**
     * Whether a missing permission can no longer be asked for (refused for good), so only the app's settings can
     * grant it. Otherwise the permissions are asked for next, and that is remembered.
     */
    public static boolean shouldOpenSettings(Activity activity, String[] permissions) {
        SharedPreferences asked = activity.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED
                    && asked.getBoolean(permission, false)
                    && !ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
                return true;
            }
        }
        SharedPreferences.Editor editor = asked.edit();
        for (String permission : permissions) {
            editor.putBoolean(permission, true);
        }
        editor.apply();
        return false;
    }
}
