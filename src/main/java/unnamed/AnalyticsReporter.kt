/*
 * Builds and sends analytics events about ad requests and ad loading, all in one pattern.
 * createRequest starts an Action with the event name, the session identifiers and fixed values.
 * addBaseParams (from an AdRequest) or addEventParams (from a URL and ad type) then adds a
 * timestamp, the URL and the client or ad type, and each sender chains its own fields before
 * calling send. The one piece of shared state is lastSentTimes: four senders write it after
 * sending, keyed by URL plus event name, and ten read it, keyed by URL plus a constant suffix, to
 * attach an earlier send time.
 */
package unnamed

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * Singleton with no per-call state. Every method builds a fresh Action, so lastSentTimes is the
 * only value carried from one call to the next, and its entries are never removed here.
 */
internal object AnalyticsReporter {

    // Last send time per key, used to report the time of an earlier event
    val lastSentTimes = HashMap<String, Long>()

    /**
     * Adds the common request fields and returns the end of the add chain so callers can keep
     * chaining: the formatted SessionInfo timestamp, request.params.url under two different keys,
     * the client encoded by NumberUtils in the action's own encodingMode, and the client's name.
     */
    fun addBaseParams(action: Action, request: AdRequest): Action {
        return action
            .add(StringDecoder3.decode(ByteArray(0), ByteArray(0)), Clock.format(SessionInfo.timestamp()))
            .add(StringDecoder3.decode(ByteArray(0), ByteArray(0)), request.params.url)
            .add(StringDecoder3.decode(ByteArray(0), ByteArray(0)), request.params.url)
            .add(StringDecoder3.decode(ByteArray(0), ByteArray(0)), NumberUtils.encode(request.params.client, action.encodingMode()))
            .add(StringDecoder3.decode(ByteArray(0), ByteArray(0)), request.params.client.name)
    }

    /**
     * Adds the same five fields, in the same order, as addBaseParams, but from an explicit url and
     * ad type instead of an AdRequest. Senders that hold only a RequestData2 or raw values use
     * this one, so a new common field must be added to both.
     */
    fun addEventParams(action: Action, url: String, adType: AdType2): Action {
        return action
            .add(StringDecoder3.decode(ByteArray(0), ByteArray(0)), Clock.format(SessionInfo.timestamp()))
            .add(StringDecoder3.decode(ByteArray(0), ByteArray(0)), url)
            .add(StringDecoder3.decode(ByteArray(0), ByteArray(0)), url)
            .add(StringDecoder3.decode(ByteArray(0), ByteArray(0)), NumberUtils.encode(adType, action.encodingMode()))
            .add(StringDecoder3.decode(ByteArray(0), ByteArray(0)), adType.name)
    }

    /**
     * Every sender starts here. The Analytics2 builder is built for eventName, then the fixed
     * number 74700, two constant values, and SdkManager's sessionId and sessionKey are added. The
     * session values are read again on each call, not cached.
     */
    fun createRequest(eventName: String): Action {
        return Analytics2.newRequest(eventName).build()
            .add(StringDecoder3.decode(ByteArray(0), ByteArray(0)), 74700)
            .add(StringDecoder3.decode(ByteArray(0), ByteArray(0)), StringDecoder3.decode(ByteArray(0), ByteArray(0)))
            .add(StringDecoder3.decode(ByteArray(0), ByteArray(0)), StringDecoder3.decode(ByteArray(0), ByteArray(0)))
            .add(StringDecoder3.decode(ByteArray(0), ByteArray(0)), SdkManager.sessionId)
            .add(StringDecoder3.decode(ByteArray(0), ByteArray(0)), SdkManager.sessionKey)
    }

