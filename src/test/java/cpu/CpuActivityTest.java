package cpu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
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
public class CpuActivityTest {

    private String titleAt(int tenthsOfDegree) {
        Application app = RuntimeEnvironment.getApplication();
        app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_TEMPERATURE, tenthsOfDegree));
        // Not made visible: drawing frames would run the animation to its end at once
        CpuActivity activity = Robolectric.buildActivity(CpuActivity.class).create().start().resume().get();
        return ((CoolerFragment) activity.getCurrentFragment()).binding.title.getText().toString();
    }

    @Test
    public void showsTheTemperatureThenClosesAppsAndReachesTheFinishScreen() {
        assertEquals("CPU 41.5°C", titleAt(415));
        assertEquals("CPU 33.0°C", titleAt(330));

        Application app = RuntimeEnvironment.getApplication();
        PackageInfo game = new PackageInfo();
        game.packageName = "com.example.game";
        game.applicationInfo = new ApplicationInfo();
        game.applicationInfo.packageName = game.packageName;
        shadowOf(app.getPackageManager()).installPackage(game);
        CpuActivity activity = Robolectric.buildActivity(CpuActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(CoolerFragment.DURATION));
        Object finish = activity.getCurrentFragment();
        Navigator type = finish instanceof FinishAnimFragment ? ((FinishAnimFragment) finish).finishType
                : ((com.beltalor.master.launcher.finish.FinishFragment) finish).finishType;
        assertSame(Navigator.CPU_COOLER, type);
        assertEquals("1", type.tipArg);
    }
}
