package app.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.beltalor.master.launcher.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

// JunkMgr is one per process and keeps the context it was made with: its own sandbox keeps it from JunkMgrTest's
@Config(instrumentedPackages = "com.android.fastbc.junk")
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void eachTabShowsItsFragmentAndHidesTheOthers() {
        ShadowEnvironment.setExternalStorageDirectory(ShadowEnvironment.addExternalDir("sdcard").toPath());
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.homeFragment.isVisible());

        activity.binding.navView.setSelectedItemId(R.id.G2);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.moreFragment.isVisible());
        assertTrue(activity.homeFragment.isHidden());

        activity.binding.navView.setSelectedItemId(R.id.F2);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.meFragment.isVisible());
        assertTrue(activity.moreFragment.isHidden());
        assertTrue(activity.homeFragment.isHidden());
    }

    @Test
    public void eachActionTypeStartsItsScreenAndStorageJobsAskFirst() {
        ShadowEnvironment.setExternalStorageDirectory(ShadowEnvironment.addExternalDir("sdcard").toPath());
        Application app = RuntimeEnvironment.getApplication();
        Object[][] routes = {
                {2, app.boost.BoostActivity.class}, {4, cpu.CpuActivity.class}, {5, battery.BatteryActivity.class},
                {8, feature.FeatureActivity.class}, {9, secondary.SecondaryActivity.class}};
        for (Object[] route : routes) {
            Intent intent = new Intent(app, MainActivity.class).putExtra(MainActivity.EXTRA_ACTION_TYPE, (int) route[0]);
            Robolectric.buildActivity(MainActivity.class, intent).setup();
            assertTrue(startedClasses(app).contains(((Class<?>) route[1]).getName()));
        }

        // Junk and large files need storage access: without it the screen is not started yet.
        shadowOf(app.getSystemService(android.app.AppOpsManager.class)).setMode(
                android.app.AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, android.os.Process.myUid(),
                app.getPackageName(), android.app.AppOpsManager.MODE_ERRORED);
        Intent junk = new Intent(app, MainActivity.class).putExtra(MainActivity.EXTRA_ACTION_TYPE, 1);
        Robolectric.buildActivity(MainActivity.class, junk).setup();
        assertFalse(startedClasses(app).contains(app.scan.JunkScanHostFragment.class.getName()));

        shadowOf(app.getSystemService(android.app.AppOpsManager.class)).setMode(
                android.app.AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, android.os.Process.myUid(),
                app.getPackageName(), android.app.AppOpsManager.MODE_ALLOWED);
        Robolectric.buildActivity(MainActivity.class, junk).setup();
        assertTrue(startedClasses(app).contains(app.scan.JunkScanHostFragment.class.getName()));
    }

    private static java.util.List<String> startedClasses(Application app) {
        java.util.List<String> names = new java.util.ArrayList<>();
        Intent started;
        while ((started = shadowOf(app).getNextStartedActivity()) != null) {
            if (started.getComponent() != null) {
                names.add(started.getComponent().getClassName());
            }
        }
        return names;
    }
}
