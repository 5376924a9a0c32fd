package unnamed

import android.content.Context
import android.content.SharedPreferences

/** The launcher's workspace grid: rows, columns and hotseat columns in use, and the folder rows. */
class LauncherPrefs private constructor(prefs: SharedPreferences) {
    private val workspaceRows = Pref(prefs, "workspace_rows", 5)
    private val workspaceColumns = Pref(prefs, "workspace_columns", 5)
    private val hotseatColumns = Pref(prefs, "hotseat_columns", 5)
    private val folderRows = GridPref(prefs, "folder_rows") { it.numFolderRows }
    val hiddenAppsInSearch = Pref(prefs, "hidden_apps_in_search", "off")

    fun workspaceRows() = workspaceRows
    fun workspaceColumns() = workspaceColumns
    fun hotseatColumns() = hotseatColumns
    fun folderRows() = folderRows

    companion object {
        fun getInstance(context: Context) =
            LauncherPrefs(context.getSharedPreferences("com.android.launcher3.prefs", Context.MODE_PRIVATE))
    }
}
