package unnamed

/**
 * The ads switch and intervals: ads are on unless the config turns them off, and may be requested once a consent
 * response has arrived ([AppCore] marks it).
 */
class AdSettings {
    @JvmField
    var adsEnabled = true

    @JvmField
    var consentGiven = false

    /** Least seconds between two full-screen ads. */
    @JvmField
    var showIntervalSeconds = 0

    /** Least seconds the drawer's native ad stays before it is renewed. */
    @JvmField
    var drawerNativeInterval = 0

    /** Keys of the config that name the networks' app ids, app keys, tokens and placements. */
    object ConfigKeys {
        @JvmField
        val APP_ID_KEY: String = StringDecoder3.decode(byteArrayOf(), byteArrayOf())

        @JvmField
        val APP_KEY_KEY: String = StringDecoder3.decode(byteArrayOf(), byteArrayOf())

        @JvmField
        val TOKEN_KEY: String = StringDecoder3.decode(byteArrayOf(), byteArrayOf())

        @JvmField
        val PLACEMENT_ID_KEY: String = StringDecoder3.decode(byteArrayOf(), byteArrayOf())

        @JvmField
        val FINISH_CLOSE_KEY: String = StringDecoder3.decode(byteArrayOf(), byteArrayOf())
    }

    companion object {
        private val instance = AdSettings()

        @JvmStatic
        fun getInstance(): AdSettings = instance

        @JvmStatic
        fun isEnabled(): Boolean = instance.adsEnabled && instance.consentGiven

        private val waiting = ArrayList<Runnable>()

        /** Runs [action] once ads are enabled: at once, or when the consent answer enables them. */
        @JvmStatic
        fun whenEnabled(action: Runnable) {
            if (isEnabled()) action.run() else waiting.add(action)
        }

        @JvmStatic
        fun setConsentGiven(given: Boolean) {
            instance.consentGiven = given
            if (!isEnabled()) return
            val ready = ArrayList(waiting)
            waiting.clear()
            ready.forEach { it.run() }
        }

        @JvmStatic
        fun drawerNativeIntervalSeconds(): Int = instance.drawerNativeInterval
    }
}
