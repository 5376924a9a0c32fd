/*
 * Decodes OpenRTB bid-response JSON on an io dispatcher. The injected Json parses the payload into
 * a BidResponse, then replaceAuctionPrice fills the price macros. Parse problems come back as
 * ParseResult failures, while coroutine cancellation still propagates.
 */
package com.moloco.sdk.internal.ortb

import com.moloco.sdk.internal.ParseResult
import com.moloco.sdk.internal.ortb.model.BidResponse
import com.moloco.sdk.internal.scheduling.Schedulers
import java.util.concurrent.CancellationException
import kotlinx.coroutines.withContext
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.json.Json

/**
 * Implementation of OrtbDecoder.
 *
 * This implementation uses kotlinx.serialization to convert OpenRTB bid responses from JSON
 * strings to type-safe Kotlin objects.
 */
internal class OrtbParser(
    private val json: Json,
) : OrtbDecoder {
    private val scheduler = Schedulers.create()

    /**
     * Callers get failures as values instead of exceptions, with cancellation as the one
     * exception.
     */
    override suspend fun decode(payload: String) =
        withContext(scheduler.io) {
            try {
                ParseResult.Success(
                    replaceAuctionPrice(
                        json.serializersModule.run {
                            json.decodeFromString(BidResponse.serializer(), payload)
                        },
                    ),
                )
            } catch (e: MissingFieldException) {
                // The failure carries the names of the absent required fields reported by the
                // exception.
                ParseResult.Failure(
                    OrtbError.MissingFields(e.missingFields),
                )
            } catch (e: CancellationException) {
                // Rethrowing here keeps a cancelled caller from seeing the cancellation as a parse
                // failure.
                throw e
            } catch (e: Exception) {
                // Any other exception, such as malformed JSON, is wrapped as Unexpected.
                ParseResult.Failure(
                    OrtbError.Unexpected(e),
                )
            }
        }
}
