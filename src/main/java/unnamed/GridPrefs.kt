package unnamed

import android.content.Context
import android.content.SharedPreferences

/** The grid settings the user picks: all-apps and folder columns, icon and text sizes, the taskbar on phones. */
class GridPrefs private constructor(prefs: SharedPreferences) {
    private val allAppsColumns = GridPref(prefs, "all_apps_columns") { it.numAllAppsColumns }
    private val folderColumns = GridPref(prefs, "folder_columns") { it.numFolderColumns }
    private val iconSizeFactor = Pref(prefs, "icon_size_factor", 1f)
    private val allAppsIconSizeFactor = Pref(prefs, "all_apps_icon_size_factor", 1f)
    private val enableTaskbarOnPhone = Pref(prefs, "enable_taskbar_on_phone", false)
    private val enableCustomIconTextSize = Pref(prefs, "enable_custom_icon_text_size", false)
    private val iconTextSizeFactor = Pref(prefs, "icon_text_size_factor", 1f)
    private val enableCustomFolderIconTextSize = Pref(prefs, "enable_custom_folder_icon_text_size", false)
    private val folderIconTextSizeFactor = Pref(prefs, "folder_icon_text_size_factor", 1f)
    private val enableCustomAllAppsIconTextSize = Pref(prefs, "enable_custom_all_apps_icon_text_size", false)
    private val allAppsIconTextSizeFactor = Pref(prefs, "all_apps_icon_text_size_factor", 1f)

    fun allAppsColumns() = allAppsColumns
    fun folderColumns() = folderColumns
    fun iconSizeFactor() = iconSizeFactor
    fun allAppsIconSizeFactor() = allAppsIconSizeFactor
    fun enableTaskbarOnPhone() = enableTaskbarOnPhone
    fun enableCustomIconTextSize() = enableCustomIconTextSize
    fun iconTextSizeFactor() = iconTextSizeFactor
    fun enableCustomFolderIconTextSize() = enableCustomFolderIconTextSize
    fun folderIconTextSizeFactor() = folderIconTextSizeFactor
    fun enableCustomAllAppsIconTextSize() = enableCustomAllAppsIconTextSize
    fun allAppsIconTextSizeFactor() = allAppsIconTextSizeFactor

    companion object {
        fun getInstance(context: Context) =
            GridPrefs(context.getSharedPreferences("com.android.launcher3.prefs", Context.MODE_PRIVATE))
    }
}
