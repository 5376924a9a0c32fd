/*
 * Gathers device, session and time details into one JSON object for reporting. Every field is read
 * once at construction, so toString always serializes that snapshot. appId, sessionId and locale
 * come from the caller. Several field names differ from the values they hold, and the JSON keys
 * follow the names.
 */
package unnamed

import android.os.Build
import org.json.JSONObject
import java.util.Calendar

class DeviceInfoReport(
    val appId: String,
    val sessionId: String,
    val locale: String
) {

    private val deviceInfo = TimeCalculator.getInstance()
    /**
     * hourOfDay and dayOfWeek share this one timestamp, so both describe the same instant.
     */
    private val timestamp: Long = System.currentTimeMillis()

    private val model = DeviceInfo.model
    private val brand = Config.Keys.BRAND
    private val sdkVersion = Build.VERSION.SDK_INT
    private val hourOfDay = deviceInfo.cycleIndex(timestamp)
    /**
     * Uses the default time zone. DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday.
     */
    private val dayOfWeek = Calendar.getInstance().apply { timeInMillis = timestamp }.get(Calendar.DAY_OF_WEEK)
    private val userAgent = AppLogoResource.getUserAgent(SdkManager.getAppContext())
    private val osVersion = DeviceInfo.osVersion
    private val screenSize = DeviceInfo.getLocale(SessionInfo.getContext())
    /**
     * Despite its name, this holds the network type as text. networkType below holds the screen
     * size as width x height, for example "1080x2400".
     */
    private val density = NetworkMonitor.getNetworkType(SessionInfo.getContext()).toString()
    private val region = SdkManager.sessionId
    private val installerPackage = SdkManager.getSessionKey()
    private val advertisingId = AppLogoResource.getUserAgent(SessionInfo.getContext())
    private val networkType = SdkManager.getAppContext().resources.displayMetrics.let { "${it.widthPixels}x${it.heightPixels}" }
    private val screenDensity = DeviceInfo.getDensity(SdkManager.getAppContext())

    override fun toString(): String {
        return JSONObject().apply {
            put(Config.Keys.KEY_APP_ID, appId)
            put(Config.Keys.KEY_DENSITY, density)
            put(Config.Keys.KEY_SESSION_ID, sessionId)
            put(Config.Keys.KEY_LOCALE, locale)
            put(Config.Keys.KEY_MODEL, model)
            put(Config.Keys.KEY_BRAND, brand)
            put(Config.Keys.KEY_SDK_VERSION, sdkVersion)
            put(Config.Keys.KEY_HOUR_OF_DAY, hourOfDay)
            put(Config.Keys.KEY_DAY_OF_WEEK, dayOfWeek)
            put(Config.Keys.KEY_ADVERTISING_ID, advertisingId)
            put(Config.Keys.KEY_USER_AGENT, userAgent)
            put(Config.Keys.KEY_OS_VERSION, osVersion)
            put(Config.Keys.KEY_NETWORK_TYPE, networkType)
            put(Config.Keys.KEY_SCREEN_DENSITY, screenDensity)
            put(Config.Keys.KEY_SCREEN_SIZE, screenSize)
            put(Config.Keys.KEY_STATIC_VALUE, StringDecoder3.decode(byteArrayOf(), byteArrayOf()))
            // region holds SdkManager.sessionId and installerPackage holds the session key. Both
            // keys are left out when blank, so readers must treat them as optional.
            if (region.isNotBlank()) {
                put(Config.Keys.KEY_REGION, region)
            }
            if (installerPackage.isNotBlank()) {
                put(Config.Keys.KEY_INSTALLER_PACKAGE, installerPackage)
            }
        }.toString()
    }
}
