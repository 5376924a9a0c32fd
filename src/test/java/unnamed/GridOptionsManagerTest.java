package unnamed;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.android.launcher3.InvariantDeviceProfile;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class GridOptionsManagerTest {

    @Test
    public void appliesAGridByNameAndReadsItBack() {
        Application app = RuntimeEnvironment.getApplication();
        GridOptionsManager manager = new GridOptionsManager(app);
        manager.applyGrid("4_by_4");
        assertEquals("4_by_4", manager.getCurrentGridName());
        assertEquals(new GridOptionsManager.DBGridInfo(4, 4, 4), manager.getCurrentGridInfo());
        manager.applyGrid("6_by_5");
        assertEquals("6_by_5", manager.getCurrentGridName());
        assertEquals("launcher_6_5_5", manager.getCurrentGridInfo().getGridName());

        // Folder and all-apps sizes follow the grid option until the user picks others.
        InvariantDeviceProfile.GridOption grid = InvariantDeviceProfile.parseAllGridOptions(app).get(1);
        GridOptionsManager.Options options = manager.createOptions(grid);
        assertEquals(4, options.getNumAllAppsColumns());
        assertEquals(3, options.getNumFolderRows());
        GridPrefs.Companion.getInstance(app).folderColumns().set(6);
        assertEquals(6, manager.createOptions(grid).getNumFolderColumns());
    }
}
