package app.permission;

import android.content.Context;
import android.content.Intent;

import androidx.core.app.NotificationManagerCompat;

import unnamed.StatsReporter;
import unnamed.StringDecoder;

public abstract class NotificationAccessHelper {

    public static final String DECODED_VALUE = StringDecoder.decode("", "");

    public static boolean isListenerEnabled(Context ctx) {
        return NotificationManagerCompat.getEnabledListenerPackages(ctx)
                .contains(ctx.getPackageName());
    }

    public static boolean checkListenerEnabled(Context ctx) {
        return isListenerEnabled(ctx);
    }

    public static void requestListenerAccess(Context ctx) {
        try {
            ctx.startActivity(new Intent(StringDecoder.decode("", "")));
        } catch (Exception e) {
            e.printStackTrace();
        }
        StatsReporter.report();
        PermissionGuideActivity.scheduleGuide(ctx, () -> checkListenerEnabled(ctx));
    }
}
