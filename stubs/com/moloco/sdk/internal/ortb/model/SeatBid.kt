package com.moloco.sdk.internal.ortb.model

/** Stand-in for Moloco's OpenRTB seat bid (its SDK is not on Maven Central): one bidder's bids. */
class SeatBid(val bids: List<Bid>)
