package app.scan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AppOpsManager;
import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.os.Process;
import android.provider.Settings;
import android.view.KeyEvent;

import com.android.fastbc.junk.JunkMgr;
import com.android.fastbc.junk.bean.BaseJunk;
import com.android.fastbc.junk.bean.JunkCache;
import com.beltalor.master.launcher.finish.FinishAnimFragment;
import com.beltalor.master.launcher.finish.FinishFragment;
import app.ui.DeepCleanGuideFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowContextImpl;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import unnamed.Navigator;

// Own sandbox (instrumenting the engine makes one), so the engine's singletons start with this test's app.
@Config(instrumentedPackages = "com.android.fastbc", application = JunkScanHostFragmentTest.GameInstalledApp.class)
@RunWith(RobolectricTestRunner.class)
public class JunkScanHostFragmentTest {

    /** The program's start on a phone where a game and a notes app (no cache paths known) are installed before it. */
    public static class GameInstalledApp extends com.p6phe.co2d3.App {
        @Override
        public void onCreate() {
            for (String name : new String[]{"com.example.game", "com.example.notes"}) {
                PackageInfo installed = new PackageInfo();
                installed.packageName = name;
                installed.applicationInfo = new ApplicationInfo();
                installed.applicationInfo.packageName = name;
                shadowOf(getPackageManager()).installPackage(installed);
            }
            super.onCreate();
        }
    }

    public static File plant(File dir, String name, int bytes) throws Exception {
        dir.mkdirs();
        File f = new File(dir, name);
        try (FileOutputStream out = new FileOutputStream(f)) {
            out.write(new byte[bytes]);
        }
        return f;
    }

    public static void await(BooleanSupplier done) throws Exception {
        long end = System.currentTimeMillis() + 20000;
        while (!done.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(20);
        }
    }

    @Test
    public void scanShowsPlantedJunkCleanDeletesTheSelectedThenFinishScreens() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppOpsManager appOps = app.getSystemService(AppOpsManager.class);
        // All-files access, and usage access asked under its hidden (empty) names.
        shadowOf(appOps).setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, Process.myUid(), app.getPackageName(),
                AppOpsManager.MODE_ALLOWED);
        ((ShadowContextImpl) Shadow.extract(app.getBaseContext())).setSystemService("", appOps);
        shadowOf(app).grantPermissions("");
        // Notification access granted: the finish shows its suggestions, not the offer of the access
        Settings.Secure.putString(app.getContentResolver(), "enabled_notification_listeners", app.getPackageName() + "/.L");
        File root = ShadowEnvironment.addExternalDir("sdcard");
        ShadowEnvironment.setExternalStorageDirectory(root.toPath());
        File apk = plant(new File(root, "Download"), "old.apk", 3000);
        File log = plant(new File(root, "a/b/c"), "x.log", 200);
        File tmp = plant(root, "y.tmp", 100);
        File cache = plant(new File(root, "Android/data/com.example.game/cache"), "c.bin", 4000);
        File notesCache = plant(new File(root, "Android/data/com.example.notes/cache"), "n.bin", 300);
        File notesFiles = plant(new File(root, "Android/data/com.example.notes/files"), "f.bin", 700);
        File left = plant(new File(root, "oldapp"), "d.dat", 5000);
        File ads = plant(new File(root, "adcache"), "a.bin", 600);

        JunkScanHostFragment activity = Robolectric.buildActivity(JunkScanHostFragment.class).setup().get();
        JunkScanFragment scan = (JunkScanFragment) activity.getCurrentFragment();
        await(() -> scan.state == 1);
        // A volume key is left to the system: no exit dialog, the screen stays
        assertFalse(activity.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP)));
        assertFalse(activity.isFinishing());
        Map<String, BaseJunk> found = new HashMap<>();
        List<Object> rows = scan.viewModel.cleanList.getValue();
        for (Object row : rows) {
            if (row instanceof BaseJunk) {
                BaseJunk junk = (BaseJunk) row;
                found.put(junk instanceof JunkCache ? ((JunkCache) junk).getPkgName() : junk.getPath(), junk);
            }
        }
        assertEquals(rows.size(), scan.emptyAdapter.getItemCount());
        assertEquals(3000, found.get(apk.getPath()).getSize());
        assertEquals(200, found.get(log.getPath()).getSize());
        assertEquals(100, found.get(tmp.getPath()).getSize());
        assertEquals(4000, found.get("com.example.game").getSize());
        assertEquals(1000, found.get("com.example.notes").getSize());
        assertEquals(5000, found.get(left.getParent()).getSize());
        assertEquals(600, found.get(ads.getParent()).getSize());

        long selected = scan.progressBytes;
        scan.emptyAdapter.selectItem(found.get(log.getPath()), false);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(selected - 200, scan.progressBytes);

        scan.binding.btnBottom.performClick();
        await(() -> !apk.exists() && !tmp.exists() && !cache.exists() && !left.exists() && !ads.exists()
                && !notesCache.exists() && !notesFiles.exists());
        assertTrue(log.exists());

        await(() -> activity.getCurrentFragment() instanceof FinishAnimFragment);
        FinishAnimFragment anim = (FinishAnimFragment) activity.getCurrentFragment();
        assertEquals(Navigator.JUNK_CLEAN, anim.finishType);
        await(() -> activity.getCurrentFragment() instanceof FinishFragment);
        FinishFragment finish = (FinishFragment) activity.getCurrentFragment();
        assertEquals(Navigator.JUNK_CLEAN, finish.finishType);
        assertEquals(5, finish.adapter.getItemCount());

        // A scan left before it ends does not keep the next visit from scanning
        JunkMgr.get().ScanStartForce();
        JunkMgr.get().ScanStop();
        JunkScanFragment again = (JunkScanFragment) Robolectric.buildActivity(JunkScanHostFragment.class).setup().get()
                .getCurrentFragment();
        await(() -> again.state == 1);

        // Usage access taken back: the guide shows; restored by the system, it still opens the scan once granted
        shadowOf(appOps).setMode("", Process.myUid(), app.getPackageName(), AppOpsManager.MODE_IGNORED);
        ActivityController<JunkScanHostFragment> host = Robolectric.buildActivity(JunkScanHostFragment.class).setup();
        assertTrue(host.get().getCurrentFragment() instanceof DeepCleanGuideFragment);
        host.recreate();
        shadowOf(appOps).setMode("", Process.myUid(), app.getPackageName(), AppOpsManager.MODE_ALLOWED);
        host.windowFocusChanged(true);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(host.get().isFinishing());
        assertTrue(host.get().getCurrentFragment() instanceof JunkScanFragment);
    }
}
