/*
 * Opens one private preferences file through initPrefs and reads or writes boolean flags in it;
 * any flag never written reads as false.
 */
package unnamed

import android.content.Context
import android.content.SharedPreferences
import java.text.SimpleDateFormat

object CachePrefs {

    @JvmField
    val dateFormat: SimpleDateFormat = SimpleDateFormat("yyyy-MM-dd")
    /**
     * Set only by initPrefs, so initPrefs must run before any other call here, or reading mSp
     * throws UninitializedPropertyAccessException.
     */
    lateinit var mSp: SharedPreferences

    @JvmStatic
    fun initPrefs(context: Context) {
        mSp = context.getSharedPreferences("com_cache", 0)
    }

    @JvmStatic
    fun isWelcomed(): Boolean {
        return mSp.getBoolean("welcomed", false)
    }

    fun isPermissionGranted(): Boolean {
        return mSp.getBoolean("permi_su7", false)
    }

    fun setPermissionGranted(granted: Boolean) {
        mSp.edit().putBoolean("permi_su7", granted).apply()
    }
}
