/*
 * Maps between the workspace grid size stored in launcher prefs and the named grid options parsed
 * from the device profile. gridOptions is built once per manager. currentGridInfo re-reads rows,
 * columns and hotseat columns from prefs on every access, and findGridName picks the first parsed
 * option that fits them. applyGrid goes the other way, writing a named option's sizes back to
 * prefs. Options and TextFactors snapshot the related grid prefs, and Options.applyToProfile
 * copies its values into an InvariantDeviceProfile.
 */
package unnamed

import android.content.Context
import com.android.launcher3.InvariantDeviceProfile
import com.android.launcher3.util.MainThreadInitializedObject

class GridOptionsManager(context: Context) {

    private val launcherPrefs: LauncherPrefs = LauncherPrefs.getInstance(context)
    private val gridPrefs: GridPrefs = GridPrefs.getInstance(context)
    /**
     * Each option's hotseat icon count, rows and columns are paired with its name, kept in parse
     * order; findGridName depends on that order.
     */
    private val gridOptions = InvariantDeviceProfile.parseAllGridOptions(context).map { Pair(DBGridInfo(it.numHotseatIcons, it.numRows, it.numColumns), it.name) }

    val currentGridName
        get() = findGridName(currentGridInfo)

    val currentGridInfo
        get() = DBGridInfo(launcherPrefs)

    data class Options(val numAllAppsColumns: Int, val numFolderRows: Int, val numFolderColumns: Int, val iconSizeFactor: Float, val allAppsIconSizeFactor: Float, val enableTaskbarOnPhone: Boolean) {
        constructor(prefs: LauncherPrefs, prefs2: GridPrefs, defaultGrid: InvariantDeviceProfile.GridOption) : this(
            ResourceResolver.resolve(prefs2.allAppsColumns(), defaultGrid),
            prefs.folderRows().valueFor(defaultGrid),
            ResourceResolver.resolve(prefs2.folderColumns(), defaultGrid),
            PrefValues.currentValue(prefs2.iconSizeFactor()) as Float,
            PrefValues.currentValue(prefs2.allAppsIconSizeFactor()) as Float,
            PrefValues.currentValue(prefs2.enableTaskbarOnPhone()) as Boolean
        )

        fun applyToProfile(idp: InvariantDeviceProfile) {
            idp.numAllAppsColumns = numAllAppsColumns
            // The database column count is kept equal to the displayed all-apps column count.
            idp.numDatabaseAllAppsColumns = numAllAppsColumns
            idp.numFolderRows = numFolderRows
            idp.numFolderColumns = numFolderColumns
            // Sizes are multiplied in place, so applying to the same profile twice compounds the
            // factor: 1.2 applied twice gives 1.44. Only iconSize entries 0 to 3 and
            // allAppsIconSize entry 0 are scaled.
            idp.iconSize[0] *= iconSizeFactor
            idp.allAppsIconSize[0] *= allAppsIconSizeFactor
            idp.iconSize[1] *= iconSizeFactor
            idp.iconSize[2] *= iconSizeFactor
            idp.iconSize[3] *= iconSizeFactor
        }
    }

    data class TextFactors(val iconTextSizeFactor: Float, val allAppsIconTextSizeFactor: Float, val iconFolderTextSizeFactor: Float) {
        /**
         * Reads the three enable flags and three factors in the order the six-argument constructor
         * expects.
         */
        constructor(prefs2: GridPrefs) : this(
            PrefValues.currentValue(prefs2.enableCustomIconTextSize()) as Boolean,
            PrefValues.currentValue(prefs2.iconTextSizeFactor()) as Float,
            PrefValues.currentValue(prefs2.enableCustomFolderIconTextSize()) as Boolean,
            PrefValues.currentValue(prefs2.folderIconTextSizeFactor()) as Float,
            PrefValues.currentValue(prefs2.enableCustomAllAppsIconTextSize()) as Boolean,
            PrefValues.currentValue(prefs2.allAppsIconTextSizeFactor()) as Float
        )

        /**
         * A disabled custom size stores 0f instead of its factor; for example, folder disabled
         * with factor 1.3 gives iconFolderTextSizeFactor 0f.
         */
        constructor(enableCustomIconTextSize: Boolean, iconTextSizeFactor: Float, enableCustomFolderIconTextSize: Boolean, iconFolderTextSizeFactor: Float, enableCustomAllAppsIconTextSize: Boolean, allAppsIconTextSizeFactor: Float) : this(
            if (!enableCustomIconTextSize) 0f else iconTextSizeFactor,
            if (!enableCustomAllAppsIconTextSize) 0f else allAppsIconTextSizeFactor,
            if (!enableCustomFolderIconTextSize) 0f else iconFolderTextSizeFactor
        )
    }

    fun createOptions(defaultGrid: InvariantDeviceProfile.GridOption): Options {
        return Options(launcherPrefs, gridPrefs, defaultGrid)
    }

    fun createTextFactors(): TextFactors {
        return TextFactors(gridPrefs)
    }

    fun applyGrid(gridName: String) {
        val gridInfo = findGridInfo(gridName)
        launcherPrefs.workspaceRows().set(gridInfo.numRows)
        launcherPrefs.workspaceColumns().set(gridInfo.numColumns)
        launcherPrefs.hotseatColumns().set(gridInfo.numHotseatColumns)
    }

    /**
     * Hotseat size is not compared. With options 4x4, 5x5 and 6x6 and a stored 5 rows by 4
     * columns, 4x4 fails on rows, so 5x5 is chosen. If nothing fits, the last option is used, and
     * last throws NoSuchElementException when no options were parsed.
     */
    fun findGridName(gridInfo: DBGridInfo): String = (gridOptions.firstOrNull { it.first.numRows >= gridInfo.numRows && it.first.numColumns >= gridInfo.numColumns } ?: gridOptions.last()).second

    /**
     * Throws NoSuchElementException when no parsed option has this name.
     */
    fun findGridInfo(gridName: String) = gridOptions.first { it.second == gridName }.first

    companion object {
        val instance = MainThreadInitializedObject { GridOptionsManager(it) }
    }

    data class DBGridInfo(val numHotseatColumns: Int, val numRows: Int, val numColumns: Int) {
        constructor(prefs: LauncherPrefs) : this(
            prefs.hotseatColumns().get(),
            prefs.workspaceRows().get(),
            prefs.workspaceColumns().get()
        )

        /**
         * For 5 rows, 4 columns and 5 hotseat columns this gives launcher_5_4_5.
         */
        val gridName
            get() = "launcher_${numRows}_${numColumns}_$numHotseatColumns"
    }
}
