/*
 * Builds and sends analytics events describing ad requests, all through this one shared object.
 * Each submit-style method decodes an event name, gets the common SDK and session fields from
 * buildRequest, adds per-request fields with addRequestParams, and may add error details or
 * addHeaders before calling send. The lastRunTimes map links the methods: some store the current
 * wall-clock time under a bid-response-plus-name key after sending, others read such an entry
 * through TrackingUtils.elapsedSince to attach the time since it, and submitAndReset deletes one.
 * Entries stay in the map until submitAndReset removes them.
 */
package unnamed

import org.json.JSONObject

object ApiRequests {

    /**
     * Tag passed to every Logger2 call here, in submitSafely, putFloatParam and putFloatIfListed.
     */
    @JvmField
    val logTag = StringDecoder.decode(byteArrayOf(), byteArrayOf())

    // Time of the last sent request, keyed by bid response plus endpoint
    @JvmField
    val lastRunTimes = HashMap<String, Long>()

    /**
     * Event names for which putFloatIfListed attaches request.rawValue, but only when the
     * request's placement also matches the name checked there.
     */
    @JvmField
    val timedKeys = listOf(
        StringDecoder.decode(byteArrayOf(), byteArrayOf()),
        StringDecoder.decode(byteArrayOf(), byteArrayOf()),
        StringDecoder.decode(byteArrayOf(), byteArrayOf()),
        StringDecoder.decode(byteArrayOf(), byteArrayOf()),
        StringDecoder.decode(byteArrayOf(), byteArrayOf()),
        StringDecoder.decode(byteArrayOf(), byteArrayOf()),
        StringDecoder.decode(byteArrayOf(), byteArrayOf()),
        StringDecoder.decode(byteArrayOf(), byteArrayOf()),
        StringDecoder.decode(byteArrayOf(), byteArrayOf()),
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
    )

    /**
     * Event names for which putFloatParam attaches the revenue looked up by the request URL.
     */
    @JvmField
    val floatKeys = emptyList<String>()

