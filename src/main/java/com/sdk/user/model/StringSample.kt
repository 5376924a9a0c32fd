package com.sdk.user.model

/** The label repository's name for the hidden-string decoder: decodes nothing, hidden bytes read as "". */
internal object StringSample {
    fun createString(value: ByteArray, key: ByteArray): String = StringDecoder.decode(value, key)
}
