/*
 * Models a search provider with a supported version range and an install check. fromKey maps a
 * stored key to one of four singletons and returns DefaultEngine for any unknown key. getAll lists
 * the same four in a fixed order.
 */
package unnamed

import android.content.Context

abstract class SearchEngine(private val minVersion: Int, private val maxVersion: Int) {

    abstract fun isInstalled(context: Context): Boolean

    fun getMinVersion(): Int = minVersion
    fun getMaxVersion(): Int = maxVersion

    companion object {
        fun fromKey(value: String): SearchEngine = when (value) {
            "smartspacer" -> SmartspacerEngine
            "google_search" -> GoogleSearchEngine
            "google" -> GoogleSmartspaceMode
            else -> DefaultEngine
        }

        fun getAll(): List<SearchEngine> = listOf(
            DefaultEngine,
            GoogleSmartspaceMode,
            GoogleSearchEngine,
            SmartspacerEngine
        )
    }
}
