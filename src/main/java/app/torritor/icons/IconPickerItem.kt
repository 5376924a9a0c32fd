package app.torritor.icons

import unnamed.IconType

/** One icon offered in the icon picker: the pack it comes from, its drawable name there, its label and its kind. */
data class IconPickerItem(
    val packPackageName: String,
    val drawableName: String,
    val label: String,
    val type: IconType,
)
