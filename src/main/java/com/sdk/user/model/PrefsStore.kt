/*
 * Wraps one private SharedPreferences file with typed getters and setters; passing null to any
 * setter removes the key instead of storing a value. The file name is derived from the package
 * name plus the constructor suffix, so each distinct suffix gets its own file. All writes go
 * through apply, so they return before reaching disk. Doubles are kept in long storage.
 */
package com.sdk.user.model

import android.content.Context
import android.content.SharedPreferences

internal class PrefsStore(context: Context, suffix: String) {
    // File name is the hash of package name plus suffix
    private val prefs: SharedPreferences = context.getSharedPreferences(
        (context.packageName + suffix).hashCode().toString(),
        Context.MODE_PRIVATE
    )

    init {
        ErrorLogger.debug(StringDecoder.decode(byteArrayOf(), byteArrayOf()) + suffix)
    }

    /**
     * Every accessor routes its key through here, so changing this one mapping changes the key for
     * every stored value at once.
     */
    private fun normalizeKey(key: String): String = key

    fun setString(key: String, value: String?) {
        if (value == null) prefs.edit()?.remove(normalizeKey(key))?.apply()
        else prefs.edit()?.putString(normalizeKey(key), value)?.apply()
    }

    /**
     * The platform getString result is nullable, so the elvis keeps the return non-null.
     */
    fun getString(key: String, defaultValue: String = ""): String =
        prefs.getString(normalizeKey(key), defaultValue) ?: defaultValue

    fun setInt(key: String, value: Int?) {
        if (value == null) prefs.edit()?.remove(normalizeKey(key))?.apply()
        else prefs.edit()?.putInt(normalizeKey(key), value)?.apply()
    }

    fun getInt(key: String, defaultValue: Int = 0): Int =
        prefs.getInt(normalizeKey(key), defaultValue)

    fun setLong(key: String, value: Long?) {
        if (value == null) prefs.edit()?.remove(normalizeKey(key))?.apply()
        else prefs.edit()?.putLong(normalizeKey(key), value)?.apply()
    }

    fun getLong(key: String, defaultValue: Long = 0L): Long =
        prefs.getLong(normalizeKey(key), defaultValue)

    fun setDouble(key: String, value: Double?) {
        // Doubles are stored as their raw long bits
        if (value == null) {
            prefs.edit()?.remove(normalizeKey(key))?.apply()
        } else {
            // Because doubles share long storage, getLong on this key returns the raw bits, not
            // the number.
            prefs.edit()?.putLong(normalizeKey(key), java.lang.Double.doubleToLongBits(value))?.apply()
        }
    }

    fun getDouble(key: String, defaultValue: Double = 0.0): Double {
        // The default is converted to bits too, so a missing key gives back defaultValue exactly,
        // e.g. 1.5 becomes its bits and is decoded back to 1.5.
        val bits = prefs.getLong(normalizeKey(key), java.lang.Double.doubleToLongBits(defaultValue))
        return java.lang.Double.longBitsToDouble(bits)
    }

    fun setBoolean(key: String, value: Boolean?) {
        if (value == null) prefs.edit()?.remove(normalizeKey(key))?.apply()
        else prefs.edit()?.putBoolean(normalizeKey(key), value)?.apply()
    }

    fun getBoolean(key: String, defaultValue: Boolean = false): Boolean =
        prefs.getBoolean(normalizeKey(key), defaultValue)

    /**
     * True for a key of any stored type, including a double saved as long bits.
     */
    fun contains(key: String): Boolean = prefs.contains(normalizeKey(key))

    fun remove(key: String) {
        prefs.edit()?.remove(normalizeKey(key))?.apply()
    }

    fun clear() {
        // Removes every key in this suffix's file, not only those written through this instance.
        prefs.edit()?.clear()?.apply()
    }
}
