/*
 * Reports device connectivity: it maps the active network to a numeric class and a name string,
 * checks for VPN transport and a configured default proxy, and passes change broadcasts on to
 * registered listeners. register stores the availability at that moment in isOnline, registers
 * ConnectivityReceiver for a decoded broadcast action and starts NetworkStateReporter. Each
 * broadcast then runs notifyListeners, which reads availability and the type name once and hands
 * both to every listener. The initialized flag singles out the first notifyListeners call in the
 * process: if the network was up at register time, that call only logs and no listener is called.
 * Each ConnectivityManager lookup casts the service fetched under a decoded name, so a name that
 * yields another service throws ClassCastException.
 */
package unnamed

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.telephony.TelephonyManager
import android.text.TextUtils
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicBoolean

object NetworkMonitor {

    /**
     * getNetworkType checks this permission through AppLogoResource.hasPermission; without it the
     * type is 0 and the name is UNKNOWN.
     */
    val NETWORK_PERMISSION = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    /**
     * getNetworkTypeName returns these names; UNKNOWN is also its default for code 0 and any
     * unlisted code.
     */
    val UNKNOWN = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    val WIFI = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    val CELLULAR_2G = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    val CELLULAR_3G = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    val CELLULAR_4G = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    val CELLULAR_5G = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    val OTHER = StringDecoder.decode(byteArrayOf(), byteArrayOf())

    /**
     * A copy-on-write list lets notifyListeners iterate over a snapshot while other threads add
     * listeners, without ConcurrentModificationException.
     */
    val listeners = CopyOnWriteArrayList<NetworkListener>()
    val receiver = ConnectivityReceiver()
    /**
     * Flips from false to true once, on the first notifyListeners call; nothing shown resets it.
     */
    var initialized = AtomicBoolean(false)

    /**
     * Translates getNetworkType codes: for example, an LTE mobile subtype gives 4, which maps to
     * CELLULAR_4G. Code 5 maps to OTHER and 6 to CELLULAR_5G, so the numbers do not rise with the
     * generation.
     */
    fun getNetworkTypeName(context: Context?): String {
        var networkType = UNKNOWN
        when (getNetworkType(context)) {
            1 -> networkType = WIFI
            2 -> networkType = CELLULAR_2G
            3 -> networkType = CELLULAR_3G
            4 -> networkType = CELLULAR_4G
            5 -> networkType = OTHER
            6 -> networkType = CELLULAR_5G
        }
        return networkType
    }

    /**
     * Returns false when there is no active network or its capabilities are null.
     */
    fun isVpnActive(context: Context): Boolean {
        val connectivityManager =
            context.getSystemService(
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            ) as ConnectivityManager
        val activeNetwork = connectivityManager.activeNetwork
        val networkCapabilities = connectivityManager.getNetworkCapabilities(activeNetwork)
        return networkCapabilities?.hasTransport(NetworkCapabilities.TRANSPORT_VPN) ?: false
    }

