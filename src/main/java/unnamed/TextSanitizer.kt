/*
 * Maps free text to a category label. The input is lowercased, one decoded substring is replaced,
 * and the result is checked against an ordered list of singleton categories, each holding a
 * decoded search pattern and a label. The first category whose pattern occurs in the text, or
 * whose alternate pattern does for the four that have one, supplies the returned label. When none
 * matches, the normalized text itself is returned.
 */
package unnamed

/**
 * Has no instance members; all behavior sits in the nested Category objects and the companion's
 * sanitize function.
 */
abstract class TextSanitizer {
    /**
     * The private constructor lets only the objects nested here extend Category. Each object
     * decodes its pattern and label once, when first initialized, and keeps them as plain strings.
     */
    abstract class Category private constructor(val pattern: String, val label: String) {


        /**
         * Object arguments are evaluated on first access, which here happens when sanitize builds
         * its list.
         */
        object RuleA : Category(StringDecoder3.decode(byteArrayOf(), byteArrayOf()), StringDecoder3.byteDecoder.decode(byteArrayOf(), byteArrayOf()))

        object RuleM : Category(StringDecoder3.decode(byteArrayOf(), byteArrayOf()), StringDecoder3.byteDecoder.decode(byteArrayOf(), byteArrayOf()))

        object RuleT : Category(StringDecoder3.decode(byteArrayOf(), byteArrayOf()), StringDecoder3.byteDecoder.decode(byteArrayOf(), byteArrayOf()))

        object RuleI : Category(StringDecoder3.decode(byteArrayOf(), byteArrayOf()), StringDecoder3.byteDecoder.decode(byteArrayOf(), byteArrayOf())) {
            /**
             * This getter has no backing field, so it decodes again on every read instead of
             * caching like pattern.
             */
            val alternatePattern: String
                get() = StringDecoder3.decode(byteArrayOf(), byteArrayOf())
        }

        object RuleO : Category(StringDecoder3.decode(byteArrayOf(), byteArrayOf()), StringDecoder3.byteDecoder.decode(byteArrayOf(), byteArrayOf()))

        object RuleE : Category(StringDecoder3.decode(byteArrayOf(), byteArrayOf()), StringDecoder3.byteDecoder.decode(byteArrayOf(), byteArrayOf()))

        object RuleV : Category(StringDecoder3.decode(byteArrayOf(), byteArrayOf()), StringDecoder3.byteDecoder.decode(byteArrayOf(), byteArrayOf())) {
            val alternatePattern: String
                get() = StringDecoder3.decode(byteArrayOf(), byteArrayOf())
        }

        object RuleH : Category(StringDecoder3.decode(byteArrayOf(), byteArrayOf()), StringDecoder3.byteDecoder.decode(byteArrayOf(), byteArrayOf()))

        object RuleJ : Category(StringDecoder3.decode(byteArrayOf(), byteArrayOf()), StringDecoder3.byteDecoder.decode(byteArrayOf(), byteArrayOf())) {
            val alternatePattern: String
                get() = StringDecoder3.decode(byteArrayOf(), byteArrayOf())
        }

        object RuleL : Category(StringDecoder3.decode(byteArrayOf(), byteArrayOf()), StringDecoder3.byteDecoder.decode(byteArrayOf(), byteArrayOf()))

        object RuleQ : Category(StringDecoder3.decode(byteArrayOf(), byteArrayOf()), StringDecoder3.byteDecoder.decode(byteArrayOf(), byteArrayOf())) {
            val alternatePattern: String
                get() = StringDecoder3.decode(byteArrayOf(), byteArrayOf())
        }

        object RuleU : Category(StringDecoder3.decode(byteArrayOf(), byteArrayOf()), StringDecoder3.byteDecoder.decode(byteArrayOf(), byteArrayOf()))

        object RuleG : Category(StringDecoder3.decode(byteArrayOf(), byteArrayOf()), StringDecoder3.byteDecoder.decode(byteArrayOf(), byteArrayOf()))

