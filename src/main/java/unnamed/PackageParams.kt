/*
 * Compares a supplied package name with the context's own, records both in an insertion-ordered
 * map and reports whether they differ. order returns a fixed 100, and reset delegates to
 * Sfh.oO0o0.
 */
package unnamed

import android.content.Context
import defpackage.sm.api.Sfh

class PackageParams(context: Context) : ParamSource {
    /**
     * Captured once at construction and compared against on every recordChange call.
     */
    private val packageName: String? = context.packageName
    override val params = LinkedHashMap<String, String>()

    override fun order(): Int {
        return 100
    }

    override fun reset() {
        Sfh.oO0o0()
    }

    /**
     * Both map entries are written before any check, so even a false result updates params.
     * Returns false for a null or blank value and true when the stored name is empty or blank;
     * otherwise it returns the inequality, so "a.b" against "a.c" gives true.
     */
    fun recordChange(value: String?): Boolean {
        if (LogConfig.isEnabled()) {
            // The Y/N flag is computed only for the log and only when logging is enabled.
            val changed = if (packageName != value) 'Y' else 'N'
            LogConfig.log(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + changed
            )
        }
        val previous = packageName
        params[StringDecoder.decode(byteArrayOf(), byteArrayOf())] = value ?: ""
        params[StringDecoder.decode(byteArrayOf(), byteArrayOf())] = previous ?: ""
        if (value.isNullOrEmpty() || value.isBlank()) {
            return false
        }
        if (previous!!.isEmpty() || previous.isBlank()) {
            return true
        }
        return previous != value
    }
}