    fun sendAd(request: AdRequest) {
        val eventName: String = StringDecoder3.decode(ByteArray(0), ByteArray(0))
        // The read key is the request URL plus a constant suffix. Writers store under url +
        // eventName, so this read finds an entry only when that combination equals this key.
        val lookupKey = StringBuilders.create(request.params.url)
            .append(StringDecoder3.decode(ByteArray(0), ByteArray(0))).toString()
        // A missing entry makes the map lookup null; NumberUtils.orZero is applied so a value is
        // still sent. A stored value is a System.currentTimeMillis() reading taken by one of the
        // writers.
        val lastSentTime = NumberUtils.orZero(lastSentTimes[lookupKey])
        val action = createRequest(eventName)
        // The chain's return value is dropped; appendMetrics and send below both use the action
        // variable returned by createRequest.
        addBaseParams(action, request)
            .add(StringDecoder3.decode(ByteArray(0), ByteArray(0)), request.bidResponse)
            .add(StringDecoder3.decode(ByteArray(0), ByteArray(0)), request.unitId)
            .add(StringDecoder3.decode(ByteArray(0), ByteArray(0)), request.markup)
            .add(StringDecoder3.decode(ByteArray(0), ByteArray(0)), request.placement)
            .add(StringDecoder3.decode(ByteArray(0), ByteArray(0)), request.getBundleString(StringDecoder3.decoder.decode(ByteArray(0), ByteArray(0))))
            .add(StringDecoder3.decode(ByteArray(0), ByteArray(0)), lastSentTime)
        // Metrics go after the event-specific fields and before send, which is the final step in
        // every sender.
        appendMetrics(action, request)
        action.send()
    }

    fun appendMetrics(action: Action, request: AdRequest) {
        action.add(StringDecoder3.decode(ByteArray(0), ByteArray(0)), request.seconds)
            .add(StringDecoder3.decode(ByteArray(0), ByteArray(0)), request.getBundleString(StringDecoder3.decoder.decode(ByteArray(0), ByteArray(0))))
            .add(StringDecoder3.decode(ByteArray(0), ByteArray(0)), request.getBundleString(StringDecoder3.decoder.decode(ByteArray(0), ByteArray(0))))
            .add(StringDecoder3.decode(ByteArray(0), ByteArray(0)), request.getBundleString(StringDecoder3.decoder.decode(ByteArray(0), ByteArray(0))))
    }

    /**
     * Same field list and order as sendAd and sendStop; only the event name differs, so keep the
     * three in step.
     */
    fun sendSession(request: AdRequest) {
        val eventName: String = StringDecoder3.decode(ByteArray(0), ByteArray(0))
        val lookupKey = StringBuilders.create(request.params.url)
            .append(StringDecoder3.decode(ByteArray(0), ByteArray(0))).toString()
        val lastSentTime = NumberUtils.orZero(lastSentTimes[lookupKey])
        val action = createRequest(eventName)
        addBaseParams(action, request)
            .add(StringDecoder3.decode(ByteArray(0), ByteArray(0)), request.bidResponse)
            .add(StringDecoder3.decode(ByteArray(0), ByteArray(0)), request.unitId)
            .add(StringDecoder3.decode(ByteArray(0), ByteArray(0)), request.markup)
            .add(StringDecoder3.decode(ByteArray(0), ByteArray(0)), request.placement)
            .add(StringDecoder3.decode(ByteArray(0), ByteArray(0)), request.getBundleString(StringDecoder3.decoder.decode(ByteArray(0), ByteArray(0))))
            .add(StringDecoder3.decode(ByteArray(0), ByteArray(0)), lastSentTime)
        appendMetrics(action, request)
        action.send()
    }

    /**
     * Like sendAd but without the placement and bundle value; the last send time and the metrics
     * are still included.
     */
    fun sendStart(request: AdRequest) {
        val eventName: String = StringDecoder3.decode(ByteArray(0), ByteArray(0))
        val lookupKey = StringBuilders.create(request.params.url).append(StringDecoder3.decode(ByteArray(0), ByteArray(0))).toString()
        val lastSentTime = NumberUtils.orZero(lastSentTimes[lookupKey])
        val action = createRequest(eventName)
        addBaseParams(action, request)
            .add(StringDecoder3.decode(ByteArray(0), ByteArray(0)), request.bidResponse)
            .add(StringDecoder3.decode(ByteArray(0), ByteArray(0)), request.unitId)
            .add(StringDecoder3.decode(ByteArray(0), ByteArray(0)), request.markup)
            .add(StringDecoder3.decode(ByteArray(0), ByteArray(0)), lastSentTime)
        appendMetrics(action, request)
        action.send()
    }

