/*
 * Extends AdLoadError and gathers shared error data in its companion: negative integer codes,
 * message strings built by StringDecoder5.decode, and prebuilt AdLoadError instances that pair a
 * message with a code. Companion properties are initialized once, in declaration order, so each
 * message string must stay declared above any prebuilt error that reads it. The prebuilt errors
 * are plain AdLoadError instances, not AdError2.
 */
package unnamed

/**
 * If no code is given, it defaults to 0.
 */
class AdError2(
    message: String,
    code: Int = 0
) : AdLoadError(message, code) {
    companion object {
        /**
         * All codes are negative; the thousands digit groups them, 1xxx here and 2xxx below.
         */
        val ERROR_CODE_1000: Int = -1000
        val ERROR_CODE_1001: Int = -1001
        val ERROR_CODE_1002: Int = -1002
        val ERROR_CODE_1003: Int = -1003
        val ERROR_CODE_2001: Int = -2001
        val ERROR_CODE_2002: Int = -2002
        val ERROR_CODE_2003: Int = -2003
        val ERROR_CODE_2004: Int = -2004
        val ERROR_CODE_2005: Int = -2005
        val ERROR_CODE_2006: Int = -2006
        val ERROR_CODE_2007: Int = -2007
        val ERROR_CODE_2008: Int = -2008
        val ERROR_CODE_2009: Int = -2009
        val ERROR_CODE_2010: Int = -2010
        val ERROR_CODE_2011: Int = -2011
        val ERROR_CODE_2012: Int = -2012
        val ERROR_CODE_2013: Int = -2013
        val ERROR_UNKNOWN: String = StringDecoder5.decode(byteArrayOf(), byteArrayOf())
        val ERROR_NETWORK: String = StringDecoder5.decode(byteArrayOf(), byteArrayOf())
        val ERROR_TIMEOUT: String = StringDecoder5.decode(byteArrayOf(), byteArrayOf())
        val ERROR_NO_FILL: String = StringDecoder5.decode(byteArrayOf(), byteArrayOf())
        val ERROR_INVALID_RESPONSE: String = StringDecoder5.decode(byteArrayOf(), byteArrayOf())
        val ERROR_EXPIRED: String = StringDecoder5.decode(byteArrayOf(), byteArrayOf())
        val ERROR_CANCELLED: String = StringDecoder5.decode(byteArrayOf(), byteArrayOf())
        val ERROR_SHOW_FAILED: String = StringDecoder5.decode(byteArrayOf(), byteArrayOf())
        val ERROR_LOAD_FAILED: String = StringDecoder5.decode(byteArrayOf(), byteArrayOf())
        val ERROR_PLAYBACK: String = StringDecoder5.decode(byteArrayOf(), byteArrayOf())
        val ERROR_RENDER: String = StringDecoder5.decode(byteArrayOf(), byteArrayOf())
        val ERROR_CLOSE: String = StringDecoder5.decode(byteArrayOf(), byteArrayOf())
        val ERROR_UNSUPPORTED: String = StringDecoder5.decode(byteArrayOf(), byteArrayOf())
        val MESSAGE_GENERIC: String = StringDecoder5.decode(byteArrayOf(), byteArrayOf())
        val MESSAGE_DETAIL: String = StringDecoder5.decode(byteArrayOf(), byteArrayOf())
        val MESSAGE_HINT: String = StringDecoder5.decode(byteArrayOf(), byteArrayOf())
        val MESSAGE_FALLBACK: String = StringDecoder5.decode(byteArrayOf(), byteArrayOf())
        val ERROR_FALLBACK: String = StringDecoder5.decode(byteArrayOf(), byteArrayOf())
        val ERROR_SUMMARY: String = StringDecoder5.decode(byteArrayOf(), byteArrayOf())
        /**
         * The code is written as the literal -1001 rather than ERROR_CODE_1001, so changing that
         * constant would not change this error.
         */
        val ERROR_DEFAULT: AdLoadError = AdLoadError(ERROR_UNKNOWN, -1001)
        /**
         * Each LOAD_ERROR_20xx repeats its code as a literal matching the ERROR_CODE_20xx of the
         * same suffix, so the two must be edited together.
         */
        val LOAD_ERROR_2001: AdLoadError = AdLoadError(ERROR_NO_FILL, -2001)
        val LOAD_ERROR_2002: AdLoadError = AdLoadError(ERROR_INVALID_RESPONSE, -2002)
        val LOAD_ERROR_2003: AdLoadError = AdLoadError(ERROR_SHOW_FAILED, -2003)
        val LOAD_ERROR_2004: AdLoadError = AdLoadError(ERROR_LOAD_FAILED, -2004)
        val LOAD_ERROR_2005: AdLoadError = AdLoadError(ERROR_PLAYBACK, -2005)
        val LOAD_ERROR_2006: AdLoadError = AdLoadError(ERROR_RENDER, -2006)
        val LOAD_ERROR_2007: AdLoadError = AdLoadError(ERROR_CLOSE, -2007)
        val LOAD_ERROR_2008: AdLoadError = AdLoadError(ERROR_UNSUPPORTED, -2008)
        /**
         * From here on, the messages are taken from the MESSAGE_* and fallback/summary strings
         * rather than the ERROR_* strings used for 2001 to 2008.
         */
        val LOAD_ERROR_2010: AdLoadError = AdLoadError(MESSAGE_DETAIL, -2010)
        val LOAD_ERROR_2011: AdLoadError = AdLoadError(MESSAGE_FALLBACK, -2011)
        val LOAD_ERROR_2012: AdLoadError = AdLoadError(ERROR_FALLBACK, -2012)
        val LOAD_ERROR_2013: AdLoadError = AdLoadError(ERROR_SUMMARY, -2013)
    }
}
