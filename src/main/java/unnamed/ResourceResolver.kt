package unnamed

import com.android.launcher3.InvariantDeviceProfile

/** The value of a grid preference for a grid option. */
object ResourceResolver {
    fun resolve(pref: GridPref, grid: InvariantDeviceProfile.GridOption): Int = pref.valueFor(grid)
}
