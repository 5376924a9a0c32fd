package battery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.BatteryManager;
import android.os.Looper;

import com.beltalor.master.launcher.finish.FinishAnimFragment;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.Navigator;

@RunWith(RobolectricTestRunner.class)
public class BatteryActivityTest {

    private BatteryActivity openAt(int level, int status) {
        RuntimeEnvironment.getApplication().sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_LEVEL, level).putExtra(BatteryManager.EXTRA_SCALE, 100)
                .putExtra(BatteryManager.EXTRA_STATUS, status));
        return Robolectric.buildActivity(BatteryActivity.class).setup().get();
    }

    @Test
    public void showsLevelAndStateThenReachesTheFinishScreen() {
        BatteryActivity charging = openAt(64, BatteryManager.BATTERY_STATUS_CHARGING);
        assertEquals("64% · Charging", ((BatterySaverFragment) charging.getCurrentFragment()).binding.title.getText().toString());

        BatteryActivity draining = openAt(18, BatteryManager.BATTERY_STATUS_DISCHARGING);
        assertEquals("18% · Discharging", ((BatterySaverFragment) draining.getCurrentFragment()).binding.title.getText().toString());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(BatterySaverFragment.DURATION));
        assertSame(Navigator.BATTERY_SAVER, ((FinishAnimFragment) draining.getCurrentFragment()).finishType);
    }
}
