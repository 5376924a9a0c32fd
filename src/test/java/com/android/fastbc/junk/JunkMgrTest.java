package com.android.fastbc.junk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AppOpsManager;
import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Process;
import android.os.Environment;
import android.os.Looper;

import com.android.fastbc.junk.bean.BaseJunk;
import com.android.fastbc.junk.bean.JunkCache;
import com.android.fastbc.junk.bean.JunkGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class JunkMgrTest {

    static File plant(File dir, String name, int bytes) throws Exception {
        dir.mkdirs();
        File f = new File(dir, name);
        try (FileOutputStream out = new FileOutputStream(f)) {
            out.write(new byte[bytes]);
        }
        return f;
    }

    static void await(BooleanSupplier done) throws Exception {
        long end = System.currentTimeMillis() + 20000;
        while (!done.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    @Test
    public void scanFindsPlantedJunkAndCleanDeletesSelected() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app.getSystemService(AppOpsManager.class)).setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE,
                Process.myUid(), app.getPackageName(), AppOpsManager.MODE_ALLOWED);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        PackageInfo game = new PackageInfo();
        game.packageName = "com.example.game";
        game.applicationInfo = new ApplicationInfo();
        game.applicationInfo.packageName = game.packageName;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(game);
        File root = ShadowEnvironment.addExternalDir("sdcard");
        ShadowEnvironment.setExternalStorageDirectory(root.toPath());
        File apk = plant(new File(root, "Download"), "old.apk", 3000);
        File log = plant(new File(root, "a/b/c"), "x.log", 200);
        File tmp = plant(root, "y.tmp", 100);
        File cache = plant(new File(root, "Android/data/com.example.game/cache"), "c.bin", 4000);
        File left = plant(new File(root, "oldapp"), "d.dat", 5000);

        JunkHold.get();
        JunkMgr.get().ScanStart();
        await(() -> JunkMgr.get().isScanFinish());
        Map<String, BaseJunk> found = new HashMap<>();
        for (JunkGroup g : JunkMgr.get().getJunkGroup()) {
            if (g != null) for (BaseJunk j : g.junkList) found.put(j instanceof JunkCache ? ((JunkCache) j).getPkgName() : j.getPath(), j);
        }
        assertEquals(3000, found.get(apk.getAbsolutePath()).getSize());
        assertEquals(200, found.get(log.getAbsolutePath()).getSize());
        assertEquals(100, found.get(tmp.getAbsolutePath()).getSize());
        assertEquals(4000, found.get("com.example.game").getSize());
        assertEquals(5000, found.get(left.getParentFile().getAbsolutePath()).getSize());

        found.get(log.getAbsolutePath()).setCheckedDel(false);
        JunkMgr.get().CleanStart();
        await(() -> !apk.exists() && !left.exists() && !cache.exists());
        assertTrue(log.exists());
        assertFalse(tmp.exists());
    }
}