    /**
     * A listener already present (by equals) is not added again, so each one is called once per
     * change.
     */
    fun addListener(listener: NetworkListener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener)
        }
    }

    /**
     * A null active NetworkInfo, meaning no active network, counts as unavailable.
     */
    fun isNetworkAvailable(context: Context): Boolean {
        val connectivityManager =
            context.getSystemService(
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            ) as ConnectivityManager
        val activeNetworkInfo = connectivityManager.activeNetworkInfo
        return activeNetworkInfo?.isAvailable ?: false
    }

    /**
     * Returns 0 for a null context, a missing permission, no active network, or any type or
     * subtype not listed below.
     */
    fun getNetworkType(context: Context?): Int {
        val networkType: Int
        if (context == null || !AppLogoResource.hasPermission(context, NETWORK_PERMISSION)) {
            return 0
        }
        val connectivityManager =
            context.getSystemService(
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            ) as ConnectivityManager
        val activeNetworkInfo = connectivityManager.activeNetworkInfo ?: return 0
        when (activeNetworkInfo.type) {
            ConnectivityManager.TYPE_WIFI -> networkType = 1
            // Every listed transport other than Wi-Fi and primary mobile, Ethernet and Bluetooth
            // included, collapses to 5.
            ConnectivityManager.TYPE_MOBILE_MMS, ConnectivityManager.TYPE_MOBILE_SUPL, ConnectivityManager.TYPE_MOBILE_DUN, ConnectivityManager.TYPE_MOBILE_HIPRI, ConnectivityManager.TYPE_WIMAX, ConnectivityManager.TYPE_BLUETOOTH, ConnectivityManager.TYPE_DUMMY, ConnectivityManager.TYPE_ETHERNET -> networkType = 5
            // For primary mobile, the radio subtype picks the class: NR gives 6, LTE gives 4,
            // GPRS/EDGE/CDMA/1xRTT give 2, and the remaining listed subtypes give 3.
            ConnectivityManager.TYPE_MOBILE -> when (activeNetworkInfo.subtype) {
                TelephonyManager.NETWORK_TYPE_NR -> networkType = 6
                TelephonyManager.NETWORK_TYPE_GPRS -> networkType = 2
                TelephonyManager.NETWORK_TYPE_EDGE -> networkType = 2
                TelephonyManager.NETWORK_TYPE_CDMA -> networkType = 2
                TelephonyManager.NETWORK_TYPE_LTE -> networkType = 4
                TelephonyManager.NETWORK_TYPE_1xRTT -> networkType = 2
                TelephonyManager.NETWORK_TYPE_IDEN -> networkType = 3
                TelephonyManager.NETWORK_TYPE_UMTS -> networkType = 3
                TelephonyManager.NETWORK_TYPE_EVDO_0 -> networkType = 3
                TelephonyManager.NETWORK_TYPE_EVDO_A -> networkType = 3
                TelephonyManager.NETWORK_TYPE_HSDPA -> networkType = 3
                TelephonyManager.NETWORK_TYPE_EHRPD -> networkType = 3
                TelephonyManager.NETWORK_TYPE_HSPA -> networkType = 3
                TelephonyManager.NETWORK_TYPE_EVDO_B -> networkType = 3
                TelephonyManager.NETWORK_TYPE_HSPAP -> networkType = 3
                TelephonyManager.NETWORK_TYPE_HSUPA -> networkType = 3
                else -> networkType = 0
            }
            else -> networkType = 0
        }
        return networkType
    }

    /**
     * Only the system default proxy is checked, and only a non-empty host counts; null proxy info
     * or a blank host gives false.
     */
    fun hasProxy(context: Context): Boolean {
        var isProxyDetected = false
        val connectivityManager =
            context.getSystemService(
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            ) as ConnectivityManager
        val proxyInfo = connectivityManager.defaultProxy
        if (proxyInfo != null && !TextUtils.isEmpty(proxyInfo.host)) {
            isProxyDetected = true
        }
        return isProxyDetected
    }

    fun notifyListeners(context: Context) {
        // compareAndSet lets exactly one caller see true, even when broadcasts arrive at the same
        // time.
        val isFirstCall: Boolean = initialized.compareAndSet(false, true)
        // The first notification is only logged when the network was up at registration
        if (isFirstCall && isOnline) {
            Logger2.log(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            )
            return
        }

        // If the first call happens while offline at registration, listeners are notified normally
        // on that call.
        val isAvailable = isNetworkAvailable(context)
        val networkType = getNetworkTypeName(context)
        for (listener in listeners) {
            listener.onNetworkChanged(isAvailable, networkType)
        }
    }

    /**
     * Written only by register and read only on the first notifyListeners call.
     */
    var isOnline = false

    class ConnectivityReceiver() : BroadcastReceiver() {
        /**
         * A receiver registered without a handler runs on the main thread, so listener callbacks
         * run there too.
         */
        override fun onReceive(context: Context, intent: Intent) {
            notifyListeners(context)
        }
    }

    fun matchesPattern(input: String): Boolean {
        // The pattern is compiled on each call, and contains matches it anywhere in the input, not
        // against the whole string.
        val pattern = Regex(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        return input.contains(pattern)
    }

    fun register(context: Context) {
        // isOnline is set before the receiver is registered so that the first broadcast compares
        // against the registration-time state.
        isOnline = isNetworkAvailable(context)
        val intentFilter = IntentFilter(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        context.registerReceiver(receiver, intentFilter)
        NetworkStateReporter.start(context)
    }
}
