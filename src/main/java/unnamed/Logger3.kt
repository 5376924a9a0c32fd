package unnamed

import java.util.concurrent.CopyOnWriteArrayList

/**
 * The base of an ad page slot ([AdLoaderPage]): its unit id and tag, the scene and options of the current load and
 * show, the interceptors a show passes first, the show's parameters, and the slot's log.
 */
abstract class Logger3 {
    private var adScene = ""
    private var loadOptions: LoadOptions? = null
    private var showOptions: AdShowOptions? = null
    private val loadListeners = CopyOnWriteArrayList<AdListener>()
    private val showListeners = CopyOnWriteArrayList<AdListener>()

    /** Hears the load results. */
    fun addLoadListener(listener: AdListener) {
        loadListeners.addIfAbsent(listener)
    }

    fun removeLoadListener(listener: AdListener) {
        loadListeners.remove(listener)
    }

    /** Hears everything after the load: show, show failure, click, close, end of loading. */
    fun addShowListener(listener: AdListener) {
        showListeners.addIfAbsent(listener)
    }

    fun removeShowListener(listener: AdListener) {
        showListeners.remove(listener)
    }

    fun dispatchLoadEvent(action: (AdListener) -> Unit) = loadListeners.forEach(action)

    fun dispatchShowEvent(action: (AdListener) -> Unit) = showListeners.forEach(action)

    abstract fun getAdUnitId(): String

    open fun getTag(): String = javaClass.simpleName

    /** The interceptors ([PrimaryHandler]) a show is checked against. */
    open fun getFallbackList(): List<*> = emptyList<Any>()

    fun getAdScene(): String = adScene

    fun scene(): String = adScene

    fun logTag(): String = getTag()

    fun setAdScene(scene: String) {
        adScene = scene
    }

    fun getLoadOptions(): LoadOptions? = loadOptions

    fun setLoadOptions(options: LoadOptions?) {
        loadOptions = options
    }

    fun getShowOptions(): AdShowOptions? = showOptions

    fun setShowOptions(options: AdShowOptions?) {
        showOptions = options
    }

    fun describe(): String = "unitId=${getAdUnitId()} scene=$adScene"

    /** True when an interceptor stops this show. */
    fun isIntercepted(state: AdElementState): Boolean =
        getFallbackList().any { it is PrimaryHandler && it.intercepts(this, state) }

    /** The show's parameters: the caller's, with the scene and the unit id shown. */
    fun buildParams(unitId: String?, map: Map<*, *>?): Map<Any?, Any?> {
        val params = LinkedHashMap<Any?, Any?>()
        map?.let { params.putAll(it) }
        params[KEY_SCENE] = adScene
        params[KEY_UNIT_ID] = unitId ?: getAdUnitId()
        showOptions?.let { params.putAll(it.extras) }
        return params
    }

    companion object {
        const val KEY_SCENE = "scene"
        const val KEY_UNIT_ID = "unit_id"

        fun log(tag: String?, action: StringBuilder.(StringBuilder) -> Unit) {
            if (!DebugLog.isEnabled()) return
            val sb = StringBuilder()
            sb.action(sb)
            DebugLog.d(tag ?: "Logger3", sb.toString())
        }

        fun logDefault(action: StringBuilder.(StringBuilder) -> Unit) = log(null, action)
    }
}
