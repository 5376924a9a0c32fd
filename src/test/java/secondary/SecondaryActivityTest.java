package secondary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.pm.PackageInfo;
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
public class SecondaryActivityTest {

    @Test
    public void scansTheInstalledAppsThenReachesTheFinishScreen() {
        Application app = RuntimeEnvironment.getApplication();
        PackageInfo game = new PackageInfo();
        game.packageName = "com.example.game";
        shadowOf(app.getPackageManager()).installPackage(game);
        int installed = app.getPackageManager().getInstalledPackages(0).size();

        SecondaryActivity activity = Robolectric.buildActivity(SecondaryActivity.class).setup().get();
        AppScanFragment scan = (AppScanFragment) activity.getCurrentFragment();
        assertEquals("Scanning " + installed + " apps", scan.binding.title.getText().toString());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(AppScanFragment.DURATION));
        FinishAnimFragment finish = (FinishAnimFragment) activity.getCurrentFragment();
        assertSame(Navigator.ANTIVIRUS, finish.finishType);
        assertEquals(String.valueOf(installed), finish.finishType.tipArg);
    }
}
