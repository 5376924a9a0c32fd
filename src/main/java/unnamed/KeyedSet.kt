/*
 * Pairs a BidResult key with a set of values of any element type.
 */
package unnamed

class KeyedSet(
    val key: BidResult,
    val values: Set<*>
)
