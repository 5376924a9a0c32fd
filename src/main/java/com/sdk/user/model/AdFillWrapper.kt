/*
 * Holds one AdFill as fillValue, which AdFillTable.insertFill reads and stores.
 */
package com.sdk.user.model

data class AdFillWrapper(val fillValue: AdFill) {

    override fun toString(): String {
        return StringBuilder()
            .append(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            .append(fillValue)
            .append(')')
            .toString()
    }
}
