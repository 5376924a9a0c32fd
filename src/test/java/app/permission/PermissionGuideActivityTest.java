package app.permission;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import app.about.AboutActivity;

@RunWith(RobolectricTestRunner.class)
public class PermissionGuideActivityTest {
    private PermissionGuideActivity guide;
    private long createdAt;

    @Before
    public void showGuide() {
        PermissionGuideActivity.scheduleGuide(RuntimeEnvironment.getApplication(), () -> false);
        ActivityController<PermissionGuideActivity> controller =
                Robolectric.buildActivity(PermissionGuideActivity.class).create();
        createdAt = SystemClock.uptimeMillis();
        guide = controller.start().resume().visible().get();
    }

    @Test
    public void homeKeyClosesTheGuide() {
        // The home-key broadcast: its action, reason key and reason are hidden strings, which read "" here
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent("").putExtra("", ""));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(guide.isFinishing());
    }

    @Test
    public void closesAfterItsTimeout() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(createdAt + 7900 - SystemClock.uptimeMillis()));
        assertFalse(guide.isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertTrue(guide.isFinishing());
    }

    @Test
    public void theAppsScreensCloseTheGuide() {
        Robolectric.buildActivity(AboutActivity.class).setup();
        assertTrue(guide.isFinishing());
    }
}
