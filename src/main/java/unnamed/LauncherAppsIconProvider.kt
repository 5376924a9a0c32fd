/*
 * Offers each installed activity's own system icon as a choice in the icon picker. At
 * construction, activities from every user profile go into a map keyed by ComponentKey. The picker
 * flow turns that map into items whose drawable name is the key's string form. getIcon parses an
 * entry's key back to look the activity up. The set properties are always empty, and findEntry and
 * getPreview always return null, so icons resolve only through createEntry keys or picked items.
 */
package unnamed

import android.content.ComponentName
import android.content.Context
import android.content.pm.LauncherActivityInfo
import android.content.pm.LauncherApps
import android.graphics.drawable.Drawable
import android.os.Process
import androidx.core.content.ContextCompat
import app.torritor.icons.IconPickerItem
import com.android.launcher3.R
import com.android.launcher3.pm.UserCache
import com.android.launcher3.util.ComponentKey
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class LauncherAppsIconProvider(
    context: Context,
    pkg: String,
) : BaseIconProvider(context, pkg, null) {
    private val systemLabel = context.getString(R.string.system_icons)

    // Activities of each user profile, keyed by component and user
    private val componentInfoMap: Map<ComponentKey, LauncherActivityInfo> = run {
        val userCache = UserCache.INSTANCE.get(context)
        // Throws IllegalStateException if LauncherApps is unavailable, which fails construction.
        val launcherApps = checkNotNull(ContextCompat.getSystemService(context, LauncherApps::class.java))
        buildList {
            userCache.userProfiles.forEach { userProfile ->
                addAll(launcherApps.getActivityList(null, userProfile))
            }
        }.associateBy { ComponentKey(it.componentName, it.user) }
    }

    /**
     * Kotlin runs initializers in declaration order, so refresh runs after componentInfoMap is
     * built. Moving this block above the map would change what state refresh sees.
     */
    init {
        refresh()
    }

    override val allKeys: Set<ComponentKey>
        get() {
            return mutableSetOf()
        }
    override val entries: Set<IconEntry>
        get() {
            return mutableSetOf()
        }

    override val iconItemsFlow: Flow<List<IconPickerItem>>
        get() = flow {
            // Emits one list, once per collection. flowOn moves the mapping onto the IO
            // dispatcher.
            emit(componentInfoMap.map { (key, info) ->
                IconPickerItem(
                    packPackageName = packageName,
                    drawableName = key.toString(),
                    label = info.label.toString(),
                    type = IconType.Normal,
                )
            }.processItems())
        }.flowOn(Dispatchers.IO)

    override fun createEntry(componentName: ComponentName): IconEntry {
        return IconEntry(
            packName = packageName,
            key = ComponentKey(componentName, Process.myUserHandle()).toString(),
            type = IconType.Normal,
        )
    }

    override fun findEntry(componentName: ComponentName): IconEntry? {
        return null
    }

    override fun getIcon(iconEntry: IconEntry, iconDpi: Int): Drawable? {
        val componentKey = ComponentKey.fromString(iconEntry.key)
        // The map is built once, so activities installed after construction return null here.
        val component = componentInfoMap[componentKey] ?: return null
        return component.getIcon(iconDpi)
    }

    override fun getPreview(entry: IconEntry): IconMetadata? {
        return null
    }

    override fun getSystemLabel(): String {
        return systemLabel
    }

    override fun clear() {}
}
