package unnamed

import com.p6phe.co2d3.App

/** The report domains an [EndpointSelector] picks from: the app's report endpoint setting. */
object DomainConfig {
    @JvmStatic
    val instance: DomainConfig get() = this

    fun getDomains(): List<String> = listOf(EventLogger.reportEndpoint(App.getAppContext()))
}
