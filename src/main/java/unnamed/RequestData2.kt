/*
 * Holds a request's URL, client type, redirect flag, headers, retry limit and an optional
 * listener, with a nested Builder for creating and copying instances. toBuilder copies every field
 * except the listener, and build creates an instance without one, so withListener must be called
 * again after a rebuild.
 */
package unnamed

open class RequestData2(
    val url: String,
    val client: AdType2,
    var followRedirects: Boolean,
    var headers: Map<String, Any>?
) {
    var maxRetries: Int = 0

    /**
     * Returns the value's string form, or an empty string when the key is absent or maps to null.
     */
    fun getHeader(key: String): String {
        return if (headers?.containsKey(key) == true) {
            (headers?.get(key) ?: "").toString()
        } else {
            ""
        }
    }

    var listener: BaseAdRequest? = null
        /**
         * Set only through withListener, which returns this same instance for chaining.
         */
        private set

    fun withListener(listener: BaseAdRequest): RequestData2 = this.also {
        it.listener = listener
    }

    /**
     * Replaces the headers rather than merging them, and only when the other request has a map, so
     * null leaves them unchanged.
     */
    open fun mergeHeaders(other: RequestData2) {
        other.headers?.let {
            this.headers = it
        }
    }

    open fun toBuilder(): Builder {
        val builder = Builder()
            .withUrl(url)
            .withClient(client)
        // followRedirects has no with-method on the Builder, so it is assigned directly.
        builder.followRedirects = followRedirects
        return builder
            .withHeaders(headers)
            .also { it.maxRetries = maxRetries }
    }

    override fun toString(): String {
        return StringDecoder3.decode(byteArrayOf(), byteArrayOf()) + url +
            StringDecoder3.decode(byteArrayOf(), byteArrayOf()) + client.name +
            StringDecoder3.decode(byteArrayOf(), byteArrayOf()) + followRedirects +
            StringDecoder3.decode(byteArrayOf(), byteArrayOf()) + headers +
            StringDecoder3.decode(byteArrayOf(), byteArrayOf()) + listener +
            StringDecoder3.decode(byteArrayOf(), byteArrayOf()) + maxRetries + ")"
    }


    open class Builder {
        private var url: String = ""
        private var client: AdType2 = AdType2.defaultType()
        var followRedirects: Boolean = false
        private var headers: Map<String, Any>? = null
        var maxRetries: Int = 0

        fun withUrl(url: String): Builder = this.also {
            it.url = url
        }

        /**
         * Null leaves the builder's earlier headers in place, while a non-null map is copied, so
         * later changes to the caller's map do not reach the builder.
         */
        fun withHeaders(headers: Map<String, Any>?): Builder = this.also {
            if (headers != null) {
                val headersNew = headers.toMutableMap()
                    .apply {
                        if (containsKey(StringDecoder3.decode(byteArrayOf(), byteArrayOf())))
                            put(
                                StringDecoder3.decode(byteArrayOf(), byteArrayOf()),
                                get(StringDecoder3.decode(byteArrayOf(), byteArrayOf())) ?: ""
                            )
                    }
                it.headers = headersNew
            }
        }

        fun withClient(client: AdType2): Builder = this.also {
            it.client = client
        }
        open fun build(): RequestData2 = RequestData2(
            url = url,
            client = client,
            followRedirects = followRedirects,
            headers = headers
        ).also { it.maxRetries = maxRetries }
    }
}
