package com.moloco.sdk.internal.ortb.model

/** Stand-in for Moloco's OpenRTB bid (its SDK is not on Maven Central): the ad markup, price, win notice url and ids. */
class Bid(
    val adm: String,
    val price: Float?,
    val nurl: String?,
    val meta: Any?,
    val id: String?,
    val crid: String?,
)
