package unnamed

import android.content.SharedPreferences
import com.android.launcher3.InvariantDeviceProfile

/** One launcher preference kept in SharedPreferences under a key, with the value it has when none is stored. */
class Pref<T>(private val prefs: SharedPreferences, private val key: String, private val defaultValue: T) {
    @Suppress("UNCHECKED_CAST")
    fun get(): T = if (prefs.contains(key)) prefs.all[key] as T else defaultValue

    fun set(value: T) {
        prefs.edit().apply {
            when (value) {
                is Int -> putInt(key, value)
                is Float -> putFloat(key, value)
                is Boolean -> putBoolean(key, value)
                else -> putString(key, value.toString())
            }
        }.apply()
    }
}

/** A grid preference: a stored count, or else (when none is stored, or -1) the count the grid option gives. */
class GridPref(
    private val prefs: SharedPreferences,
    private val key: String,
    private val selector: (InvariantDeviceProfile.GridOption) -> Int,
) {
    fun valueFor(grid: InvariantDeviceProfile.GridOption): Int =
        prefs.getInt(key, -1).takeIf { it != -1 } ?: selector(grid)

    fun set(value: Int) {
        prefs.edit().putInt(key, value).apply()
    }
}
