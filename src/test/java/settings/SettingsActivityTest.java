package settings;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import app.notify.ForegroundCleanService;

@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {

    @Test
    public void switchKeepsItsStateAcrossARestart() {
        ActivityController<SettingsActivity> first = Robolectric.buildActivity(SettingsActivity.class).setup();
        assertTrue(first.get().binding.shakeBoostSwitch.isChecked());
        first.get().binding.shakeBoostSwitch.performClick();
        first.pause().stop().destroy();

        SettingsActivity again = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        assertFalse(again.binding.shakeBoostSwitch.isChecked());
        assertTrue(again.binding.notificationSwitch.isChecked());
        again.binding.back.performClick();
        assertTrue(again.isFinishing());
    }

    @Test
    public void notificationSwitchedOffKeepsTheResidentServiceFromStarting() {
        Application app = RuntimeEnvironment.getApplication();
        Robolectric.buildActivity(SettingsActivity.class).setup().get().binding.notificationSwitch.performClick();
        ForegroundCleanService.startServiceWhenIdle(app);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(app).getNextStartedService());
    }
}
