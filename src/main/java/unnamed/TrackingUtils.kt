package unnamed

/** Times the request reports carry. */
object TrackingUtils {
    /** Milliseconds since [timeMillis]; 0 when nothing was recorded. */
    @JvmStatic
    fun elapsedSince(timeMillis: Long?): Long = if (timeMillis == null) 0L else System.currentTimeMillis() - timeMillis

    /** An ad format's code with the time of the event, which tells one request's reports apart. */
    @JvmStatic
    fun detailValue(type: AdType2, timeMillis: Long): String = type.value.toString() + "_" + timeMillis
}
