package unnamed

import java.util.concurrent.ConcurrentHashMap

/**
 * Gives a unit's waterfall ([BaseAdRequest]) from the app's config file ([AdConfigLoader]: "units", unit id to its
 * waterfall), read once per unit until the unit's request is removed. A unit the config lacks is refused.
 */
class RemoteConfigLoader {
    private val configs = ConcurrentHashMap<String, BaseAdRequest>()

    fun fetchConfig(request: RequestData2, callback: (AttemptResult, BaseAdRequest?) -> Unit) {
        val unitId = request.url
        val config = configs[unitId] ?: AdConfigLoader.load(SdkManager.getAppContext())
            ?.optJSONObject("units")?.optJSONObject(unitId)
            ?.let { BaseAdRequest.fromJson(unitId, it) }
            ?.also { configs[unitId] = it }
        if (config == null) {
            callback(Allowed(AdError2.LOAD_ERROR_2002), null)
        } else {
            callback(Blocked(""), config)
        }
    }

    fun removeRequest(request: RequestData2, force: Boolean, callback: (AttemptResult, BaseAdRequest?) -> Unit) {
        val removed = if (force) configs.remove(request.url) else configs[request.url]
        callback(Blocked(""), removed)
    }
}
