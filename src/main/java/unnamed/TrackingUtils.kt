package unnamed

/** Times the request reports carry. */
object TrackingUtils {
    /** Milliseconds since [timeMillis]; 0 when nothing was recorded. */
    @JvmStatic
    fun elapsedSince(timeMillis: Long?): Long = if (timeMillis == null) 0L else System.currentTimeMillis() - timeMillis
}
