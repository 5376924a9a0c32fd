package unnamed

import com.p6phe.co2d3.App
import org.json.JSONObject

/**
 * The ad slots' ids from the app's config ([AdConfigLoader]): the full-screen unit, the native placements of Home
 * and of the finish page, and the consent form's config id. An id missing from the config is empty, and the slot
 * managers then do nothing.
 */
class ConfigProvider private constructor(private val config: JSONObject) {
    val adUnitId: String = config.optString(StringDecoder3.decode(byteArrayOf(), byteArrayOf()))

    fun adUnitId(): String = adUnitId

    fun configId(): String = config.optString(StringDecoder3.decode(byteArrayOf(), byteArrayOf()))

    fun getAdPlacement(): String = config.optString(StringDecoder3.decode(byteArrayOf(), byteArrayOf()))

    fun getPlacementId(): String = config.optString(StringDecoder3.decode(byteArrayOf(), byteArrayOf()))

    companion object {
        /** Reads the config file anew, so a downloaded config takes effect for the next slot made. */
        @JvmStatic
        fun getInstance(): ConfigProvider = ConfigProvider(ConfigStore.load(App.getAppContext()))

        @JvmStatic
        fun get(): ConfigProvider = getInstance()

        @JvmStatic
        fun current(): ConfigProvider = getInstance()
    }
}
