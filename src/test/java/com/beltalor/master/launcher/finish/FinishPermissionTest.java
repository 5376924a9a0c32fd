package com.beltalor.master.launcher.finish;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.provider.Settings;

import androidx.core.app.NotificationManagerCompat;
import androidx.fragment.app.FragmentActivity;

import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import app.permission.PermissionGuideActivity;
import unnamed.Navigator;

@RunWith(RobolectricTestRunner.class)
public class FinishPermissionTest {

    /** Unsets the listener list for the tests that follow: androidx keeps the last list it read. */
    @After
    public void disableListener() {
        Application app = RuntimeEnvironment.getApplication();
        Settings.Secure.putString(app.getContentResolver(), "enabled_notification_listeners", "");
        NotificationManagerCompat.getEnabledListenerPackages(app);
    }

    @Test
    public void offersNotificationAccessAndLeavesOnceItIsGranted() {
        ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class).setup();
        FragmentActivity activity = controller.get();
        FinishPermission fragment = new FinishPermission();
        fragment.finishType = Navigator.JUNK_CLEAN;
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        assertEquals(activity.getString(Navigator.JUNK_CLEAN.titleRes), fragment.binding.title.getText().toString());

        fragment.binding.button.performClick();
        assertNull(shadowOf(activity).getNextStartedActivity().getComponent());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(PermissionGuideActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        controller.pause().resume();
        assertFalse(activity.isFinishing());
        Settings.Secure.putString(activity.getContentResolver(), "enabled_notification_listeners",
                activity.getPackageName() + "/app.notify.Listener");
        controller.pause().resume();
        assertTrue(activity.isFinishing());
    }
}
