package unnamed

/**
 * A network ad's price set by the app's config ("prices": key of format, request key and placement to the price
 * in thousandths), which stands in for the price the network reported. No entry gives null.
 */
object TimingParser {
    @JvmStatic
    fun parse(key: String): Double? {
        val prices = AdConfigLoader.load(SdkManager.getAppContext())?.optJSONObject("prices") ?: return null
        return if (prices.has(key)) prices.optDouble(key) else null
    }
}