    /**
     * Same fields as sendAd and sendSession, sent under its own event name.
     */
    fun sendStop(request: AdRequest) {
        val eventName: String = StringDecoder3.decode(ByteArray(0), ByteArray(0))
        val lookupKey = StringBuilders.create(request.params.url)
            .append(StringDecoder3.decode(ByteArray(0), ByteArray(0))).toString()
        val lastSentTime = NumberUtils.orZero(lastSentTimes[lookupKey])
        val action = createRequest(eventName)
        addBaseParams(action, request)
            .add(StringDecoder3.decode(ByteArray(0), ByteArray(0)), request.bidResponse)
            .add(StringDecoder3.decode(ByteArray(0), ByteArray(0)), request.unitId)
            .add(StringDecoder3.decode(ByteArray(0), ByteArray(0)), request.markup)
            .add(StringDecoder3.decode(ByteArray(0), ByteArray(0)), request.placement)
            .add(StringDecoder3.decode(ByteArray(0), ByteArray(0)), request.getBundleString(StringDecoder3.decoder.decode(ByteArray(0), ByteArray(0))))
            .add(StringDecoder3.decode(ByteArray(0), ByteArray(0)), lastSentTime)
        appendMetrics(action, request)
        action.send()
    }

    /**
     * Reports a load result: one bundle value, the AdLoadError code and message, and the last send
     * time. Unlike the other AdRequest senders above, it adds no request.seconds metrics block.
     */
    fun sendResult(request: AdRequest, loadError: AdLoadError) {
        val eventName: String = StringDecoder3.decode(ByteArray(0), ByteArray(0))
        val lookupKey = StringBuilders.create(request.params.url)
            .append(StringDecoder3.decode(ByteArray(0), ByteArray(0))).toString()
        val lastSentTime = NumberUtils.orZero(lastSentTimes[lookupKey])
        val action = createRequest(eventName)
        addBaseParams(action, request)
            .add(StringDecoder3.decode(ByteArray(0), ByteArray(0)), request.getBundleString(StringDecoder3.decoder.decode(ByteArray(0), ByteArray(0))))
            .add(StringDecoder3.decode(ByteArray(0), ByteArray(0)), loadError.code)
            .add(StringDecoder3.decode(ByteArray(0), ByteArray(0)), loadError.message)
            .add(StringDecoder3.decode(ByteArray(0), ByteArray(0)), lastSentTime)
        action.send()
    }

    /**
     * Smallest AdRequest event: base fields plus the caller's code. send is called at the end of
     * the chain, and lastSentTimes is neither read nor written.
     */
    fun sendStatus(request: AdRequest, code: Int) {
        val eventName: String = StringDecoder3.decode(ByteArray(0), ByteArray(0))
        val action = createRequest(eventName)
        addBaseParams(action, request)
            .add(StringDecoder3.decode(ByteArray(0), ByteArray(0)), code)
            .send()
    }

    /**
     * The same code is added under two different keys, so both fields always carry equal values.
     */
    fun sendCounter(url: String, adType: AdType2, code: Int) {
        val eventName: String = StringDecoder3.decode(ByteArray(0), ByteArray(0))
        val action = createRequest(eventName)
        addEventParams(action, url, adType)
            .add(StringDecoder3.decode(ByteArray(0), ByteArray(0)), code)
            .add(StringDecoder3.decode(ByteArray(0), ByteArray(0)), code)
        action.send()
    }

