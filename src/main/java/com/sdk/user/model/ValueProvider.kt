/*
 * Contract for a source of a non-null value that also reports whether it is enabled and pushes
 * Boolean updates to an observer, both through suspend calls, plus a shared date formatter.
 */
package com.sdk.user.model

import com.sdk.user.model.internal.CommonObserver
import java.text.SimpleDateFormat
import java.util.Locale

internal interface ValueProvider<T : Any> {

    val value: T

    /**
     * A new formatter is built on every call, with its pattern decoded each time, so no
     * SimpleDateFormat instance is shared between callers. millis is treated as epoch milliseconds
     * and formatted in the default time zone.
     */
    fun formatDate(millis: Long): String {
        val sdf = SimpleDateFormat(StringDecoder.decode(byteArrayOf(),
            byteArrayOf()), Locale.US)
        return sdf.format(millis)
    }

    suspend fun checkEnabled(): Boolean

    suspend fun observe(observer: CommonObserver<Boolean>)
}
