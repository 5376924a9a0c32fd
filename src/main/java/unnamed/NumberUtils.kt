package unnamed

object NumberUtils {
    @JvmStatic
    fun divide(value: Long, divisor: Int): Long = if (divisor == 0) 0L else value / divisor

    @JvmStatic
    fun orZero(value: Long?): Long = value ?: 0L

    /** An ad format's code written in the radix an event asks for ([Action.encodingMode]). */
    @JvmStatic
    fun encode(type: AdType2, radix: Int): String = type.value.toString(radix)
}
