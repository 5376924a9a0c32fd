package unnamed

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** Writes a time as the reports carry it. */
object Clock {
    @JvmStatic
    fun format(timeMillis: Long): String = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(Date(timeMillis))
}
