/*
 * Keeps one integer selection per grid option in a Preferences DataStore under a single key,
 * storing only values that differ from that grid option's default. observe maps each preferences
 * snapshot to the stored value or the computed default. setSelection writes or clears the key,
 * then reports the choice to onSet.
 */
package unnamed

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import com.android.launcher3.InvariantDeviceProfile
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class GridOptionStore(
    val defaultSelector: (InvariantDeviceProfile.GridOption) -> Int,
    val key: Preferences.Key<Int>,
    private val dataStore: DataStore<Preferences>,
    private val onSet: (Int) -> Unit,
) {

    fun observe(gridOption: InvariantDeviceProfile.GridOption): Flow<Int> {
        return dataStore.data.map { prefs ->
            val stored = prefs[key]

            // Both -1 and a missing entry fall back to the default for this grid option.
            if (stored == null || stored == -1) {
                defaultSelector(gridOption)
            } else {
                stored
            }
        }
    }

    suspend fun setSelection(selection: Int, gridOption: InvariantDeviceProfile.GridOption) {
        dataStore.edit {
            val defaultValue = defaultSelector(gridOption)

            if (selection == defaultValue) {
                // Selecting the default clears the stored override.
                it.remove(key)
            } else {
                it[key] = selection
            }
        }

        // Runs after the edit has finished, with the raw selection even when it matched the
        // default and nothing was stored.
        onSet(selection)
    }
}
