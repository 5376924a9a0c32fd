package app.permission;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.app.Application;
import android.os.Looper;
import android.provider.Settings;

import androidx.core.app.NotificationManagerCompat;

import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class AccessHelpersTest {

    /** Unsets the listener list for the tests that follow: androidx keeps the last list it read. */
    @After
    public void disableListener() {
        Application app = RuntimeEnvironment.getApplication();
        Settings.Secure.putString(app.getContentResolver(), "enabled_notification_listeners", "");
        NotificationManagerCompat.getEnabledListenerPackages(app);
    }

    @Test
    public void usageAccessOpensItsSettingsThenTheGuide() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AppOpsAccessHelper.requestOpAccess(activity);

        Intent settings = shadowOf(activity).getNextStartedActivity();
        assertNull(settings.getComponent());
        assertEquals(activity.getPackageName(), settings.getData().getSchemeSpecificPart());
        assertNull(shadowOf(activity).getNextStartedActivity());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(PermissionGuideActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void notificationAccessOpensItsSettingsThenTheGuideWhichClosesOnceGranted() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        NotificationAccessHelper.requestListenerAccess(activity);

        assertNull(shadowOf(activity).getNextStartedActivity().getComponent());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Intent guideIntent = shadowOf(activity).getNextStartedActivity();
        ActivityController<PermissionGuideActivity> guide =
                Robolectric.buildActivity(PermissionGuideActivity.class, guideIntent).setup();

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertFalse(guide.get().isFinishing());

        Settings.Secure.putString(activity.getContentResolver(), "enabled_notification_listeners",
                activity.getPackageName() + "/app.notify.Listener");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertTrue(guide.get().isFinishing());
    }
}
