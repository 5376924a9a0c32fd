package unnamed

/** Picks the winner among a unit's loaded ads ([Pairing.selection]) and pairs each loser with it ([Pairing.others]). */
interface PairFinder {
    fun findPair(ads: List<AdRequest>): Pairing

    class Pairing(val selection: BidResult, val others: Set<BidResult>)
}