    /**
     * The only AdRequest sender that also records a send time. Beyond the sendAd fields, it adds
     * the config timeout and the parent key and parent seconds.
     */
    fun sendPeriodic(request: AdRequest) {
        val eventName: String = StringDecoder3.decode(ByteArray(0), ByteArray(0))
        val requestKey = request.params.url
        // Write key for this event. For example, url "u" and event name "e" give "ue", which is
        // the form sendMessage, sendTimed and sendAdEvent also use.
        val sentKey = requestKey + eventName
        val lookupKey = StringBuilders.create(requestKey).append(StringDecoder3.decode(ByteArray(0), ByteArray(0))).toString()
        val lastSentTime = NumberUtils.orZero(lastSentTimes[lookupKey])
        val action = createRequest(eventName)
        addBaseParams(action, request)
            .add(StringDecoder3.decode(ByteArray(0), ByteArray(0)), request.bidResponse)
            .add(StringDecoder3.decode(ByteArray(0), ByteArray(0)), request.unitId)
            .add(StringDecoder3.decode(ByteArray(0), ByteArray(0)), request.markup)
            .add(StringDecoder3.decode(ByteArray(0), ByteArray(0)), request.placement)
            .add(StringDecoder3.decode(ByteArray(0), ByteArray(0)), request.config.timeout)
            .add(StringDecoder3.decode(ByteArray(0), ByteArray(0)), request.parentKey)
            .add(StringDecoder3.decode(ByteArray(0), ByteArray(0)), request.parentSeconds)
            .add(StringDecoder3.decode(ByteArray(0), ByteArray(0)), request.getBundleString(StringDecoder3.decoder.decode(ByteArray(0), ByteArray(0))))
            .add(StringDecoder3.decode(ByteArray(0), ByteArray(0)), lastSentTime)
        appendMetrics(action, request)
        action.send()
        // Stored only after send, so the event just sent carries the previous time and the next
        // read sees this one.
        lastSentTimes[sentKey] = System.currentTimeMillis()
    }

    /**
     * Failure report: base fields, the AdLoadError code and message, the last send time, then the
     * metrics block.
     */
    fun sendFailure(request: AdRequest, loadError: AdLoadError) {
        val eventName: String = StringDecoder3.decode(ByteArray(0), ByteArray(0))
        val lookupKey = StringBuilders.create(request.params.url).append(StringDecoder3.decode(ByteArray(0), ByteArray(0))).toString()
        val lastSentTime = NumberUtils.orZero(lastSentTimes[lookupKey])
        val action = createRequest(eventName)
        addBaseParams(action, request)
            .add(StringDecoder3.decode(ByteArray(0), ByteArray(0)), loadError.code)
            .add(StringDecoder3.decode(ByteArray(0), ByteArray(0)), loadError.message)
            .add(StringDecoder3.decode(ByteArray(0), ByteArray(0)), lastSentTime)
        appendMetrics(action, request)
        action.send()
    }

    /**
     * Sends only the createRequest and addEventParams fields, then records the current time under
     * url + eventName.
     */
    fun sendMessage(requestData: RequestData2) {
        val eventName: String = StringDecoder3.decode(ByteArray(0), ByteArray(0))
        val url = requestData.url
        val sentKey = url + eventName
        val action = createRequest(eventName)
        addEventParams(action, url, requestData.client)
        action.send()
        lastSentTimes[sentKey] = System.currentTimeMillis()
    }

    /**
     * The header value is read from requestData before the Action is built and is sent together
     * with the caller's code.
     */
    fun sendTimed(requestData: RequestData2, code: Int) {
        val eventName: String = StringDecoder3.decode(ByteArray(0), ByteArray(0))
        val url = requestData.url
        val sentKey = url + eventName
        val header = requestData.getHeader(StringDecoder3.decode(ByteArray(0), ByteArray(0)))
        val action = createRequest(eventName)
        addEventParams(action, url, requestData.client)
            .add(StringDecoder3.decode(ByteArray(0), ByteArray(0)), code)
            .add(StringDecoder3.decode(ByteArray(0), ByteArray(0)), header)
            .send()
        // Recorded after the chained send, the same way sendPeriodic and sendMessage do.
        lastSentTimes[sentKey] = System.currentTimeMillis()
    }

    fun sendAck(requestData: RequestData2, code: Int) {
        val eventName: String = StringDecoder3.decode(ByteArray(0), ByteArray(0))
        val url = requestData.url
        val action = createRequest(eventName)
        addEventParams(action, url, requestData.client)
            .add(StringDecoder3.decode(ByteArray(0), ByteArray(0)), code)
        // With code 2 the Action is built and given its fields but never sent; any other code, for
        // example 0 or 1, reaches send.
        if (code == 2) {
            return
        }
        action.send()
    }

