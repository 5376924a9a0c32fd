package unnamed

/** Stand-in for the ad SDK's privacy restriction mode (not served by any registry): how strictly a regulation applies. */
enum class PrivacyRestrictionMode { STRICT, MODERATE, OPEN }
