/*
 * Tests whether an AdType2 equals AdType2.defaultType(), so null matches only null.
 */
package unnamed

abstract class ConstantMatcher {
    companion object {
        @JvmStatic
        fun isEqualToDefault(matchable: AdType2.AdTypeCompanion, value: AdType2?): Boolean {
            return value == AdType2.defaultType()
        }
    }
}
