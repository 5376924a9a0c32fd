package app.largefile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Environment;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.android.fastbc.utils.FileSizeHelper;
import com.beltalor.master.launcher.R;
import com.beltalor.master.launcher.finish.FinishAnimFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.RandomAccessFile;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class LargeFileJobTest {
    static final long MB = 1024 * 1024;

    @Before
    public void grantStorage() {
        LargeFileRulesTest.grantStorageAccess();
    }

    static List<String> rows(RecyclerView list, int id) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 8000);
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            texts.add(((TextView) list.getChildAt(i).findViewById(id)).getText().toString());
        }
        return texts;
    }

    static void clickRow(RecyclerView list, int position) {
        rows(list, R.id.h4);
        list.getChildAt(position).performClick();
    }

    @Test
    public void listsFiltersSortsAndDeletesTheLargeFiles() throws Exception {
        File movie = LargeFileRulesTest.plant("Movies/holiday.mp4", 30 * MB);
        File clip = LargeFileRulesTest.plant("DCIM/clip.mkv", 12 * MB);
        File song = LargeFileRulesTest.plant("Music/song.mp3", 15 * MB);
        File photo = LargeFileRulesTest.plant("Pictures/pano.png", 11 * MB);
        File report = LargeFileRulesTest.plant("Documents/report.pdf", 20 * MB);
        File game = LargeFileRulesTest.plant("Download/game.apk", 25 * MB);
        File data = LargeFileRulesTest.plant("Download/deep/er/data.bin", 14 * MB);
        LargeFileRulesTest.plant("Movies/short.mp4", 9 * MB);
        LargeFileRulesTest.plant("notes.txt", MB);

        LargeFileHostFragment activity = Robolectric.buildActivity(LargeFileHostFragment.class).setup().get();
        LargeFileRulesTest.await(() -> activity.getCurrentFragment() instanceof LargeFileListFragment);
        LargeFileListFragment fragment = (LargeFileListFragment) activity.getCurrentFragment();
        RecyclerView list = fragment.binding.list;
        LargeFileRulesTest.await(() -> rows(list, R.id.h4).size() == 7);
        assertEquals(Arrays.asList("holiday.mp4", "game.apk", "report.pdf", "song.mp3", "data.bin", "clip.mkv",
                "pano.png"), rows(list, R.id.h4));
        List<String> sizes = new ArrayList<>();
        for (long mb : new long[]{30, 25, 20, 15, 14, 12, 11}) {
            sizes.add(FileSizeHelper.converSize(mb * MB, 2));
        }
        assertEquals(sizes, rows(list, R.id.X4));
        // A volume key is left to the system: the list stays
        assertFalse(activity.onKeyDown(KeyEvent.KEYCODE_VOLUME_DOWN, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_DOWN)));
        assertFalse(activity.isFinishing());

        fragment.setSortMenuVisible(true);
        clickRow(fragment.sortPopup.binding.list, 1);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("pano.png", "clip.mkv", "data.bin", "song.mp3", "report.pdf", "game.apk",
                "holiday.mp4"), rows(list, R.id.h4));
        fragment.setSortMenuVisible(true);
        clickRow(fragment.sortPopup.binding.list, 2);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("clip.mkv", "data.bin", "game.apk", "holiday.mp4", "pano.png", "report.pdf",
                "song.mp3"), rows(list, R.id.h4));
        fragment.setSortMenuVisible(true);
        clickRow(fragment.sortPopup.binding.list, 3);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("song.mp3", rows(list, R.id.h4).get(0));

        // Videos only, none chosen yet: choose both and delete them
        fragment.setTypeMenuVisible(true);
        clickRow(fragment.typePopup.binding.list, 1);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("holiday.mp4", "clip.mkv"), rows(list, R.id.h4));
        for (int i = 0; i < 2; i++) {
            rows(list, R.id.h4);
            ((CheckBox) list.getChildAt(i).findViewById(R.id.H)).performClick();
            shadowOf(Looper.getMainLooper()).idle();
        }
        fragment.binding.btnBottom.performClick();
        LargeFileRulesTest.await(() -> !movie.exists() && !clip.exists());
        for (File kept : new File[]{song, photo, report, game, data}) {
            assertTrue(kept.exists());
        }
        Fragment finish = activity.getCurrentFragment();
        assertTrue(finish instanceof FinishAnimFragment);
    }

    @Test
    public void withoutLargeFilesGoesStraightToTheFinishScreens() throws Exception {
        LargeFileRulesTest.plant("Movies/short.mp4", 10 * MB - 1);
        LargeFileHostFragment activity = Robolectric.buildActivity(LargeFileHostFragment.class).setup().get();
        LargeFileRulesTest.await(() -> activity.getCurrentFragment() instanceof FinishAnimFragment);
        assertFalse(activity.isFinishing());
    }
}
