/*
 * Picks a host once and then keeps using it. On construction, the class reads a saved host from
 * private shared preferences. If none is stored, it draws one at random from the configured domain
 * list, logs the choice and saves it, so later instances reuse the same host. host() returns the
 * chosen value with an empty path. computeDelay returns a short or long wait depending on whether
 * the connection's type matches the primary type.
 */
package unnamed

import android.content.Context
import android.content.SharedPreferences
import java.util.Random
import java.util.concurrent.TimeUnit

class EndpointSelector(context: Context) : EndpointProvider(context) {

    private val preferences: SharedPreferences

    private val endpoint: String

    init {
        val prefNameBytes = byteArrayOf()
        preferences = context.getSharedPreferences(
            HashCache.instance.hashOrFallback(
                StringDecoder.decode(prefNameBytes, byteArrayOf())
            ),
            Context.MODE_PRIVATE
        )
        val key = HashCache.instance.hashOrFallback(
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        )
        var str = PrefsAccess.get(
            preferences,
            key,
            ""
        ) as String
        // An empty stored value means no host has been picked yet. The random index runs from 0
        // until the list size, so an empty domain list makes nextInt throw.
        if (str.isEmpty()) {
            val random = Random()
            val index = random.nextInt(DomainConfig.instance.getDomains().size)
            str = DomainConfig.instance.getDomains()[index]
            val logValueBytes = byteArrayOf()
            Logger2.instance.log(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder.decode(byteArrayOf(), logValueBytes) + index +
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()) +
                    str
            )
            // Saving the pick means the random draw happens only once per preferences file. For
            // example, with three domains and index 1, the second domain is kept from then on.
            PrefsAccess.put(
                preferences,
                key,
                str
            )
        } else {
            Logger2.instance.log(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + str
            )
        }
        endpoint = str
    }

    private val shortDelayMillis: Long = 1000L
    private val longDelayMillis: Long = 1000L * 15
    override fun path() = ""

    override fun host() = endpoint

    fun computeDelay(info: ConnectionState): Long {
        // Primary connections wait 1 second and all others wait 15 seconds (1000 * 15 ms).
        val delay = if (info.type == ConnectionType.primary().type) {
            shortDelayMillis
        } else {
            longDelayMillis
        }
        Logger2.instance.log(
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + delay + StringDecoder.decode(byteArrayOf(), byteArrayOf())
        )
        return delay
    }

    private val cooldownMillis = TimeUnit.MINUTES.toMillis(2L)

    override fun stop() {
        super.stop()
    }

    override fun start() {
        super.start()
        // started is set only after the base start() has finished.
        started = true
    }

    private val maxCount = 40
}
