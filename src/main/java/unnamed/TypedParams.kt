package unnamed

import android.view.ViewGroup

/**
 * A request of an ad shown in the screen's own views (native, banner): besides the unit it names the container
 * the ad goes into ([headerView]) and the layout it is drawn with ([footerView], a layout id).
 */
class TypedParams(
    url: String,
    client: AdType2,
    followRedirects: Boolean,
    headers: Map<String, Any>?,
    val headerView: ViewGroup?,
    val footerView: Int,
) : RequestData2(url, client, followRedirects, headers) {

    override fun toBuilder(): Builder {
        val builder = Builder().withContainer(headerView).withLayout(footerView)
        builder.withUrl(url).withClient(client).withHeaders(headers)
        builder.followRedirects = followRedirects
        builder.maxRetries = maxRetries
        return builder
    }

    class Builder : RequestData2.Builder() {
        private var container: ViewGroup? = null
        private var layoutId: Int = 0

        fun withContainer(container: ViewGroup?): Builder = also { it.container = container }

        fun withLayout(layoutId: Int): Builder = also { it.layoutId = layoutId }

        override fun build(): TypedParams {
            val base = super.build()
            return TypedParams(base.url, base.client, base.followRedirects, base.headers, container, layoutId)
                .also { it.maxRetries = base.maxRetries }
        }
    }
}
