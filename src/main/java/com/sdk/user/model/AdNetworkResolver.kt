/*
 * Translates between ad network names and integer ids in both directions. resolveNetworkId scans a
 * lowercased name for known substrings in a fixed order and returns the id of the first match.
 * getNetworkName maps an id back to one canonical lowercase spelling. Both also check
 * NetworkDefaults for an id and name outside the fixed lists.
 */
package com.sdk.user.model

import java.util.Locale

internal object AdNetworkResolver {

    // Matches the lowercased name against known ad networks; 0 when none matches.
    fun resolveNetworkId(name: String): Int {
        val n = name.lowercase(Locale.getDefault())
            .replace("", "")
        // The first matching branch wins, so order settles overlaps: "IronSource Unity Bridge"
        // contains both "ironsource" and "unity" and yields 14. Substring matching also means any
        // name containing "meta" resolves to 1.
        return when {
            n.contains("adcolony") -> 15
            n.contains("ironsource") -> 14
            n.contains("unity") -> 5
            n.contains("facebook") || n.contains("meta") -> 1
            n.contains("mintegral") -> 8
            n.contains("applovin") -> 7
            n.contains("vungle") || n.contains("liftoff monetize") -> 9
            n.contains("chartboost") -> 21
            n.contains("fyber") || n.contains("dt exchange") -> 22
            n.contains("inmobi") -> 23
            // Alias pairs share one id, and getNetworkName returns one spelling per id, so
            // "tiktok" resolves to 25 and comes back as "pangle".
            n.contains("pangle") || n.contains("tiktok") -> 25
            n.contains("verve") -> 31
            n.contains("bigo") -> 32
            n.contains("admob") -> 2
            n.contains("panguads") -> 29
            n.contains("bidmachine") -> 36
            n.contains("algorix") -> 118
            n.contains("pubmatic") -> 152
            n.contains("loopme") -> 164
            n.contains("amazon") -> 138
            n.contains("google ad manager") -> 33
            n.contains("moloco") -> 135
            n.contains("yandex") -> 122
            n.contains("mobilefuse") -> 183
            n.contains("chartboost") -> 21
            n.contains("tradplus") -> 37
            // This is exact equality against the lowercased input, so it can match only if the
            // default's name has no uppercase letters and no substring above matched first.
            n == NetworkDefaults.PrimaryNetworkDefault.name ->
                NetworkDefaults.PrimaryNetworkDefault.id

            else -> 0
        }
    }

    fun getNetworkName(networkId: Int): String =
        when (networkId) {
            15 -> "adcolony"
            14 -> "ironsource"
            5 -> "unity"
            2 -> "admob"
            8 -> "mintegral"
            7 -> "applovin"
            9 -> "liftoff monetize"
            21 -> "chartboost"
            22 -> "dt exchange"
            23 -> "inmobi"
            25 -> "pangle"
            31 -> "verve"
            32 -> "bigo"
            37 -> "tradplus"
            1 -> "facebook"
            29 -> "panguads"
            36 -> "bidmachine"
            118 -> "algorix"
            152 -> "pubmatic"
            164 -> "loopme"
            138 -> "amazon"
            33 -> "google ad manager"
            135 -> "moloco"
            122 -> "yandex"
            183 -> "mobilefuse"
            // A default id equal to one of the constants above never reaches these branches.
            // SecondaryNetworkDefault is only mapped from id to name, since resolveNetworkId has
            // no branch for its name.
            NetworkDefaults.PrimaryNetworkDefault.id   -> NetworkDefaults.PrimaryNetworkDefault.name
            NetworkDefaults.SecondaryNetworkDefault.id -> NetworkDefaults.SecondaryNetworkDefault.name
            else                                       -> ""
        }

}
