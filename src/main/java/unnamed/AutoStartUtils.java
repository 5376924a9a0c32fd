/*
 * Finds and opens a screen where the user can allow this app to auto-start, and reports whether
 * that permission is currently granted. Both hasAutoStartPermission and openAutoStartSettings
 * branch on RemoteConfig, checking the secondary key before the primary key, so the provider query
 * pairs with the component list and the AppOps check pairs with the vendor intents. Every launch
 * goes through tryStartActivity, which starts an intent only once the package manager resolves it,
 * so each fallback chain stops at the first screen that exists. Screens are started through the
 * given launcher when one is passed, otherwise through a plain startActivity.
 */
package unnamed;

import android.app.AppOpsManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Process;
import android.util.Log;

import androidx.activity.result.ActivityResultLauncher;

import java.lang.reflect.Method;

public abstract class AutoStartUtils {
    /**
     * Log tag used when tryStartActivity fails to launch an intent.
     */
    public static final String TAG = StringUnscrambler.unscramble("", "");

    /**
     * Tries the vendor's auto-start screens one after another.
     */
    public static boolean startVendorAutoStart(Context context, ActivityResultLauncher<Intent> launcher) {
        // Each of the three intents carries this app's package name as an extra. The first two
        // name an explicit class, while the third only restricts the target to a package. The
        // method returns true at the first intent that launches and false if none resolves.
        Intent intent = new Intent(StringUnscrambler.unscramble("", ""));
        intent.setClassName(StringUnscrambler.unscramble("", ""),
                StringUnscrambler.unscramble("", ""));
        intent.putExtra(StringUnscrambler.unscramble("", ""), context.getPackageName());
        if (tryStartActivity(intent, context, launcher)) {
            return true;
        }

        Intent intent2 = new Intent(StringUnscrambler.unscramble("", ""));
        intent2.setClassName(StringUnscrambler.unscramble("", ""),
                StringUnscrambler.unscramble("", ""));
        intent2.putExtra(StringUnscrambler.unscramble("", ""), context.getPackageName());
        if (tryStartActivity(intent2, context, launcher)) {
            return true;
        }

        Intent intent3 = new Intent(StringUnscrambler.unscramble("", ""));
        intent3.setPackage(StringUnscrambler.unscramble("", ""));
        intent3.putExtra(StringUnscrambler.unscramble("", ""), context.getPackageName());
        if (tryStartActivity(intent3, context, launcher)) {
            return true;
        }
        return false;
    }


    /**
     * Known components of auto-start screens, tried in order.
     */

    public static final ComponentName[] AUTO_START_COMPONENTS = {
            ComponentName.unflattenFromString(StringUnscrambler.unscramble("", "")),
            ComponentName.unflattenFromString(StringUnscrambler.unscramble("", "")),
            new ComponentName(StringUnscrambler.unscramble("", ""), StringUnscrambler.unscramble("", "")),
            new ComponentName(StringUnscrambler.unscramble("", ""), StringUnscrambler.unscramble("", "")),
            new ComponentName(StringUnscrambler.unscramble("", ""), StringUnscrambler.unscramble("", "")),
            new ComponentName(StringUnscrambler.unscramble("", ""), StringUnscrambler.unscramble("", ""))
    };

    /**
     * Walks AUTO_START_COMPONENTS in order, reusing one intent and swapping only its component, so
     * the package-name extra set once applies to every attempt. It returns true at the first
     * component that resolves and launches, and false after all six fail.
     */
    public static boolean startFromComponentList(Context context, ActivityResultLauncher<Intent> launcher) {
        Intent intent = new Intent();
        intent.putExtra(StringUnscrambler.unscramble("", ""), context.getPackageName());
        int i = 0;
        while (i < AUTO_START_COMPONENTS.length) {
            try {
                intent.setComponent(AUTO_START_COMPONENTS[i]);

                if (tryStartActivity(intent, context, launcher)) {
                    return true;
                }
                i++;
            } catch (Throwable t) {
                t.printStackTrace();
            }
        }
        return false;
    }

