package unnamed;

import static org.junit.Assert.assertEquals;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.PreferenceDataStoreFactory;
import androidx.datastore.preferences.core.Preferences;
import androidx.datastore.preferences.core.PreferencesKeys;

import com.android.launcher3.InvariantDeviceProfile;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.SupervisorKt;
import kotlinx.coroutines.flow.FlowKt;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.junit.rules.TemporaryFolder;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class GridOptionStoreTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void keepsTheChosenGridAndFallsBackToTheDefault() throws Exception {
        File file = new File(folder.getRoot(), "grid.preferences_pb");
        DataStore<Preferences> dataStore = PreferenceDataStoreFactory.INSTANCE.create(null, Collections.emptyList(),
                CoroutineScopeKt.CoroutineScope(Dispatchers.getIO().plus(SupervisorKt.SupervisorJob(null))), () -> file);
        List<Integer> applied = new ArrayList<>();
        GridOptionStore store = new GridOptionStore(option -> option.numRows, PreferencesKeys.intKey("rows"), dataStore,
                rows -> {
                    applied.add(rows);
                    return Unit.INSTANCE;
                });
        InvariantDeviceProfile.GridOption grid = new InvariantDeviceProfile.GridOption("5_by_5", 5, 5, 5, 4, 4, 5);

        assertEquals(5, observe(store, grid));
        select(store, 7, grid);
        assertEquals(7, observe(store, grid));
        select(store, 5, grid);
        assertEquals(5, observe(store, grid));
        assertEquals(List.of(7, 5), applied);
        // Choosing the default clears the stored choice, so a grid with another default follows it.
        assertEquals(4, observe(store, new InvariantDeviceProfile.GridOption("4_by_4", 4, 4, 4, 3, 3, 4)));
    }

    private static int observe(GridOptionStore store, InvariantDeviceProfile.GridOption grid) throws InterruptedException {
        return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> FlowKt.first(store.observe(grid), continuation));
    }

    private static void select(GridOptionStore store, int rows, InvariantDeviceProfile.GridOption grid)
            throws InterruptedException {
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> store.setSelection(rows, grid, continuation));
    }
}
