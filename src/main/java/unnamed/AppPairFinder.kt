package unnamed

/** The highest-priced ad that can still be shown wins; the next one is its runner-up; the others lost to it. */
class AppPairFinder : PairFinder {
    override fun findPair(ads: List<AdRequest>): PairFinder.Pairing {
        val valid = ads.filter { ActionCache.hasValid(it) }.sortedByDescending { it.millis }
        val winner = valid.getOrNull(0)
        val others = valid.drop(1).map { BidResult(winner, it) }.toSet()
        return PairFinder.Pairing(BidResult(winner, valid.getOrNull(1)), others)
    }
}
