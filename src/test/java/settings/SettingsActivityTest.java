package settings;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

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
}
