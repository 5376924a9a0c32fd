package unnamed

import android.content.ComponentName
import android.content.Context
import android.content.res.Resources
import android.graphics.drawable.Drawable
import app.torritor.icons.IconPickerItem
import com.android.launcher3.util.ComponentKey
import kotlinx.coroutines.flow.Flow

/**
 * A source of icons (an icon pack, or the system's own icons) under a package name: its entries, the icon of an entry
 * and the items it offers in the icon picker. [resources] are the pack's own, when it has any.
 */
abstract class BaseIconProvider(
    protected val context: Context,
    val packageName: String,
    protected val resources: Resources?,
) {
    abstract val allKeys: Set<ComponentKey>
    abstract val entries: Set<IconEntry>
    abstract val iconItemsFlow: Flow<List<IconPickerItem>>

    /** Reloads what the source offers; sources that read everything up front have nothing to reload. */
    open fun refresh() {}

    abstract fun createEntry(componentName: ComponentName): IconEntry
    abstract fun findEntry(componentName: ComponentName): IconEntry?
    abstract fun getIcon(iconEntry: IconEntry, iconDpi: Int): Drawable?
    abstract fun getPreview(entry: IconEntry): IconMetadata?
    abstract fun getSystemLabel(): String
    abstract fun clear()

    /** The picker shows each icon once, sorted by label. */
    protected fun List<IconPickerItem>.processItems(): List<IconPickerItem> =
        distinctBy { it.drawableName }.sortedBy { it.label.lowercase() }
}
