/*
 * Composes and launches a feedback email and reads contact values from a JSON config loaded
 * through ConfigStore. sendFeedbackEmail gathers the app label, version name and code, a day count
 * from DateUtils, the device model and OS release. It joins them with decoded text pieces into a
 * subject and body, then starts an activity for an intent that carries the recipient, subject and
 * body. The remaining methods look up string entries in the same config by the static key fields,
 * and either return them or hand them to Launcher.open.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;

import org.json.JSONObject;

import launch.Launcher;

public abstract class FeedbackHelper {
    /**
     * Config keys are decoded once, at class load, and every config lookup below goes through one
     * of these fields.
     */
    public static String senderKey = StringDecoder.decode("", "");
    public static String emailKey = StringDecoder.decode("", "");
    public static String subjectKey = StringDecoder.decode("", "");
    public static String contactKey = StringDecoder.decode("", "");

    public static void sendFeedbackEmail(Context context, String address) {
        String packageName = context.getPackageName();
        // Without an explicit address the configured one is used
        String recipient = TextUtils.isEmpty(address) ? getConfig(context).optString(subjectKey, "") : address;
        Intent intent = new Intent(StringDecoder.decode("", ""));
        int versionCode = VersionUtils.getVersionCode(context, packageName);
        String versionName = VersionUtils.getVersionName(context, packageName);
        // Stays null if the package lookup fails, so the subject and body then contain the literal
        // text "null".
        String appName = null;
        try {
            PackageManager packageManager = context.getPackageManager();
            ApplicationInfo applicationInfo = packageManager.getApplicationInfo(packageName, 0);
            if (applicationInfo != null) {
                appName = packageManager.getApplicationLabel(applicationInfo).toString();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        int daysSince = DateUtils.daysSince(context, System.currentTimeMillis());
        String model = Build.MODEL;
        String osVersion = Build.VERSION.RELEASE;
        String title = StringDecoder.decode("", "");
        String subject = StringDecoder.decode("", "") + appName + StringDecoder.decode("", "") + versionName
                + StringDecoder.decode("", "");
        String body = StringDecoder.decode("", "") + title + StringDecoder.decode("", "") + appName
                + StringDecoder.decode("", "") + versionName + StringDecoder.decode("", "") + versionCode
                + StringDecoder.decode("", "") + daysSince + StringDecoder.decode("", "") + model
                + StringDecoder.decode("", "") + osVersion + StringDecoder.decode("", "");
        intent.setType(StringDecoder.decode("", ""));
        intent.putExtra(StringDecoder.decode("", ""), new String[]{recipient});
        intent.putExtra(StringDecoder.decode("", ""), subject);
        intent.putExtra(StringDecoder.decode("", ""), body);
        try {
            // NEW_TASK lets the activity start from a non-activity context such as the application
            // context.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public static void saveEmail(Context context) {
        JSONObject config = getConfig(context);
        // A missing key yields an empty string, which is still passed to Launcher.open.
        Launcher.open(context, config.optString(emailKey, ""));
    }

    public static void saveContact(Context context) {
        JSONObject config = getConfig(context);
        Launcher.open(context, config.optString(contactKey, ""));
    }

    /**
     * Uses the application context from Utils.getApp, so callers need no Context.
     */
    public static String getEmail() {
        return getConfig(com.blankj.utilcode.util.Utils.getApp()).optString(emailKey, "");
    }

    public static String getContact() {
        return getConfig(com.blankj.utilcode.util.Utils.getApp()).optString(contactKey, "");
    }

    /**
     * Each call loads again through ConfigStore.load; this class keeps no copy.
     */
    public static JSONObject getConfig(Context context) {
        return ConfigStore.load(context);
    }
}