    fun sendWithExtras(url: String, adType: AdType2, code: Int, map: Map<String, Any>?) {
        val eventName: String = StringDecoder3.decode(ByteArray(0), ByteArray(0))
        // Either a null map or a missing key yields an empty string, so the field is always
        // present. A non-null value is sent as its toString() form.
        val obj: String = map?.get(StringDecoder3.decode(ByteArray(0), ByteArray(0)))?.toString() ?: ""
        val action = createRequest(eventName)
        addEventParams(action, url, adType)
            .add(StringDecoder3.decode(ByteArray(0), ByteArray(0)), code)
            .add(StringDecoder3.decode(ByteArray(0), ByteArray(0)), obj)
        action.send()
    }

    /**
     * Sends the caller's tag, source, detail, code and extra, followed by one constant field, then
     * records the send time for url + eventName.
     */
    fun sendAdEvent(requestData: RequestData2, tag: String, source: String, detail: String, code: Int, extra: String) {
        val eventName: String = StringDecoder3.decode(ByteArray(0), ByteArray(0))
        val url = requestData.url
        val sentKey = url + eventName
        val action = createRequest(eventName)
        addEventParams(action, url, requestData.client)
            .add(StringDecoder3.decode(ByteArray(0), ByteArray(0)), tag)
            .add(StringDecoder3.decode(ByteArray(0), ByteArray(0)), source)
            .add(StringDecoder3.decode(ByteArray(0), ByteArray(0)), detail)
            .add(StringDecoder3.decode(ByteArray(0), ByteArray(0)), code)
            .add(StringDecoder3.decode(ByteArray(0), ByteArray(0)), extra)
            .add(StringDecoder3.decode(ByteArray(0), ByteArray(0)), StringDecoder3.decode(ByteArray(0), ByteArray(0)))
        action.send()
        lastSentTimes[sentKey] = System.currentTimeMillis()
    }

    /**
     * Reads the last send time but stores none. Fields go in this order: tag, detail, extra, code,
     * the AdLoadError code and message, source, last send time, then a constant.
     */
    fun sendLoadEvent(requestData: RequestData2, tag: String, source: String, detail: String, extra: String, code: Int, loadError: AdLoadError) {
        val eventName: String = StringDecoder3.decode(ByteArray(0), ByteArray(0))
        val url = requestData.url
        val lookupKey = StringBuilders.create(url).append(StringDecoder3.decode(ByteArray(0), ByteArray(0))).toString()
        val lastSentTime = NumberUtils.orZero(lastSentTimes[lookupKey])
        val action = createRequest(eventName)
        addEventParams(action, url, requestData.client)
            .add(StringDecoder3.decode(ByteArray(0), ByteArray(0)), tag)
            .add(StringDecoder3.decode(ByteArray(0), ByteArray(0)), detail)
            .add(StringDecoder3.decode(ByteArray(0), ByteArray(0)), extra)
            .add(StringDecoder3.decode(ByteArray(0), ByteArray(0)), code)
            .add(StringDecoder3.decode(ByteArray(0), ByteArray(0)), loadError.code)
            .add(StringDecoder3.decode(ByteArray(0), ByteArray(0)), loadError.message)
            .add(StringDecoder3.decode(ByteArray(0), ByteArray(0)), source)
            .add(StringDecoder3.decode(ByteArray(0), ByteArray(0)), lastSentTime)
            .add(StringDecoder3.decode(ByteArray(0), ByteArray(0)), StringDecoder3.decode(ByteArray(0), ByteArray(0)))
        action.send()
    }

