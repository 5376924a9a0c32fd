package app.promo;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.Analytics2;

@RunWith(RobolectricTestRunner.class)
public class NotifyActionReceiverTest {

    @Test
    public void cancelsTheToldNotificationOnlyAndLogsTheClick() {
        Application app = RuntimeEnvironment.getApplication();
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification notification = new Notification.Builder(app, "c")
                .setSmallIcon(android.R.drawable.ic_dialog_info).build();
        manager.notify(5, notification);
        manager.notify(7, notification);
        Analytics2.queue.clear();

        // The extra names are hidden strings, which decode to "".
        new NotifyActionReceiver().onReceive(app, new Intent().putExtra("", 5));
        assertEquals(1, shadowOf(manager).size());
        assertEquals(notification, shadowOf(manager).getNotification(7));

        new NotifyActionReceiver().onReceive(app, new Intent().putExtra("", "notify_clean"));
        Analytics2 click = Analytics2.queue.peek();
        assertEquals("notify_clean", click.getEventName());
        assertEquals(2, click.getParams().get("click_type"));
    }
}
