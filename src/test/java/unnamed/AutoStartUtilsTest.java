package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.provider.Settings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AutoStartUtilsTest {

    @Test
    public void withoutAVendorScreenItAsksToIgnoreBatteryOptimizations() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        assertTrue(AutoStartUtils.hasAutoStartPermission(activity));

        assertTrue(AutoStartUtils.openAutoStartSettings(activity, null));
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS, intent.getAction());
        assertEquals(activity.getPackageName(), intent.getData().getSchemeSpecificPart());
    }
}
