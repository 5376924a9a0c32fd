package unnamed

/**
 * Stand-in for the ad SDK's privacy restrictions (not served by any registry): for each group of user data, whether it
 * is sent as it is, masked, or dropped. A config made with no arguments drops everything; merging two keeps, for each
 * group, the stricter of the two.
 */
class RestrictionConfig(
    val adsPersonalization: MaskMode = MaskMode.DROP,
    val userData: MaskMode = MaskMode.DROP,
    val tagForChildDirectedTreatment: MaskMode = MaskMode.DROP,
    val tagForUnderAgeOfConsent: MaskMode = MaskMode.DROP,
    val maxAdContentRating: MaskMode = MaskMode.DROP,
) {
    enum class MaskMode { PASS, MASK, DROP }

    fun merge(other: RestrictionConfig) = RestrictionConfig(
        maxOf(adsPersonalization, other.adsPersonalization),
        maxOf(userData, other.userData),
        maxOf(tagForChildDirectedTreatment, other.tagForChildDirectedTreatment),
        maxOf(tagForUnderAgeOfConsent, other.tagForUnderAgeOfConsent),
        maxOf(maxAdContentRating, other.maxAdContentRating),
    )

    object ConfigFactory {
        fun openConfig() = all(MaskMode.PASS)

        fun moderateConfig() = all(MaskMode.MASK)

        private fun all(mode: MaskMode) = RestrictionConfig(mode, mode, mode, mode, mode)
    }
}
