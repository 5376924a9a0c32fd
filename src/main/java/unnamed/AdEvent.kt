package unnamed

import java.util.concurrent.atomic.AtomicInteger

/** A numbered event of the ad stack (1: the consent dialog was accepted). */
class AdEvent(val id: Int) {
    /** The load timeout (ms) this event gives the requests made under it; 0: none. */
    var timeout: Long = 0L

    companion object {
        private val next = AtomicInteger(1000)

        @JvmStatic
        fun newId(): Int = next.incrementAndGet()
    }
}
