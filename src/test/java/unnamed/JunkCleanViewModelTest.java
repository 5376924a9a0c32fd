package unnamed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.android.fastbc.junk.JunkMgr;
import com.android.fastbc.utils.FileSizeHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowEnvironment;

import java.time.Duration;

// JunkMgr is one per process and keeps the context it was made with: its own sandbox keeps it from JunkMgrTest's
@Config(instrumentedPackages = "com.android.fastbc.junk")
@RunWith(RobolectricTestRunner.class)
public class JunkCleanViewModelTest {

    @Test
    public void showsTheJunkSizeJunkMgrReports() {
        ShadowEnvironment.setExternalStorageDirectory(ShadowEnvironment.addExternalDir("sdcard").toPath());
        JunkCleanViewModel viewModel = new JunkCleanViewModel(RuntimeEnvironment.getApplication());
        viewModel.startScan();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));

        // before the first clean JunkMgr reports its first-run size
        String[] expected = new String[2];
        FileSizeHelper.converSize(JunkMgr.get().getJunkSizeFake(), 2, (all, number, unit) -> {
            expected[0] = number;
            expected[1] = unit;
        });
        assertEquals(expected[0], viewModel.bigFileSizeNumber.getValue());
        assertEquals(expected[1], viewModel.bigFileSizeUnit.getValue());
        assertEquals(true, viewModel.bigFileFound.getValue());
    }
}
