package com.moloco.sdk.internal.ortb

import com.moloco.sdk.internal.ortb.model.Bid
import com.moloco.sdk.internal.ortb.model.BidResponse
import com.moloco.sdk.internal.ortb.model.SeatBid

/**
 * Pattern to match the `${AUCTION_PRICE}` macro that needs to be interpolated (filled in).
 */
private val AUCTION_PRICE_REGEX: Regex = "\\$\\{AUCTION_PRICE\\}".toRegex()

/**
 * Replaces the `${AUCTION_PRICE}` macro in the adm and nurl of every bid in [response] with the bid's price.
 */
internal fun replaceAuctionPrice(response: BidResponse): BidResponse {
    val seatBids = response.seatBids.map { seatBid ->
        SeatBid(
            bids = seatBid.bids.map { bid ->
                with(bid) {
                    Bid(
                        adm = fillAuctionPrice(adm, bid.price),
                        price = price,
                        nurl = nurl?.let { fillAuctionPrice(it, price) },
                        meta = meta,
                        id = id,
                        crid = crid,
                    )
                }
            },
        )
    }
    return BidResponse(seatBids = seatBids)
}

/**
 * Fill [adm] with value from [price].
 * This will replace `${AUCTION_PRICE}` in [adm] with [price], or with an empty string if [price] is null.
 */
internal fun fillAuctionPrice(
    adm: String,
    price: Float?,
): String {
    // Float.toString formats the price, e.g. 1.5f gives "1.5" and 0.0001f gives "1.0E-4". A null
    // price removes the macro entirely.
    val replacement = price?.toString() ?: ""
    // Every occurrence is replaced. The pattern escapes the dollar sign and braces to match them
    // literally.
    return AUCTION_PRICE_REGEX.replace(adm, replacement)
}