    /**
     * Check whether auto-start is allowed for this app.
     */
    public static boolean hasAutoStartPermission(Context context) {
        if (RemoteConfig.hasSecondaryKey()) {
            // Query the provider
            return queryProviderPermission(context);
        } else if (RemoteConfig.hasPrimaryKey()) {
            // check AppOps
            return checkAppOpsAutoStart(context);
        }
        // Without either key, no check runs and auto-start is reported as allowed.
        return true;
    }

    /**
     * MATCH_DEFAULT_ONLY limits the match to activities that accept the default category, which is
     * what startActivity requires. A null intent yields false rather than throwing.
     */
    public static boolean canResolveIntent(Intent intent, Context context) {
        return intent != null && context.getPackageManager()
                .queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY)
                .size() > 0;
    }

    /**
     * Query ContentProvider for auto-start permission.
     * Consider a value of 0 as "granted".
     */
    public static boolean queryProviderPermission(Context context) {
        // 1 - permission denied
        int val = 1;

        // Any exception, whether from the query or from reading the column, leaves val at 1, so
        // the method reports not granted.
        try {
            String packageName = context.getPackageName();
            String[] selectionArgs = new String[]{ packageName };

            Uri uri = Uri.parse(StringUnscrambler.unscramble("", ""));
            String selection = StringUnscrambler.unscramble("", "");

            Cursor cursor = context.getContentResolver().query(uri, null, selection, selectionArgs, null);

            // A null cursor, or one with no rows, is reported as not granted without reading val.
            if (cursor == null) {
                return false;
            }
            if (!cursor.moveToFirst()) {
                cursor.close();
                return false;
            }

            // Only the first row is read. For example, a stored 0 returns true, while 1 or any
            // other value returns false.
            val = cursor.getInt(cursor.getColumnIndex(StringUnscrambler.unscramble("", "")));
            cursor.close();
        } catch (Throwable t) {
            t.printStackTrace();
        }

        return val == 0;
    }

    /**
     * Use reflection with AppOpsManager to read op 10021 for this app.
     */
    public static boolean checkAppOpsAutoStart(Context context) {
        AppOpsManager appOpsManager = (AppOpsManager) context.getSystemService(StringUnscrambler.unscramble("", ""));
        try {
            // The method is looked up by name with the signature (int, int, String) and is called
            // with this app's own uid and package. A missing method, a failed call or a null
            // system service lands in the catch and returns false.
            Method mt = appOpsManager.getClass().getMethod(StringUnscrambler.unscramble("", ""), int.class, int.class, String.class);
            int op = 10021;
            // The reflected call returns a boxed Integer that is unboxed here, so a null result
            // would throw and be caught, giving false.
            int result = (Integer) mt.invoke(appOpsManager, op, Process.myUid(), context.getPackageName());
            // 0 means the op is allowed
            return result == 0;
        } catch (Throwable t) {
            t.printStackTrace();
        }
        return false;
    }

    /**
     * Launches only intents that resolve, preferring the result launcher so the result comes back
     * to the caller's callback. A non-resolving intent returns false. An exception while launching
     * is logged when LogConfig allows it and also returns false.
     */
    public static boolean tryStartActivity(Intent intent, Context context, ActivityResultLauncher<Intent> launcher) {
        try {
            if (canResolveIntent(intent, context)) {
                if (launcher != null) {
                    launcher.launch(intent);
                } else {
                    context.startActivity(intent);
                }
                return true;
            }
            return false;
        } catch (Exception e) {
            if (LogConfig.isEnabled()) {
                Log.e(TAG, StringUnscrambler.unscramble("", ""));
            }
        }
        return false;
    }

    /**
     * Opens the auto-start settings screen for this app, falling back to the general settings opener.
     */
    public static boolean openAutoStartSettings(Context context, ActivityResultLauncher<Intent> launcher) {
        // The secondary key is checked first, so when both keys are present only the component
        // list is tried and the general settings opener is never reached.
        if (RemoteConfig.hasSecondaryKey()) {
            return startFromComponentList(context, launcher);
        } else if (RemoteConfig.hasPrimaryKey()) {
            // The vendor intents are tried first, and SettingsOpener runs only if none of them
            // launched.
            return startVendorAutoStart(context, launcher) || SettingsOpener.launchSettings(context, launcher);
        }

        return SettingsOpener.launchSettings(context, launcher);
    }
}
