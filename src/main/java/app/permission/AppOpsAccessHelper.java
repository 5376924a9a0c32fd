package app.permission;

import android.app.AppOpsManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import com.p6phe.co2d3.App;

import unnamed.StatsReporter;
import unnamed.StringDecoder;

public abstract class AppOpsAccessHelper {

    public static void requestOpAccess(Context ctx) {
        Intent intent = new Intent(StringDecoder.decode("", ""));
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            String pkg = ctx.getPackageName();
            android.net.Uri uri = android.net.Uri.fromParts(StringDecoder.decode("", ""), pkg, null);
            intent.setData(uri);
        }

        try {
            ctx.startActivity(intent);
        } catch (Throwable ignore) {
            ignore.printStackTrace();
            Intent settingsIntent = new Intent();
            String targetPackage = StringDecoder.decode("", "");
            settingsIntent.setComponent(new ComponentName(
                    targetPackage,
                    StringDecoder.decode("", "")));
            try {
                ctx.startActivity(settingsIntent);
            } catch (Throwable fallback1) {
                fallback1.printStackTrace();
                try {
                    settingsIntent.setComponent(new ComponentName(
                            targetPackage,
                            StringDecoder.decode("", "")));
                    ctx.startActivity(settingsIntent);
                } catch (Throwable fallback2) {
                    fallback2.printStackTrace();
                }
            }
        }
        StatsReporter.report();
        PermissionGuideActivity.scheduleGuide(ctx, () -> isOpAllowed());
    }

    public static boolean isOpAllowed() {
        Context ctx = App.getAppContext();
        ApplicationInfo appInfo = ctx.getApplicationInfo();
        AppOpsManager appOpsManager = (AppOpsManager) ctx.getSystemService(StringDecoder.decode("", ""));
        int mode;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            mode = appOpsManager.unsafeCheckOpNoThrow(
                    StringDecoder.decode("", ""),
                    appInfo.uid,
                    appInfo.packageName);
        } else {
            mode = appOpsManager.checkOpNoThrow(
                    StringDecoder.decode("", ""),
                    appInfo.uid,
                    appInfo.packageName);
        }
        if (mode == AppOpsManager.MODE_DEFAULT) {
            return ctx.checkCallingOrSelfPermission(StringDecoder.decode("", ""))
                    == PackageManager.PERMISSION_GRANTED;
        }
        return mode == AppOpsManager.MODE_ALLOWED;
    }

}
