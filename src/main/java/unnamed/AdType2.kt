package unnamed

/**
 * The ad formats of the mediation. A request ([RequestData2]) names its format; the waterfall's rules, caches and
 * adapters switch on it. [key] names the format in the config and the logs. Native is the default format: it is
 * not refreshed on a timer and not reloaded after it closes.
 */
class AdType2 private constructor(val name: String, val value: Int) {
    val key: String get() = name

    override fun toString(): String = name

    companion object AdTypeCompanion {
        @JvmField val BANNER = AdType2("banner", 1)
        @JvmField val NATIVE = AdType2("native", 2)
        @JvmField val INTERSTITIAL = AdType2("interstitial", 3)
        @JvmField val REWARD_VIDEO = AdType2("reward_video", 4)
        @JvmField val SPLASH = AdType2("splash", 5)

        @JvmStatic
        fun defaultType(): AdType2 = NATIVE

        @JvmStatic
        fun isDefault(type: AdType2?): Boolean = type == defaultType()

        @JvmStatic
        fun isNativeType(type: AdType2?): Boolean = type == NATIVE
    }
}