    /**
     * Has the same shape as sendLoadEvent minus extra, and it sends in the chain without keeping
     * the Action in a variable.
     */
    fun sendError(requestData: RequestData2, tag: String, source: String, detail: String, code: Int, loadError: AdLoadError) {
        val eventName: String = StringDecoder3.decode(ByteArray(0), ByteArray(0))
        val url = requestData.url
        val lookupKey = StringBuilders.create(url).append(StringDecoder3.decode(ByteArray(0), ByteArray(0))).toString()
        val lastSentTime = NumberUtils.orZero(lastSentTimes[lookupKey])
        addEventParams(createRequest(eventName), url, requestData.client)
            .add(StringDecoder3.decode(ByteArray(0), ByteArray(0)), tag)
            .add(StringDecoder3.decode(ByteArray(0), ByteArray(0)), source)
            .add(StringDecoder3.decode(ByteArray(0), ByteArray(0)), detail)
            .add(StringDecoder3.decode(ByteArray(0), ByteArray(0)), code)
            .add(StringDecoder3.decode(ByteArray(0), ByteArray(0)), loadError.code)
            .add(StringDecoder3.decode(ByteArray(0), ByteArray(0)), loadError.message)
            .add(StringDecoder3.decode(ByteArray(0), ByteArray(0)), loadError.error?.javaClass?.name ?: "")
            .add(StringDecoder3.decode(ByteArray(0), ByteArray(0)), lastSentTime)
            .add(StringDecoder3.decode(ByteArray(0), ByteArray(0)), StringDecoder3.decode(ByteArray(0), ByteArray(0)))
            .send()
    }

    /**
     * Declared because the JSONObject.put calls below can throw JSONException. The exception is
     * not caught here, so nothing is sent when a put fails.
     */
    @Throws(JSONException::class)
    fun sendMediaEvent(
        requestData: RequestData2, tag: String, baseRequest: BaseAdRequest, source: String, detail: String, code: Int,
        extra: String, count: Int, flag: Boolean
    ) {
        val eventName: String = StringDecoder3.decode(ByteArray(0), ByteArray(0))
        val url = requestData.url
        val lookupKey = StringBuilders.create(url).append(StringDecoder3.decode(ByteArray(0), ByteArray(0))).toString()
        val lastSentTime = NumberUtils.orZero(lastSentTimes[lookupKey])
        val action = createRequest(eventName)
        val primary = baseRequest.name
        val secondary = baseRequest.network
        val tracks = JSONObject()
        val groupKey = baseRequest.provider

        val trackArray = JSONArray()
        val trackObj = JSONObject()
        // Both name and network must be non-empty to use them. For example, name "A" with network
        // "" falls to the else branch and only baseRequest.id is put.
        if (primary.isNotEmpty() && secondary.isNotEmpty()) {
            trackObj.put(StringDecoder3.decode(ByteArray(0), ByteArray(0)), primary)
            trackObj.put(StringDecoder3.decode(ByteArray(0), ByteArray(0)), secondary)
        } else {
            trackObj.put(StringDecoder3.decode(ByteArray(0), ByteArray(0)), baseRequest.id)
        }
        trackArray.put(trackObj)
        // The result is a one-element array under the provider key, for example {provider:
        // [{...}]}. A second call builds a new object, so arrays never accumulate across events.
        tracks.put(groupKey, trackArray)
        // The tracks JSONObject is added as one field alongside the request label, id, count and
        // the other caller values.
        addEventParams(action, url, requestData.client)
            .add(StringDecoder3.decode(ByteArray(0), ByteArray(0)), tag)
            .add(StringDecoder3.decode(ByteArray(0), ByteArray(0)), baseRequest.label)
            .add(StringDecoder3.decode(ByteArray(0), ByteArray(0)), baseRequest.id)
            .add(StringDecoder3.decode(ByteArray(0), ByteArray(0)), tracks)
            .add(StringDecoder3.decode(ByteArray(0), ByteArray(0)), source)
            .add(StringDecoder3.decode(ByteArray(0), ByteArray(0)), detail)
            .add(StringDecoder3.decode(ByteArray(0), ByteArray(0)), code)
            .add(StringDecoder3.decode(ByteArray(0), ByteArray(0)), extra)
            .add(StringDecoder3.decode(ByteArray(0), ByteArray(0)), count)
            .add(StringDecoder3.decode(ByteArray(0), ByteArray(0)), lastSentTime)
            .add(StringDecoder3.decode(ByteArray(0), ByteArray(0)), StringDecoder3.decode(ByteArray(0), ByteArray(0)))
            .add(StringDecoder3.decode(ByteArray(0), ByteArray(0)), if (flag) 1 else 0)
        // The Boolean flag was added above as 1 or 0, not as true or false, so the receiver sees a
        // number for it.
        action.send()
    }
}
