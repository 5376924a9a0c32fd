package unnamed

import android.content.SharedPreferences

/** Reads and writes a preference of the type its default (or value) has: Boolean, Int, Long, Float or String. */
object PrefsAccess {
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun <T> read(prefs: SharedPreferences, key: String, default: T): T = when (default) {
        is Boolean -> prefs.getBoolean(key, default) as T
        is Int -> prefs.getInt(key, default) as T
        is Long -> prefs.getLong(key, default) as T
        is Float -> prefs.getFloat(key, default) as T
        is Double -> java.lang.Double.longBitsToDouble(prefs.getLong(key, default.toRawBits())) as T
        else -> (prefs.getString(key, default?.toString()) ?: default) as T
    }

    @JvmStatic
    fun write(prefs: SharedPreferences, key: String, value: Any?) {
        val editor = prefs.edit()
        when (value) {
            is Boolean -> editor.putBoolean(key, value)
            is Int -> editor.putInt(key, value)
            is Long -> editor.putLong(key, value)
            is Float -> editor.putFloat(key, value)
            is Double -> editor.putLong(key, value.toRawBits())
            null -> editor.remove(key)
            else -> editor.putString(key, value.toString())
        }
        editor.apply()
    }

    @JvmStatic
    fun putFloat(prefs: SharedPreferences, key: String, value: Float) = write(prefs, key, value)

    @JvmStatic
    fun <T> get(prefs: SharedPreferences, key: String, default: T): T = read(prefs, key, default)

    @JvmStatic
    fun <T> getValue(prefs: SharedPreferences, key: String, default: T): T = read(prefs, key, default)

    @JvmStatic
    fun put(prefs: SharedPreferences, key: String, value: Any?) = write(prefs, key, value)

    @JvmStatic
    fun putValue(prefs: SharedPreferences, key: String, value: Any?) = write(prefs, key, value)
}
