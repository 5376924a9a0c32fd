package app.launch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;

import com.android.fastbc.junk.JunkMgr;
import com.android.fastbc.utils.FileSizeHelper;
import com.beltalor.master.launcher.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import android.os.Looper;
import android.os.PowerManager;

import java.time.Duration;

import app.base.SingleFragmentActivity;
import app.ui.ScanPage;
import app.ui.ScanResultFragment;
import unnamed.AppConfig;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /** The start command of the README: the manifest's launcher entry. */
    private ActivityController<? extends Activity> launch() throws Exception {
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(type, intent).create().start();
    }

    @Test
    public void firstRunWaitsForTheBoxThenOpensMain() throws Exception {
        ActivityController<? extends Activity> controller = launch();
        Activity activity = controller.get();
        activity.findViewById(R.id.check_box_ly).performClick();
        controller.resume().visible();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        assertNull(shadowOf(app).getNextStartedActivity());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tips).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.hand).getVisibility());

        activity.findViewById(R.id.check_box_ly).performClick();
        assertEquals("app.activity.MainActivity", shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertTrue(AppConfig.get().agreed);
    }

    @Test
    public void returningRunWithBackgroundRunAllowedScansAndCleans() throws Exception {
        AppConfig.setAgreed();
        shadowOf(app.getSystemService(PowerManager.class)).setIgnoringBatteryOptimizations(app.getPackageName(), true);
        launch().resume().visible();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(ScanPage.class.getName(), next.getComponent().getClassName());
        SingleFragmentActivity page = Robolectric.buildActivity(ScanPage.class, next).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(9));
        ScanResultFragment result = (ScanResultFragment) page.getCurrentFragment();
        String[] expected = new String[2];
        FileSizeHelper.converSize(JunkMgr.get().getJunkSizeFake(), 2, (s, size, gb) -> {
            expected[0] = size;
            expected[1] = gb;
        });
        assertEquals(expected[0], result.binding.size.getText().toString());
        assertEquals(expected[1], result.binding.gb.getText().toString());

        result.binding.clean.performClick();
        Intent clean = shadowOf(app).getNextStartedActivity();
        assertEquals("app.activity.MainActivity", clean.getComponent().getClassName());
        assertEquals(1, clean.getIntExtra("", 0));
    }
}