    /**
     * Reads the elapsed time since the stored mark, adds one bundle value, that elapsed time and
     * the header fields, then sends. It never writes lastRunTimes, so repeated calls all measure
     * from the same earlier mark.
     */
    fun submit(request: AdRequest) {
        val endpoint = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val key = "${request.bidResponse}${StringDecoder.decode(byteArrayOf(), byteArrayOf())}"
        // When no mark exists, the map lookup yields null, and elapsedSince gets null rather than
        // a time.
        val lastRun = TrackingUtils.elapsedSince(lastRunTimes[key])

        val action = buildRequest(endpoint)
            .addRequestParams(request, endpoint)
            .put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), request.getBundleString(StringDecoder.decode(byteArrayOf(), byteArrayOf())))
            .put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), lastRun)

        action.addHeaders(request)
        action.send()
    }

    /**
     * Sends the timeout, the parent key and seconds, a bundle value and the elapsed time. After
     * sending, it stores the current time under a key built from its own event name, which later
     * lookups using that key will measure from.
     */
    fun submitAndRecord(request: AdRequest) {
        val endpoint = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val key = "${request.bidResponse}$endpoint"
        // The elapsed time is measured against a different entry than the one recorded here
        val lookupKey = "${request.bidResponse}${StringDecoder.decode(byteArrayOf(), byteArrayOf())}"
        val lastRun = TrackingUtils.elapsedSince(lastRunTimes[lookupKey])

        val action = buildRequest(endpoint)
            .addRequestParams(request, endpoint)
            .put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), request.config.timeout)
            .put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), request.parentKey)
            .put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), request.parentSeconds)
            .put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), request.getBundleString(StringDecoder.decode(byteArrayOf(), byteArrayOf())))
            .put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), lastRun)

        action.addHeaders(request)
        action.send()

        // The mark is written only after send returns, so an exception from send leaves the
        // previous mark in place.
        lastRunTimes[key] = System.currentTimeMillis()
    }

    /**
     * Sends the same fields as submitAndRecord, adds rawValue for one placement, and merges the
     * optional body last. After sending, it stores the current time under its own key.
     */
    fun submitWithBody(request: AdRequest, body: JSONObject? = null) {
        val endpoint = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val key = "${request.bidResponse}$endpoint"
        val lookupKey = "${request.bidResponse}${StringDecoder.decode(byteArrayOf(), byteArrayOf())}"
        val lastRun = TrackingUtils.elapsedSince(lastRunTimes[lookupKey])

        val action = buildRequest(endpoint)
            .addRequestParams(request, endpoint)
            .put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), request.config.timeout)
            .put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), request.parentKey)
            .put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), request.parentSeconds)
            .put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), request.getBundleString(StringDecoder.decode(byteArrayOf(), byteArrayOf())))
            .put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), lastRun)

        // This placement check is separate from putFloatIfListed, which can also add rawValue
        // during addRequestParams for certain names.
        if (request.placement == StringDecoder.decode(byteArrayOf(), byteArrayOf())) {
            action.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), request.rawValue)
        }

        action.addHeaders(request)
        // Body entries are merged after the headers, so they are the last fields written before
        // send. A null body skips the merge.
        body?.let { action.putAll(it) }
        action.send()

        lastRunTimes[key] = System.currentTimeMillis()
    }

    /**
     * Reports a load error with its code, message and elapsed time. It adds no header fields and
     * leaves lastRunTimes unchanged.
     */
    fun submitWithOptions(request: AdRequest, error: AdLoadError) {
        val endpoint = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val key = "${request.bidResponse}${StringDecoder.decode(byteArrayOf(), byteArrayOf())}"
        val lastRun = TrackingUtils.elapsedSince(lastRunTimes[key])

        val action = buildRequest(endpoint)
            .addRequestParams(request, endpoint)
            .put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), error.code)
            .put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), error.message)
            .put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), lastRun)

        // -1 is treated as "no mediated code". For example, code -1 with an empty message adds
        // neither field, while code -1 with a non-empty message adds both, the -1 included.
        if (error.mediatedNetworkErrorCode != -1 || error.mediatedNetworkErrorMessage.isNotEmpty()) {
            action.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), error.mediatedNetworkErrorCode)
                .put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), error.mediatedNetworkErrorMessage)
        }

        action.send()
    }

    /**
     * Wraps building, sending and recording in a catch for Throwable, so no failure reaches the
     * caller. It is only logged, with an empty message.
     */
    fun submitSafely(request: AdRequest, isManual: Boolean) {
        try {
            val endpoint = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            val uniqueId = "${request.bidResponse}$endpoint"
            val trackingEndpoint = "${request.bidResponse}${StringDecoder.decode(byteArrayOf(), byteArrayOf())}"
            val lastRun = TrackingUtils.elapsedSince(lastRunTimes[trackingEndpoint])

            val action = buildRequest(endpoint)
                .addRequestParams(request, endpoint)
                .put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), lastRun)

            action.addHeaders(request)

            // The flag is set to 1 only for manual calls. Otherwise the field is left out instead
            // of being sent as 0.
            if (isManual) {
                action.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 1)
            }

            action.send()
            // Because this runs inside the try after send, a failure at any earlier step means no
            // new mark is stored.
            lastRunTimes[uniqueId] = System.currentTimeMillis()
        } catch (e: Throwable) {
            Logger2.error(logTag, "")
        }
    }

    /**
     * Reports an error like submitWithOptions, but also adds a bundle value and the header fields.
     * It then clears the mark it measured from, so the next lookup of that key gets null.
     */
    fun submitAndReset(request: AdRequest, error: AdLoadError) {
        val endpoint = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val key = "${request.bidResponse}${StringDecoder.decode(byteArrayOf(), byteArrayOf())}"
        val lastRun = TrackingUtils.elapsedSince(lastRunTimes[key])

        val action = buildRequest(endpoint)
            .addRequestParams(request, endpoint)
            .put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), error.code)
            .put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), error.message)
            .put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), request.getBundleString(StringDecoder.decode(byteArrayOf(), byteArrayOf())))
            .put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), lastRun)

        if (error.mediatedNetworkErrorCode != -1 || error.mediatedNetworkErrorMessage.isNotEmpty()) {
            action.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), error.mediatedNetworkErrorCode)
                .put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), error.mediatedNetworkErrorMessage)
        }

        action.addHeaders(request)
        action.send()
        // Removal happens only after send returns, so a throw from send keeps the old mark.
        lastRunTimes.remove(key)
    }

    /**
     * Sends just the base and request fields, with no elapsed time, and then stores the current
     * time. This sets a starting mark for methods that later look up this key.
     */
    fun prefetch(request: AdRequest) {
        val endpoint = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val key = "${request.bidResponse}$endpoint"

        val action = buildRequest(endpoint)
            .addRequestParams(request, endpoint)

        action.send()
        lastRunTimes[key] = System.currentTimeMillis()
    }

    /**
     * Same field set and flow as submit, including headers, and it does not update lastRunTimes.
     */
    fun submitBasic(request: AdRequest) {
        val endpoint = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val key = "${request.bidResponse}${StringDecoder.decode(byteArrayOf(), byteArrayOf())}"
        val lastRun = TrackingUtils.elapsedSince(lastRunTimes[key])

        val action = buildRequest(endpoint)
            .addRequestParams(request, endpoint)
            .put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), request.getBundleString(StringDecoder.decode(byteArrayOf(), byteArrayOf())))
            .put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), lastRun)

        action.addHeaders(request)
        action.send()
    }

    /**
     * Like submitBasic but without addHeaders, so the header fields are absent from this event.
     */
    fun fetch(request: AdRequest) {
        val endpoint = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val key = "${request.bidResponse}${StringDecoder.decode(byteArrayOf(), byteArrayOf())}"
        val lastRun = TrackingUtils.elapsedSince(lastRunTimes[key])

        val action = buildRequest(endpoint)
            .addRequestParams(request, endpoint)
            .put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), request.getBundleString(StringDecoder.decode(byteArrayOf(), byteArrayOf())))
            .put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), lastRun)

        action.send()
    }

    /**
     * Sends only the base fields, the request fields and the elapsed time, with no bundle value or
     * headers.
     */
    fun fetchCached(request: AdRequest) {
        val endpoint = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val key = "${request.bidResponse}${StringDecoder.decode(byteArrayOf(), byteArrayOf())}"
        val lastRun = TrackingUtils.elapsedSince(lastRunTimes[key])

        val action = buildRequest(endpoint)
            .addRequestParams(request, endpoint)
            .put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), lastRun)

        action.send()
    }

    /**
     * Same field set and flow as submit and submitBasic, and it does not update lastRunTimes.
     */
    fun submitWithHeaders(request: AdRequest) {
        val endpoint = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val key = "${request.bidResponse}${StringDecoder.decode(byteArrayOf(), byteArrayOf())}"
        val lastRun = TrackingUtils.elapsedSince(lastRunTimes[key])

        val action = buildRequest(endpoint)
            .addRequestParams(request, endpoint)
            .put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), request.getBundleString(StringDecoder.decode(byteArrayOf(), byteArrayOf())))
            .put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), lastRun)

        action.addHeaders(request)
        action.send()
    }

    /**
     * Every action starts here, so every event carries the SDK version and name, one fixed value,
     * the session id and key, and an event id.
     */
    fun buildRequest(endpoint: String): Action {
        // Uses the logger's current event when there is one. Otherwise it makes a new AdEvent with
        // a fresh id, so the id field is never left unset.
        val event = AdsInitializer.eventLogger.currentEvent() ?: AdEvent(AdEvent.newId())

        return Analytics2.createEvent(endpoint)
            .build()
            .put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), SdkManager.sdkVersion)
            .put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), SdkManager.sdkName)
            .put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            .put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), SdkManager.sessionId)
            .put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), SdkManager.sessionKey)
            .put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), event.id)
    }

    /**
     * Adds request.seconds and six bundle values. It returns Unit, so callers must use it as a
     * separate statement rather than inside a put chain.
     */
    fun Action.addHeaders(request: AdRequest) {
        this
            .put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), request.seconds)
            .put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), request.getBundleString(StringDecoder.decode(byteArrayOf(), byteArrayOf())))
            .put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), request.getBundleString(StringDecoder.decode(byteArrayOf(), byteArrayOf())))
            .put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), request.getBundleString(StringDecoder.decode(byteArrayOf(), byteArrayOf())))
            .put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), request.getBundleString(StringDecoder.decode(byteArrayOf(), byteArrayOf())))
            .put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), request.getBundleString(StringDecoder.decode(byteArrayOf(), byteArrayOf())))
            .put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), request.getBundleString(StringDecoder.decode(byteArrayOf(), byteArrayOf())))
    }

    /**
     * Runs the two conditional helpers first, then adds the fixed request fields, and returns the
     * same Action so calls can keep chaining. request.params.url is written under two different
     * names. The detail value combines the client with this action's timestamp.
     */
    fun Action.addRequestParams(request: AdRequest, endpoint: String): Action {
        putFloatIfListed(request, endpoint)
        putFloatParam(request, endpoint)
        return this
            .put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), request.getBundleString(StringDecoder.decode(byteArrayOf(), byteArrayOf())))
            .put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), request.params.url)
            .put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), request.bidResponse)
            .put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), request.params.url)
            .put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), request.unitId)
            .put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), request.config)
            .put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), request.placement)
            .put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), TrackingUtils.detailValue(request.params.client, this.timestamp()))
            .put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), request.params.client.name)
            .put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), request.adType)
            .put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), request.requestKey)
    }

    /**
     * Acts only for non-empty names found in floatKeys. A missing revenue becomes an empty string,
     * so the field is still written, and the URL, name and value are logged.
     */
    fun Action.putFloatParam(request: AdRequest, endpoint: String) {
        if (endpoint.isNotEmpty() && floatKeys.contains(endpoint)) {
            val revenue = AdExtraParameters.getRevenueOrNull(request.params.url)
            val value = revenue?.toString() ?: ""
            this.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), value)
            Logger2.info(logTag, StringDecoder.decode(byteArrayOf(), byteArrayOf()) + request.params.url + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + endpoint + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + value)
        }
    }

    /**
     * Both conditions must hold. The placement must match first, or the method returns early, and
     * then the name must be non-empty and found in timedKeys.
     */
    fun Action.putFloatIfListed(request: AdRequest, endpoint: String) {
        if (request.placement != StringDecoder.decode(byteArrayOf(), byteArrayOf())) {
            return
        }
        if (endpoint.isNotEmpty() && timedKeys.contains(endpoint)) {
            val value = request.rawValue
            this.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), value)
            Logger2.info(logTag, StringDecoder.decode(byteArrayOf(), byteArrayOf()) + request.params.url + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + endpoint + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + value)
        }
    }

    /**
     * Gives the caller the base action to add fields to before it is sent. It skips
     * addRequestParams, so no request fields are sent unless the block adds them.
     */
    fun withRequest(block: (Action) -> Unit) {
        val endpoint = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val action = buildRequest(endpoint)
        block(action)
        action.send()
    }
}
