package app.largefile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AppOpsManager;
import android.app.Application;
import android.os.Environment;
import android.os.Looper;
import android.os.Process;

import com.android.fastbc.junk.JunkBigFileMgr;
import com.android.fastbc.junk.bean.BaseJunk;
import com.android.fastbc.junk.bean.JunkBigFile;
import com.android.fastbc.junk.bean.JunkGroup;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.RandomAccessFile;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import unnamed.JunkBigFileViewModel;
import unnamed.JunkItem;

/** What counts as a large file, its type by extension, and how the list sorts and filters. */
@RunWith(RobolectricTestRunner.class)
public class LargeFileRulesTest {
    static final long MB = 1024 * 1024;

    @Before
    public void grantStorage() {
        grantStorageAccess();
    }

    static void grantStorageAccess() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app.getSystemService(AppOpsManager.class)).setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE,
                Process.myUid(), app.getPackageName(), AppOpsManager.MODE_ALLOWED);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        ShadowEnvironment.setExternalStorageDirectory(ShadowEnvironment.addExternalDir("sdcard" + System.nanoTime()).toPath());
    }

    static File plant(String path, long size) throws Exception {
        File file = new File(Environment.getExternalStorageDirectory(), path);
        file.getParentFile().mkdirs();
        try (RandomAccessFile raf = new RandomAccessFile(file, "rw")) {
            raf.setLength(size);
        }
        return file;
    }

    static void await(BooleanSupplier done) throws Exception {
        for (int i = 0; i < 400 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        assertTrue(done.getAsBoolean());
    }

    @Test
    public void aFileOfTenMegabytesOrMoreIsLarge() throws Exception {
        plant("a/exact.bin", 10 * MB);
        plant("a/b/c/d/e/deep.bin", 40 * MB);
        plant("a/below.bin", 10 * MB - 1);
        plant("top.bin", 11 * MB);
        JunkBigFileMgr.get().ScanStartForce();
        await(() -> JunkBigFileMgr.get().isScanFinish());

        List<String> names = new ArrayList<>();
        for (BaseJunk junk : JunkBigFileMgr.get().getJunkGroup().get(0).junkList) {
            names.add(junk.getName());
        }
        names.sort(null);
        assertEquals(Arrays.asList("deep.bin", "exact.bin", "top.bin"), names);
        assertEquals(61 * MB, JunkBigFileMgr.get().getJunkSize());
    }

    static JunkBigFile typed(String name) {
        JunkBigFile file = new JunkBigFile(new File(name), 1007);
        file.CheckType();
        return file;
    }

    @Test
    public void theExtensionGivesTheType() {
        String[][] cases = {{"clip.MP4", "103"}, {"film.mkv", "103"}, {"song.mp3", "101"}, {"voice.wav", "101"},
                {"photo.JPG", "102"}, {"scan.png", "102"}, {"report.pdf", "104"}, {"sheet.xlsx", "104"},
                {"game.apk", "105"}, {"backup.zip", "106"}, {"logs.gz", "106"}, {"data.bin", "0"},
                {"README", "0"}, {"trailing.", "0"}};
        for (String[] c : cases) {
            assertEquals(c[0], Integer.parseInt(c[1]), typed(c[0]).bigFileType);
        }
    }

    static List<String> names(List<JunkItem> items) {
        List<String> names = new ArrayList<>();
        for (JunkItem item : items) {
            names.add(item.junk.getName());
        }
        return names;
    }

    @Test
    public void sortsBySizeOrNameEitherWayAndFiltersByType() throws Exception {
        List<BaseJunk> files = new ArrayList<>();
        String[] names = {"b.mp4", "a.mp3", "c.mp4", "D.pdf"};
        long[] sizes = {20, 40, 10, 30};
        for (int i = 0; i < names.length; i++) {
            JunkBigFile file = new JunkBigFile(plant("s/" + names[i], sizes[i] * MB), 1007);
            file.CheckType();
            files.add(file);
        }
        JunkGroup group = new JunkGroup(100 * MB, files, 1007);
        JunkBigFileViewModel model = new JunkBigFileViewModel((Application) RuntimeEnvironment.getApplication());
        for (BaseJunk file : files) {
            model.junkItems.add(new JunkItem(file, group));
        }

        model.sortAndFilter(1, false);
        assertEquals(Arrays.asList("c.mp4", "b.mp4", "D.pdf", "a.mp3"), names(model.junkItems));
        model.sortAndFilter(1, true);
        assertEquals(Arrays.asList("a.mp3", "D.pdf", "b.mp4", "c.mp4"), names(model.junkItems));
        model.sortAndFilter(2, true);
        assertEquals(Arrays.asList("a.mp3", "b.mp4", "c.mp4", "D.pdf"), names(model.junkItems));
        model.sortAndFilter(2, false);
        assertEquals(Arrays.asList("D.pdf", "c.mp4", "b.mp4", "a.mp3"), names(model.junkItems));

        // A type shows its files, none chosen; all types shows every file, all chosen
        model.filterByType(103);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("c.mp4", "b.mp4"), names(model.junkListLiveData.getValue()));
        assertEquals(0, group.sizeSelect);
        model.filterByType(-1);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(4, model.junkListLiveData.getValue().size());
        assertEquals(100 * MB, group.sizeSelect);
    }
}
