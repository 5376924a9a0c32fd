package unnamed

object NumberUtils {
    @JvmStatic
    fun divide(value: Long, divisor: Int): Long = if (divisor == 0) 0L else value / divisor

    @JvmStatic
    fun orZero(value: Long?): Long = value ?: 0L
}
