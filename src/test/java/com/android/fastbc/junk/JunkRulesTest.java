package com.android.fastbc.junk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AppOpsManager;
import android.app.Application;
import android.os.Process;

import com.android.fastbc.junk.bean.BaseJunk;
import com.android.fastbc.junk.bean.JunkGroup;
import com.android.fastbc.junk.bean.JunkLog;
import com.android.fastbc.junk.run.base.BaseJunkCleanThread;
import com.android.fastbc.junk.run.base.BaseJunkScanThread;
import com.android.fastbc.junk.run.del.CleanJunkGroup;
import com.android.fastbc.junk.run.san.ScanJunkCommon;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class JunkRulesTest {

    static File plant(File dir, String name) throws Exception {
        dir.mkdirs();
        File f = new File(dir, name);
        try (FileOutputStream out = new FileOutputStream(f)) {
            out.write(new byte[10]);
        }
        return f;
    }

    static final BaseJunkScanThread.JunkCallback<BaseJunk> NO_SCAN_CALLBACK = null;

    @Test
    public void commonJunkIsApkLogTmpUpToFourFoldersDownOutsideAndroid() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app.getSystemService(AppOpsManager.class)).setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE,
                Process.myUid(), app.getPackageName(), AppOpsManager.MODE_ALLOWED);
        File root = ShadowEnvironment.addExternalDir("sdcard");
        ShadowEnvironment.setExternalStorageDirectory(root.toPath());
        File apk = plant(root, "a.apk");
        File xlogAtRoot = plant(root, "b.xlog");
        File tmp = plant(new File(root, "d1"), "c.tmp");
        File deepest = plant(new File(root, "d1/d2/d3/d4"), "d.log");
        plant(new File(root, "d1/d2/d3/d4/d5"), "too_deep.log");
        plant(new File(root, "Android/data"), "skipped.apk");
        File deeperXlog = plant(new File(root, "d1"), "deeper.xlog");
        plant(new File(root, "d1"), "photo.jpg");

        ScanJunkCommon scan = new ScanJunkCommon(app, NO_SCAN_CALLBACK);
        Set<String> found = new HashSet<>();
        scan.BindCallBack(values -> found.add(values[0].getPath()));
        scan.doInBackground();

        assertEquals(new HashSet<>(Arrays.asList(apk.getPath(), xlogAtRoot.getPath(), tmp.getPath(),
                deepest.getPath(), deeperXlog.getPath())), found);
    }

    @Test
    public void cleanDeletesOnlyTheSelectedEntriesOfSelectedGroups() throws Exception {
        File dir = RuntimeEnvironment.getApplication().getCacheDir();
        JunkLog picked = new JunkLog(plant(dir, "picked.log"), 1002);
        JunkLog kept = new JunkLog(plant(dir, "kept.log"), 1002);
        kept.setCheckedDel(false);
        JunkLog inUnselectedGroup = new JunkLog(plant(dir, "other.log"), 1002);
        JunkGroup selected = new JunkGroup(20, new ArrayList<>(Arrays.asList(picked, kept)), 1002);
        JunkGroup unselected = new JunkGroup(10, new ArrayList<>(Arrays.asList(inUnselectedGroup)), 1003);
        unselected.setCheckedDel(false);
        List<JunkGroup> groups = new ArrayList<>(Arrays.asList(selected, unselected));

        BaseJunkCleanThread.JunkCleanCallback<JunkGroup> noCallback = null;
        new CleanJunkGroup(RuntimeEnvironment.getApplication(), groups, noCallback).doInBackground();

        assertFalse(new File(picked.getPath()).exists());
        assertTrue(new File(kept.getPath()).exists());
        assertTrue(new File(inUnselectedGroup.getPath()).exists());
        assertEquals(10, selected.size);
        assertEquals(Arrays.asList(kept), selected.junkList);
    }
}
