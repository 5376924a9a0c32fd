package unnamed

import java.util.concurrent.atomic.AtomicInteger

/** A numbered event of the ad stack (1: the consent dialog was accepted). */
class AdEvent(val id: Int) {
    companion object {
        private val next = AtomicInteger(1000)

        @JvmStatic
        fun newId(): Int = next.incrementAndGet()
    }
}