        object RuleF : Category(StringDecoder3.decode(byteArrayOf(), byteArrayOf()), StringDecoder3.byteDecoder.decode(byteArrayOf(), byteArrayOf()))

        object RuleB : Category(StringDecoder3.decode(byteArrayOf(), byteArrayOf()), StringDecoder3.byteDecoder.decode(byteArrayOf(), byteArrayOf()))

        object RuleC : Category(StringDecoder3.decode(byteArrayOf(), byteArrayOf()), StringDecoder3.byteDecoder.decode(byteArrayOf(), byteArrayOf()))

        object RuleD : Category(StringDecoder3.decode(byteArrayOf(), byteArrayOf()), StringDecoder3.byteDecoder.decode(byteArrayOf(), byteArrayOf()))

        object RuleP : Category(StringDecoder3.decode(byteArrayOf(), byteArrayOf()), StringDecoder3.byteDecoder.decode(byteArrayOf(), byteArrayOf()))

        object RuleN : Category(StringDecoder3.decode(byteArrayOf(), byteArrayOf()), StringDecoder3.byteDecoder.decode(byteArrayOf(), byteArrayOf()))

        object RuleW : Category(StringDecoder3.decode(byteArrayOf(), byteArrayOf()), StringDecoder3.byteDecoder.decode(byteArrayOf(), byteArrayOf()))

        object RuleS : Category(StringDecoder3.decode(byteArrayOf(), byteArrayOf()), StringDecoder3.byteDecoder.decode(byteArrayOf(), byteArrayOf()))

        object RuleR : Category(StringDecoder3.decode(byteArrayOf(), byteArrayOf()), StringDecoder3.byteDecoder.decode(byteArrayOf(), byteArrayOf()))

        object RuleK : Category(StringDecoder3.decode(byteArrayOf(), byteArrayOf()), StringDecoder3.byteDecoder.decode(byteArrayOf(), byteArrayOf()))

    }

    companion object {
        /**
         * A null input skips lowercasing and replacement and is treated as an empty string before
         * matching.
         */
        fun sanitize(input: String?): String {
            // lowercase() uses the invariant locale, and replace swaps every occurrence. Both run
            // before matching, so patterns are compared against the lowercased, replaced text.
            val normalized = (input?.lowercase()?.replace(StringDecoder3.byteDecoder.decode(byteArrayOf(72.toByte(), 204.toByte()), byteArrayOf()), StringDecoder3.byteDecoder.decode(byteArrayOf(), byteArrayOf())) ?: "")
            // The order of this list is the priority. If the text contains both RuleA's and
            // RuleM's patterns, RuleA's label is returned because RuleA is checked first.
            val labels = listOf(
                Category.RuleA,
                Category.RuleM,
                Category.RuleT,
                Category.RuleI,
                Category.RuleO,
                Category.RuleE,
                Category.RuleV,
                Category.RuleH,
                Category.RuleJ,
                Category.RuleL,
                Category.RuleQ,
                Category.RuleU,
                Category.RuleG,
                Category.RuleF,
                Category.RuleB,
                Category.RuleD,
                Category.RuleP,
                Category.RuleW,
                Category.RuleS,
                Category.RuleR,
                Category.RuleK
            )

            // The sequence is lazy, so categories are tested in list order and testing stops at
            // the first hit. Giving another category an alternatePattern also needs a branch in
            // the when below, because the base Category type has no such property.
            return normalized.let { value ->
                labels.asSequence()
                    .firstOrNull { label ->
                        // Some categories also match on an alternate pattern
                        value.contains(label.pattern) || when (label) {
                            is Category.RuleI -> value.contains(label.alternatePattern)
                            is Category.RuleV -> value.contains(label.alternatePattern)
                            is Category.RuleJ -> value.contains(label.alternatePattern)
                            is Category.RuleQ -> value.contains(label.alternatePattern)
                            else -> false
                        }
                    }
                    ?.label
                    ?: normalized
            }
        }
    }
}
