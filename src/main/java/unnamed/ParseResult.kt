package unnamed

/**
 * What BitStringDecoder reads from a consent bit string: b2b1b0 is the first flag's check against its restriction,
 * o012 is true when none of the ids 2..10 is refused.
 */
data class ParseResult(val b2b1b0: Boolean, val o012: Boolean)
