/*
 * Defines a closed set of network entries, each with a key, a display label and a numeric weight.
 * The fixed subclasses decode their key and label when constructed and fall into three weight
 * tiers: 5.0, 4.0 and 2.0. CustomTier takes any weight the caller chooses, with an empty key and
 * label. Because the class is sealed, a when over NetworkEntry can cover every subclass without an
 * else branch.
 */
package com.sdk.user.model

internal sealed class NetworkEntry(
    val key: String,
    val label: String,
    val weight: Double,
) {

    /**
     * Each construction decodes both strings again. No equals is defined, so two instances with
     * equal values still compare by identity.
     */
    class Tier5A : NetworkEntry(
        StringDecoder.decode(byteArrayOf(), byteArrayOf()),
        StringDecoder.decode(byteArrayOf(), byteArrayOf()),
        5.0
    )

    class Tier5B : NetworkEntry(
        StringDecoder.decode(byteArrayOf(), byteArrayOf()),
        StringDecoder.decode(byteArrayOf(), byteArrayOf()),
        5.0
    )

    class Tier4A : NetworkEntry(
        StringDecoder.decode(byteArrayOf(), byteArrayOf()),
        StringDecoder.decode(byteArrayOf(), byteArrayOf()),
        4.0
    )
    class Tier4B : NetworkEntry(
        StringDecoder.decode(byteArrayOf(), byteArrayOf()),
        StringDecoder.decode(byteArrayOf(), byteArrayOf()),
        4.0
    )
    class Tier2A : NetworkEntry(
        StringDecoder.decode(byteArrayOf(), byteArrayOf()),
        StringDecoder.decode(byteArrayOf(), byteArrayOf()),
        2.0
    )
    class Tier2B : NetworkEntry(
        StringDecoder.decode(byteArrayOf(), byteArrayOf()),
        StringDecoder.decode(byteArrayOf(), byteArrayOf()),
        2.0
    )
    class Tier2C : NetworkEntry(
        StringDecoder.decode(byteArrayOf(), byteArrayOf()),
        StringDecoder.decode(byteArrayOf(), byteArrayOf()),
        2.0
    )
    class CustomTier(weight: Double) : NetworkEntry("", "", weight)
}
