package unnamed

import android.os.SystemClock
import com.p6phe.co2d3.App
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The consent answer: which consent path the app takes (1: the consent dialog must show, 2: not required, ads
 * load anyway, 3: consent already given), read from the app's config, and the server time it came with. A
 * listener added after the answer hears it at once.
 */
object ConsentManager {
    const val STATUS_REQUIRED = 1
    const val STATUS_NOT_REQUIRED = 2
    const val STATUS_OBTAINED = 3

    val instance: ConsentManager get() = this

    private val listeners = CopyOnWriteArrayList<ConsentResponseListener>()
    private var status = 0
    private var responded = false
    private var serverTime = 0L
    private var serverTimeAt = 0L

    @JvmStatic
    fun addListener(listener: ConsentResponseListener) {
        if (listeners.addIfAbsent(listener) && responded) {
            listener.onServerTimeUpdate(serverTime)
            listener.onResponse()
        }
    }

    @JvmStatic
    fun removeListener(listener: ConsentResponseListener) {
        listeners.remove(listener)
    }

    /** The consent path; 0 until the answer has arrived. */
    @JvmStatic
    fun status(): Int = status

    fun initialize() = load()

    /** Reads the answer and tells the listeners, on the main thread. */
    fun load() {
        val config = ConfigStore.load(App.getAppContext())
        val answer = config.optInt(StringDecoder3.decode(byteArrayOf(), byteArrayOf()), STATUS_NOT_REQUIRED)
        MainHandler.post { respond(answer, System.currentTimeMillis()) }
    }

    private fun respond(answer: Int, time: Long) {
        status = answer
        serverTime = time
        serverTimeAt = SystemClock.elapsedRealtime()
        responded = true
        listeners.forEach {
            it.onServerTimeUpdate(time)
            it.onResponse()
        }
    }

    /** The server's time now: the last answer's time plus the time passed since; the local time before one. */
    @JvmStatic
    fun getServerTime(): Long =
        if (responded) serverTime + SystemClock.elapsedRealtime() - serverTimeAt else System.currentTimeMillis()
}
