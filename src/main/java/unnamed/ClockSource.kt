package unnamed

import com.tencent.mmkv.MMKV

/** The times the app started and last heard the server's time, and the default-home flags kept with them. */
object ClockSource {
    private val store: MMKV by lazy { MMKV.mmkvWithID("clock_source") }
    private var localTime = 0L
    private var serverTime = 0L

    @JvmStatic
    fun getLocalTime(): Long = localTime

    @JvmStatic
    fun getServerTime(): Long = serverTime

    @JvmStatic
    fun setLocalTime(time: Long) {
        localTime = time
    }

    @JvmStatic
    fun setServerTime(time: Long) {
        serverTime = time
    }

    @JvmStatic
    fun isDefaultHomeChecked(): Boolean = store.getBoolean("default_home_checked", false)

    @JvmStatic
    fun setDefaultHomeChecked(value: Boolean) {
        store.encode("default_home_checked", value)
    }

    @JvmStatic
    fun isHomePermissionGranted(): Boolean = store.getBoolean("home_permission_granted", false)

    @JvmStatic
    fun setHomePermissionGranted(value: Boolean) {
        store.encode("home_permission_granted", value)
    }
}
