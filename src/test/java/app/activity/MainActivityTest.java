package app.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.android.fastbc.junk.JunkMgr;
import com.android.fastbc.junk.run.base.BaseJunkScanThread;
import com.android.fastbc.utils.FileSizeHelper;
import com.beltalor.master.launcher.R;
import com.beltalor.master.launcher.databinding.FragmentHomeBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.time.Duration;

import app.scan.JunkScanHostFragmentTest;
import unnamed.AdManager6;
import unnamed.AdSettings;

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
    public void homeSlotLoadsWhenTheConsentAnswerArrivesAfterHomeIsShown() {
        ShadowEnvironment.setExternalStorageDirectory(ShadowEnvironment.addExternalDir("sdcard").toPath());
        AdSettings.setConsentGiven(false);
        AdManager6.INSTANCE.getLoaders().clear();
        Robolectric.buildActivity(MainActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, AdManager6.INSTANCE.getLoaders().size());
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

    // Own sandbox (a config of its own makes one), so JunkMgr starts with this test's app and settings.
    @Config(instrumentedPackages = {"com.android.fastbc", "home"})
    @Test
    public void homeEntriesStartTheirScreensAndHomeShowsTheScannedJunkSize() throws Exception {
        Application app = allowStorage();
        // Past the first clean, JunkMgr reports what it finds rather than its first-run size.
        app.getSharedPreferences(BaseJunkScanThread.Md5("jubne_dsg"), 0).edit()
                .putBoolean(BaseJunkScanThread.Md5("junk_open_fa"), false).commit();
        File root = new File(android.os.Environment.getExternalStorageDirectory(), "a/b");
        JunkScanHostFragmentTest.plant(root, "old.apk", 3000);
        JunkScanHostFragmentTest.plant(root, "x.log", 200);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        startedClasses(app);

        JunkMgr.get().ScanStart();
        JunkScanHostFragmentTest.await(() -> JunkMgr.get().isScanFinish());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        FragmentHomeBinding home = activity.homeFragment.binding;
        FileSizeHelper.converSize(3200, 2, (all, number, unit) -> {
            assertEquals(number, home.size.getText().toString());
            assertEquals(unit, home.sizeUnit.getText().toString());
        });

        Object[][] entries = {
                {home.cleanBtn, app.scan.JunkScanHostFragment.class}, {home.cleanBtnY, app.scan.JunkScanHostFragment.class},
                {home.sizeTopClick, app.scan.JunkScanHostFragment.class},
                {home.llFile, app.largefile.LargeFileHostFragment.class}, {home.llBooster, app.boost.BoostActivity.class},
                {home.clWallpaperBoost, wallpaper.WallpaperShowActivity.class}, {home.ivMore, app.widget.AddWidgetTab.class},
                {home.llBattery, battery.BatteryActivity.class}, {home.llCpu, cpu.CpuActivity.class}};
        for (Object[] entry : entries) {
            ((View) entry[0]).performClick();
            assertEquals(java.util.Collections.singletonList(((Class<?>) entry[1]).getName()), startedClasses(app));
        }
    }

    @Test
    public void moreEntriesStartTheirScreens() {
        Application app = allowStorage();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.binding.navView.setSelectedItemId(R.id.G2);
        shadowOf(Looper.getMainLooper()).idle();
        startedClasses(app);

        RecyclerView list = activity.moreFragment.binding.listOptimize;
        Class<?>[] screens = {cpu.CpuActivity.class, battery.BatteryActivity.class, app.scan.JunkScanHostFragment.class,
                app.boost.BoostActivity.class, app.largefile.LargeFileHostFragment.class, wallpaper.WallpaperShowActivity.class};
        assertEquals(screens.length, list.getAdapter().getItemCount());
        for (int i = 0; i < screens.length; i++) {
            list.scrollToPosition(i);
            shadowOf(Looper.getMainLooper()).idle();
            list.findViewHolderForAdapterPosition(i).itemView.performClick();
            assertEquals(java.util.Collections.singletonList(screens[i].getName()), startedClasses(app));
        }
    }

    @Test
    public void firstLaunchStepRunsOnceWhenTheWindowGetsFocus() {
        Application app = allowStorage();
        for (int launch = 0; launch < 2; launch++) {
            MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
            shadowOf(Looper.getMainLooper()).idle();
            startedClasses(app);
            activity.onWindowFocusChanged(true);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            // the first launch offers the wallpaper, later ones do nothing
            assertEquals(launch == 0, startedClasses(app).contains(wallpaper.WallpaperShowActivity.class.getName()));
        }
    }

    private static Application allowStorage() {
        ShadowEnvironment.setExternalStorageDirectory(ShadowEnvironment.addExternalDir("sdcard").toPath());
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app.getSystemService(android.app.AppOpsManager.class)).setMode(
                android.app.AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, android.os.Process.myUid(),
                app.getPackageName(), android.app.AppOpsManager.MODE_ALLOWED);
        return app;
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
