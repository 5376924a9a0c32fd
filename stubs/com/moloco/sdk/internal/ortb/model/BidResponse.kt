package com.moloco.sdk.internal.ortb.model

/** Stand-in for Moloco's OpenRTB bid response (its SDK is not on Maven Central): the seat bids of an auction. */
class BidResponse(val seatBids: List<SeatBid>)
