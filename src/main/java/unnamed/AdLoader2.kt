package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import com.lorrotra.ump.UmpDialogShowUtil

/**
 * One native slot (a placement id): loads through an [AdSession] and, once an ad is ready, shows it in the given
 * container with the slot's layout. Without a ready ad the show fails to the listeners, the container stays as it
 * was, and a load starts once ads may be requested.
 */
class AdLoader2(val placementId: String) {
    private val session = AdSession(placementId, AdType2.NATIVE)
    private var container: ViewGroup? = null

    fun addListener(listener: AdListener2) = session.addListener(listener)

    fun removeListener(listener: AdListener2) = session.removeListener(listener)

    fun isLoaded(): Boolean = session.isReady()

    fun load() = session.load()

    fun show(layoutId: Int, container: ViewGroup, params: Map<String, Any?>?) {
        if (session.isReady()) {
            container.removeAllViews()
            LayoutInflater.from(container.context).inflate(layoutId, container, true)
            this.container = container
            session.show(params)
            return
        }
        session.show(params)
        if (UmpDialogShowUtil.canRequestAds()) session.load()
    }

    fun destroy() {
        container?.removeAllViews()
        container = null
        session.destroy()
    }
}
