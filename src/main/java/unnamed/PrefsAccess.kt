package unnamed

import android.content.SharedPreferences

/**
 * Reads and writes one SharedPreferences value of any of its types; the type is the default's (on read) or the
 * value's (on write).
 */
object PrefsAccess {
    @JvmStatic
    fun read(prefs: SharedPreferences, key: String, default: Any): Any = when (default) {
        is Boolean -> prefs.getBoolean(key, default)
        is Int -> prefs.getInt(key, default)
        is Long -> prefs.getLong(key, default)
        is Float -> prefs.getFloat(key, default)
        is String -> prefs.getString(key, default) ?: default
        else -> prefs.getString(key, default.toString()) ?: default
    }

    @JvmStatic
    fun get(prefs: SharedPreferences, key: String, default: Any): Any = read(prefs, key, default)

    @JvmStatic
    fun getValue(prefs: SharedPreferences, key: String, default: Any): Any = read(prefs, key, default)

    @JvmStatic
    fun write(prefs: SharedPreferences, key: String, value: Any) {
        val editor = prefs.edit()
        when (value) {
            is Boolean -> editor.putBoolean(key, value)
            is Int -> editor.putInt(key, value)
            is Long -> editor.putLong(key, value)
            is Float -> editor.putFloat(key, value)
            else -> editor.putString(key, value.toString())
        }
        editor.apply()
    }

    @JvmStatic
    fun put(prefs: SharedPreferences, key: String, value: Any) = write(prefs, key, value)

    @JvmStatic
    fun putValue(prefs: SharedPreferences, key: String, value: Any) = write(prefs, key, value)

    @JvmStatic
    fun putFloat(prefs: SharedPreferences, key: String, value: Float) = write(prefs, key, value)
}
