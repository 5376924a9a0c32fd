/*
 * Turns a privacy restriction mode and a list of consent types into one RestrictionConfig. Each
 * consent type is looked up in its regulation's table for the mode. The results are then folded
 * together with merge, starting from the open default config. An empty list is treated as a single
 * NONE.
 */
package unnamed

import unnamed.RestrictionConfig.MaskMode

object RestrictionResolver {
    @JvmStatic
    fun buildRestrictions(privacyRestrictionMode: PrivacyRestrictionMode, kinds: List<ConsentType>): RestrictionConfig {
        // For MODERATE with GDPR_NO_CONSENT and COPPA this computes openConfig merged with the
        // moderate GDPR config, then merged with moderateConfig.
        return (if (kinds.isEmpty()) listOf(ConsentType.NONE) else kinds)
            .map { restrictionsFor(privacyRestrictionMode, it) }
            .fold(defaultConfig()) { acc, cfg -> acc.merge(cfg) }
    }

    fun defaultConfig(): RestrictionConfig {
        return RestrictionConfig.ConfigFactory.openConfig()
    }

    fun ccpaRestrictions(mode: PrivacyRestrictionMode): RestrictionConfig {
        // Every mode gives the open config, the same result NONE gets.
        return when (mode) {
            PrivacyRestrictionMode.STRICT -> RestrictionConfig.ConfigFactory.openConfig()
            PrivacyRestrictionMode.MODERATE -> RestrictionConfig.ConfigFactory.openConfig()
            PrivacyRestrictionMode.OPEN -> RestrictionConfig.ConfigFactory.openConfig()
        }
    }

    fun coppaRestrictions(mode: PrivacyRestrictionMode): RestrictionConfig {
        return when (mode) {
            // STRICT uses every default constructor argument, while MODERATE and OPEN come from
            // factory presets.
            PrivacyRestrictionMode.STRICT -> RestrictionConfig()
            PrivacyRestrictionMode.MODERATE -> RestrictionConfig.ConfigFactory.moderateConfig()
            PrivacyRestrictionMode.OPEN -> RestrictionConfig.ConfigFactory.openConfig()
        }
    }

    fun gdprRestrictions(mode: PrivacyRestrictionMode): RestrictionConfig {
        return when (mode) {
            // STRICT sets only userData and the two age tags to PASS and leaves the rest at their
            // defaults. MODERATE also masks ads personalization and the max ad content rating.
            PrivacyRestrictionMode.STRICT -> RestrictionConfig(
                userData = MaskMode.PASS,
                tagForChildDirectedTreatment = MaskMode.PASS,
                tagForUnderAgeOfConsent = MaskMode.PASS
            )
            PrivacyRestrictionMode.MODERATE -> RestrictionConfig(
                adsPersonalization = MaskMode.MASK,
                userData = MaskMode.PASS,
                tagForChildDirectedTreatment = MaskMode.PASS,
                tagForUnderAgeOfConsent = MaskMode.PASS,
                maxAdContentRating = MaskMode.MASK
            )
            PrivacyRestrictionMode.OPEN -> RestrictionConfig.ConfigFactory.openConfig()
        }
    }

    fun nonPersonalizedRestrictions(mode: PrivacyRestrictionMode): RestrictionConfig {
        // Each mode gives exactly the same config as the GDPR table.
        return when (mode) {
            PrivacyRestrictionMode.STRICT -> RestrictionConfig(
                userData = MaskMode.PASS,
                tagForChildDirectedTreatment = MaskMode.PASS,
                tagForUnderAgeOfConsent = MaskMode.PASS
            )
            PrivacyRestrictionMode.MODERATE -> RestrictionConfig(
                adsPersonalization = MaskMode.MASK,
                userData = MaskMode.PASS,
                tagForChildDirectedTreatment = MaskMode.PASS,
                tagForUnderAgeOfConsent = MaskMode.PASS,
                maxAdContentRating = MaskMode.MASK
            )
            PrivacyRestrictionMode.OPEN -> RestrictionConfig.ConfigFactory.openConfig()
        }
    }

    fun restrictionsFor(mode: PrivacyRestrictionMode, regulation: ConsentType): RestrictionConfig {
        // This when is used as an expression with no else branch, so a new ConsentType will not
        // compile until it gets a branch here.
        return when (regulation) {
            ConsentType.NONE -> defaultConfig()
            ConsentType.GDPR_NO_CONSENT -> gdprRestrictions(mode)
            ConsentType.CCPA_OPT_OUT -> ccpaRestrictions(mode)
            ConsentType.COPPA -> coppaRestrictions(mode)
            ConsentType.NON_PERSONALIZED -> nonPersonalizedRestrictions(mode)
        }
    }
}
