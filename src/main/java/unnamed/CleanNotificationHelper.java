package unnamed;

import android.app.NotificationManager;
import android.content.Context;
import android.service.notification.StatusBarNotification;

import app.notify.ForegroundCleanService;

/** The app's notifications: shows the cleaning notification, takes the reminders down. */
public final class CleanNotificationHelper {
    private CleanNotificationHelper() {
    }

    /** Cancels the app's reminder notifications; the cleaning notification of the foreground service stays. */
    public static void cancelNotifications(Context context) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        for (StatusBarNotification notification : manager.getActiveNotifications()) {
            if (notification.getId() != ForegroundCleanService.NOTIFICATION_ID) {
                manager.cancel(notification.getTag(), notification.getId());
            }
        }
    }

    /** Shows the cleaning notification once the checks before it have passed. */
    public static void notifyBeFlow(Context context) {
        ForegroundCleanService.startServiceWhenIdle(context);
    }
}
