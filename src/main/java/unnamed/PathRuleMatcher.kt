package unnamed

object PathRuleMatcher {
    val prefixB = StringCipher.decode(byteArrayOf(), byteArrayOf())
    val suffixC = StringCipher.decode(byteArrayOf(), byteArrayOf())
    val prefixD: String = StringCipher.decode(byteArrayOf(), byteArrayOf())
    val prefixE: String = StringCipher.decode(byteArrayOf(), byteArrayOf())
    val prefixF: String = StringCipher.decode(byteArrayOf(), byteArrayOf())
    val prefixG: String = StringCipher.decode(byteArrayOf(), byteArrayOf())
    val prefixH: String = StringCipher.decode(byteArrayOf(), byteArrayOf())
    val prefixI: String = StringCipher.decode(byteArrayOf(), byteArrayOf())
    val prefixJ: String = StringCipher.decode(byteArrayOf(), byteArrayOf())
    val prefixK: String = StringCipher.decode(byteArrayOf(), byteArrayOf())
    val prefixL: String = StringCipher.decode(byteArrayOf(), byteArrayOf())
    val prefixM: String = StringCipher.decode(byteArrayOf(), byteArrayOf())
    val prefixN: String = StringCipher.decode(byteArrayOf(), byteArrayOf())
    val prefixO: String = StringCipher.decode(byteArrayOf(), byteArrayOf())
    val prefixP: String = StringCipher.decode(byteArrayOf(), byteArrayOf())
    val prefixQ: String = StringCipher.decode(byteArrayOf(), byteArrayOf())
    val defaultRoots = listOf(StringCipher.decode(byteArrayOf(), byteArrayOf()))

    val blockedNamesA: MutableList<String> = mutableListOf()
    val blockedNamesE: MutableList<String> = mutableListOf()
    val blockedNamesB: MutableList<String> = mutableListOf()
    val blockedNamesD: MutableList<String> = mutableListOf()
    val blockedNamesC: MutableList<String> = mutableListOf()

    val suffixRulesA: List<String> = listOf()
    val suffixRulesE: List<String> = listOf()
    val suffixRulesB: List<String> = listOf()
    val suffixRulesD: List<String> = listOf()
    val suffixRulesC: List<String> = listOf()

    fun containsEntry(category: String, name: String): Boolean {
        return when (category) {
            AdType2.BANNER.key -> blockedNamesA.contains(name)
            AdType2.SPLASH.key -> blockedNamesE.contains(name)
            AdType2.NATIVE.key -> blockedNamesB.contains(name)
            AdType2.REWARD_VIDEO.key -> blockedNamesD.contains(name)
            AdType2.INTERSTITIAL.key -> blockedNamesC.contains(name)
            else -> false
        }
    }

    // Only names with the suffixC extension are restricted; all others pass.
    fun isAllowedPair(category: String, name: String, ext: String): Boolean {
        if (ext != suffixC) return true
        val key = name + ext
        return when (category) {
            AdType2.BANNER.key -> suffixRulesA.contains(key)
            AdType2.SPLASH.key -> suffixRulesE.contains(key)
            AdType2.NATIVE.key -> suffixRulesB.contains(key)
            AdType2.REWARD_VIDEO.key -> suffixRulesD.contains(key)
            AdType2.INTERSTITIAL.key -> suffixRulesC.contains(key)
            else -> false
        }
    }

}
