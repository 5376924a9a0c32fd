/*
 * Starts the MBridge SDK once for the app, builds native ad views from a Campaign, and writes bid
 * prices into a request. loadSdk is the entry point. It first asks AppLovinAdapter for its state
 * through tryInitFromState, then checks the app id and key, then calls the SDK's init with an
 * SdkInitListener. That listener's callbacks set the shared state and answer the callers queued in
 * listeners. StateListener restarts loadSdk when the adapter reports FAILED before any success,
 * and every start outcome is also sent through ApiRequests.withRequest as a report with elapsed
 * time. createAdView and applyBidPrice do not depend on the start state.
 */
package unnamed

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.applovin.sdk.R
import com.bumptech.glide.Glide
import com.mbridge.msdk.mbbid.out.BidResponsed
import com.mbridge.msdk.nativex.view.BaseMBMediaView
import com.mbridge.msdk.nativex.view.MBMediaView
import com.mbridge.msdk.out.Campaign
import com.mbridge.msdk.out.MBBidNativeHandler
import com.mbridge.msdk.out.MBNativeHandler
import com.mbridge.msdk.out.MBridgeSDKFactory
import com.mbridge.msdk.out.SDKInitStatusListener
import com.mbridge.msdk.widget.MBAdChoice
import java.util.concurrent.atomic.AtomicBoolean

object NativeAdLoader2 {

    // SDK initialization states
    const val stateIdle = 0
    /**
     * Values held by state; only stateLoading changes what loadSdk does on entry.
     */
    const val stateLoading = 1
    const val stateReady = 2
    const val stateFailed = -1

    /**
     * Set to stateLoading just before init, stateReady by onInitSuccess, and stateFailed on a
     * blank id or key, a thrown exception or onInitFail. StateListener sets it back to stateIdle
     * before a retry.
     */
    var state = stateIdle

    // Callers waiting for the result of the SDK initialization
    val listeners = ArrayList<Listener>()

    /**
     * Set by the first onInitSuccess and not cleared in this object; later success callbacks
     * return early, and StateListener retries only while it is false.
     */
    val initialized = AtomicBoolean(false)

    val sdkReady = AtomicBoolean(false)

    // Guards the one-time registration of the adapter state listener
    val listenerRegistered = AtomicBoolean(false)

    /**
     * Starts the SDK or joins a start already running. While state is stateLoading the listener is
     * only queued. If the adapter is already READY, this caller gets onSuccess directly. A blank
     * id or key fails at once. Otherwise init is called and the queued listeners are answered from
     * SdkInitListener. Only stateLoading is checked on entry, so a call in stateReady or
     * stateFailed goes on to the adapter check and, if that is not READY, to init again.
     */
    fun loadSdk(
        context: Context,
        request: AdRequest,
        listener: Listener
    ) {
        val decoder = StringDecoder.decoder

        // A start is under way, so this caller is queued once and will be reached by notifySuccess
        // or notifyFailure.
        if (state == stateLoading) {
            if (!listeners.contains(listener)) {
                listeners.add(listener)
            }
            return
        }

        // Id and key come from the request extras; the blank check below also treats
        // whitespace-only values as missing.
        val appId = request.getExtra(AdSettings.ConfigKeys.APP_ID_KEY)
        val appKey = request.getExtra(AdSettings.ConfigKeys.APP_KEY_KEY)

        // Adapter already READY: only this caller is answered, without joining listeners, so no
        // queued caller hears of it.
        if (tryInitFromState(context, request, listener)) {
            listener.onSuccess(appId, appKey)
            return
        }

        // Joined before the checks below, so the blank-config and exception paths reach this
        // caller too.
        if (!listeners.contains(listener)) {
            listeners.add(listener)
        }

        // Start of the elapsed-milliseconds field that every report for this attempt writes.
        val startTime = System.currentTimeMillis()

        // Blank id or key: log both values, report, mark the start failed and tell the waiting
        // listeners, without calling the SDK.
        if (appId.isBlank() || appKey.isBlank()) {
            Logger2.error(
                decoder.decode(byteArrayOf(), byteArrayOf()),
                DecodedAppender.append(
                    decoder, byteArrayOf(), byteArrayOf(),
                    DecodedAppender.append(decoder, byteArrayOf(), byteArrayOf(), StringBuilder(), appId),
                    appKey
                ).append(decoder.decode(byteArrayOf(), byteArrayOf())).toString()
            )

            // The lambda receives an Action from withRequest and reportBlankConfig fills it with
            // the report fields.
            ApiRequests.withRequest { action ->
                reportBlankConfig(appId, appKey, request, startTime, action)
            }

            state = stateFailed
            notifyFailure(appId, appKey, AdError2.MESSAGE_HINT)
            return
        }

        try {
            // Set before init, so calls made while the SDK is starting take the queue-only branch
            // above.
            state = stateLoading

            Logger2.info(
                decoder.decode(byteArrayOf(), byteArrayOf()),
                decoder.decode(byteArrayOf(), byteArrayOf()) + appId + decoder.decode(byteArrayOf(), byteArrayOf()) + appKey + "]"
            )

            // The configuration map is built from the same id and key. The listener passed to init
            // keeps them, the request and the start time for its log and report.
            val configMap = MBridgeSDKFactory.getMBridgeSDK()
                .getMBConfigurationMap(appId, appKey)

            MBridgeSDKFactory.getMBridgeSDK().init(
                configMap,
                context,
                SdkInitListener(appId, appKey, request, startTime)
            )
        } catch (e: Exception) {
            // An exception thrown while building the map or starting init is turned into a
            // message. That message is logged, reported and sent to the waiting listeners as a
            // failure.
            val error = ExceptionFormatter.describe(e)

            Logger2.error(
                decoder.decode(byteArrayOf(), byteArrayOf()),
                ErrorLogBuilder.build(
                    decoder, byteArrayOf(), byteArrayOf(),
                    DecodedAppender.append(decoder, byteArrayOf(), byteArrayOf(), StringBuilder(), appId)
                        .append(decoder.decode(byteArrayOf(), byteArrayOf())).append(appKey),
                    error
                )
            )

            ApiRequests.withRequest { action ->
                reportInitFail(appId, appKey, request, startTime, error, action)
            }

            state = stateFailed
            notifyFailure(appId, appKey, error)
        }
    }

    /**
     * Returns true only when AppLovinAdapter.settings equals AdResult.READY. As a side effect, the
     * first call registers a StateListener bound to that call's context, request and listener.
     * compareAndSet limits registration to the first call, because the flag is not cleared in this
     * object, so later callers' arguments are not used for a retry.
     */
    fun tryInitFromState(
        context: Context,
        request: AdRequest,
        listener: Listener
    ): Boolean {
        if (listenerRegistered.compareAndSet(false, true)) {
            AppLovinAdapter.addListener(StateListener(context, request, listener))
        }

        // This local shadows the object's state field; it holds the adapter's AdResult, not a
        // start state.
        val state = AppLovinAdapter.settings

        if (state != AdResult.READY) {
            return false
        }

        Logger2.info(
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            StringDecoder.decoder.decode(byteArrayOf(), byteArrayOf())
        )

        return true
    }

    /**
     * Tells every queued listener of success and leaves the list unchanged, unlike notifyFailure.
     */
    fun notifySuccess(appId: String, appKey: String) {
        listeners.forEach { listener ->
            listener.onSuccess(appId, appKey)
        }
    }

    fun notifyFailure(appId: String, appKey: String, msg: String) {
        // A failed start is told once to those waiting; a later start has its own listeners
        val waiting = listeners.toList()
        listeners.clear()
        waiting.forEach { listener ->
            listener.onFailure(appId, appKey, msg)
        }
    }

    /**
     * Returns a filled ad view, or null when inflation fails, any input is null, or any step below
     * throws. layout is a layout resource id. Clicks are registered only when registeredView is an
     * MBNativeHandler or MBBidNativeHandler; with any other non-null type the view is still
     * returned, unregistered.
     */
    fun createAdView(
        context: Context,
        layout: Int,
        campaign: Campaign?,
        registeredView: Any?
    ): ViewGroup? {
        Logger2.info(
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + layout
        )

        val adView = try {
            val inflater =
                context.getSystemService(StringDecoder.decode(byteArrayOf(), byteArrayOf())) as? LayoutInflater
            // Inflated without a parent; a root that is not a ViewGroup, or a missing inflater,
            // gives null through the safe casts.
            inflater?.inflate(layout, null) as? ViewGroup
        } catch (ignore: Throwable) {
            Logger2.error(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + ExceptionFormatter.format(
                    ignore
                )
            )
            null
        }

        // Logs all three values so the missing one shows, then gives up.
        if (campaign == null || registeredView == null || adView == null) {
            Logger2.error(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder.decode(
                    byteArrayOf(),
                    byteArrayOf()
                ) + campaign + StringDecoder.decode(
                    byteArrayOf(),
                    byteArrayOf()
                ) + registeredView + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + adView
            )
            return null
        }

        // Every step below runs inside one catch, so a missing view forced with !! ends in a
        // logged error and a null result, not a crash.
        try {
            val appName = campaign.appName
            val id = campaign.creativeId
            val type = campaign.type
            val desc = campaign.appDesc
            val call = campaign.adCall

            Logger2.info(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder.decode(
                    byteArrayOf(),
                    byteArrayOf()
                ) + id + StringDecoder.decode(
                    byteArrayOf(),
                    byteArrayOf()
                ) + type + StringDecoder.decode(
                    byteArrayOf(),
                    byteArrayOf()
                ) + appName + StringDecoder.decode(
                    byteArrayOf(),
                    byteArrayOf()
                ) + desc + StringDecoder.decode(
                    byteArrayOf(),
                    byteArrayOf()
                ) + call + StringDecoder.decode(
                    byteArrayOf(),
                    byteArrayOf()
                ) + campaign.imageUrl + "]"
            )

            // Appends an empty View as the last child, MATCH_PARENT wide (-1) and WRAP_CONTENT
            // high (-2).
            adView.addView(View(context), ViewGroup.LayoutParams(-1, -2))

            Logger2.info(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder.decode(
                    byteArrayOf(),
                    byteArrayOf()
                ) + campaign.adchoiceSizeHeight + "/" + campaign.adchoiceSizeWidth
            )

            // The layout must contain the media and options FrameLayouts; either one missing
            // throws at its !! below.
            val mediaContainer =
                adView.findViewById<FrameLayout>(R.id.applovin_native_media_content_view)
            val mbMediaView: BaseMBMediaView = MBMediaView(context)

            // The media view is bound to the campaign before it is attached to its container.
            mbMediaView.setNativeAd(campaign)
            mediaContainer!!.addView(mbMediaView)

            val optionsContainer =
                adView.findViewById<FrameLayout>(R.id.applovin_native_options_view)
            val adChoiceLayout = MBAdChoice(context)
            adChoiceLayout.setCampaign(campaign)
            optionsContainer!!.addView(adChoiceLayout)

            // A missing button, body or title view only skips its text here, but the title is
            // forced further down.
            val ctaButton = adView.findViewById<Button>(R.id.applovin_native_cta_button)
            ctaButton?.setText(call)

            val bodyTextView = adView.findViewById<TextView>(R.id.applovin_native_body_text_view)
            bodyTextView?.text = desc

            val iconImageView = adView.findViewById<ImageView>(R.id.applovin_native_icon_image_view)

            // The icon load and a first registration without a click list run only when the
            // campaign has an icon URL. A missing icon view then throws. The handler registers
            // again with the click list below either way.
            if (!TextUtils.isEmpty(campaign.iconUrl)) {
                Glide.with(context).load(campaign.iconUrl).into(iconImageView!!)
                if (registeredView is MBNativeHandler) {
                    registeredView.registerView(adView, campaign)
                } else if (registeredView is MBBidNativeHandler) {
                    registeredView.registerView(adView, campaign)
                }
            }

            val titleTextView = adView.findViewById<TextView>(R.id.applovin_native_title_text_view)
            titleTextView?.text = appName

            // Clicks are taken on the whole ad view and on the title; a missing title view throws
            // and yields null.
            val clickableViews = ArrayList<View>()
            clickableViews.add(adView)
            clickableViews.add(titleTextView!!)

            if (registeredView is MBNativeHandler) {
                registeredView.registerView(adView, clickableViews, campaign)
            } else if (registeredView is MBBidNativeHandler) {
                registeredView.registerView(adView, clickableViews, campaign)
            }

            // The media view is set with sound off.
            mbMediaView.setVideoSoundOnOff(false)

            Logger2.info(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            )

            return adView
        } catch (ignore: Throwable) {
            Logger2.error(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + ExceptionFormatter.format(
                    ignore
                )
            )
            return null
        }
    }

    /**
     * Parses the bid price as a Double and stores both the price and one thousandth of it, through
     * updateTiming and two bundle extras. For example, a price of "2.5" gives 2.5 and 0.0025. A
     * price that is not a number throws NumberFormatException before anything is written, and the
     * exception is only logged.
     */
    fun applyBidPrice(request: AdRequest, bidResponsed: BidResponsed) {
        val decoder = StringDecoder.decoder
        try {
            val priceStr = bidResponsed.getPrice()
            val priceValue = priceStr.toDouble()
            val adjusted = priceValue / 1000

            request.updateTiming(adjusted, priceValue)

            val extras: Bundle = request.bundle
            extras.putDouble(decoder.decode(byteArrayOf(), byteArrayOf()), adjusted)
            extras.putDouble(decoder.decode(byteArrayOf(), byteArrayOf()), priceValue)
        } catch (e: Exception) {
            val errorDecoder = StringDecoder.decoder
            val tag = errorDecoder.decode(byteArrayOf(), byteArrayOf())
            ExceptionFormatter.log(
                e,
                StringBuilder().append(errorDecoder.decode(byteArrayOf(), byteArrayOf())),
                Logger2,
                tag
            )
        }
    }

    /**
     * Outcome of a start attempt; id and key are the values that attempt read from its request.
     */
    interface Listener {
        fun onSuccess(appId: String, appKey: String)
        fun onFailure(appId: String, appKey: String, msg: String)
    }

    /**
     * Registered with AppLovinAdapter by the first tryInitFromState. It ignores every AdResult
     * except FAILED. On FAILED it unregisters itself, and if no SDK success has been seen yet it
     * restarts loadSdk with the arguments it captured.
     */
    class StateListener(
        val context: Context,
        val request: AdRequest,
        val listener: Listener
    ) : ErrorHandler {
        override fun onMessage(state: AdResult, message: String) {
            val decoder = StringDecoder.decoder
            if (state != AdResult.FAILED) {
                return
            }

            AppLovinAdapter.removeListener(this)

            if (!initialized.get()) {
                Logger2.info(
                    decoder.decode(byteArrayOf(), byteArrayOf()),
                    decoder.decode(byteArrayOf(), byteArrayOf()) + state
                )
                // The reset is needed because a leftover stateLoading would make loadSdk only
                // queue the listener instead of starting again.
                NativeAdLoader2.state = stateIdle
                loadSdk(context, request, listener)
            }
        }
    }

    /**
     * Receives the SDK's start result for one attempt and carries the id, key, request and start
     * time that its log and report need.
     */
    class SdkInitListener(
        val appId: String,
        val appKey: String,
        val request: AdRequest,
        val startTime: Long
    ) : SDKInitStatusListener {

        override fun onInitSuccess() {
            // Only the first success across all attempts goes on; a repeat returns before setting
            // state, notifying or reporting.
            if (!initialized.compareAndSet(false, true)) {
                return
            }

            val tag = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            val decoder = StringDecoder.decoder
            Logger2.debug(
                tag,
                decoder.decode(byteArrayOf(), byteArrayOf()) + appId + decoder.decode(
                    byteArrayOf(),
                    byteArrayOf()
                ) + appKey + decoder.decode(
                    byteArrayOf(),
                    byteArrayOf()
                )
            )

            // State is set before the listeners are told, so a listener that calls loadSdk sees
            // stateReady, not stateLoading.
            state = stateReady
            notifySuccess(appId, appKey)

            ApiRequests.withRequest { action ->
                reportInitSuccess(appId, appKey, request, startTime, action)
            }
        }

        /**
         * Not guarded by initialized: each failure callback logs, reports, sets stateFailed and
         * answers the listeners waiting at that moment.
         */
        override fun onInitFail(error: String) {
            val decoder = StringDecoder.decoder
            Logger2.error(
                decoder.decode(byteArrayOf(), byteArrayOf()),
                decoder.decode(byteArrayOf(), byteArrayOf()) + appId + decoder.decode(
                    byteArrayOf(),
                    byteArrayOf()
                ) + appKey + decoder.decode(
                    byteArrayOf(),
                    byteArrayOf()
                ) + error
            )

            ApiRequests.withRequest { action ->
                reportInitFail(appId, appKey, request, startTime, error, action)
            }

            state = stateFailed
            notifyFailure(appId, appKey, error)
        }

        /**
         * Report fillers for the callbacks above. Each writes a status number (0 for failure, 1
         * for success), a message built from the id and key setting names and their values, the
         * placement, the request key and the elapsed milliseconds. Failure reports also write the
         * error text.
         */
        companion object {
            fun reportInitFail(
                appId: String,
                appKey: String,
                request: AdRequest,
                startTime: Long,
                error: String,
                action: Action
            ) = action.run {
                val decoder = StringDecoder.decoder
                put(decoder.decode(byteArrayOf(), byteArrayOf()), 0)
                put(
                    decoder.decode(byteArrayOf(), byteArrayOf()),
                    DecodedMessage.build(
                        decoder, byteArrayOf(), byteArrayOf(),
                        DecodedAppender.append(
                            decoder, byteArrayOf(), byteArrayOf(),
                            DecodedAppender.append(
                                decoder, byteArrayOf(), byteArrayOf(),
                                StringBuilder().append(decoder.decode(byteArrayOf(), byteArrayOf()))
                                    .append(AdSettings.ConfigKeys.APP_ID_KEY),
                                appId
                            ).append(decoder.decode(byteArrayOf(), byteArrayOf()))
                                .append(AdSettings.ConfigKeys.APP_KEY_KEY),
                            appKey
                        )
                    )
                )
                put(
                    decoder.decode(byteArrayOf(), byteArrayOf()),
                    request.placement
                )
                put(
                    decoder.decode(byteArrayOf(), byteArrayOf()),
                    request.requestKey
                )
                // Elapsed time is taken when the report is filled; a start at 1000 reported at
                // 1350 puts 350.
                put(
                    decoder.decode(byteArrayOf(), byteArrayOf()),
                    System.currentTimeMillis() - startTime
                )
                put(decoder.decode(byteArrayOf(), byteArrayOf()), error)
            }

            /**
             * Same fields as the failure report, with status 1 and no error text.
             */
            fun reportInitSuccess(
                appId: String,
                appKey: String,
                request: AdRequest,
                startTime: Long,
                action: Action
            ) = action.run {
                val decoder = StringDecoder.decoder
                put(decoder.decode(byteArrayOf(), byteArrayOf()), 1)

                put(
                    decoder.decode(byteArrayOf(), byteArrayOf()),
                    DecodedMessage.build(
                        decoder, byteArrayOf(), byteArrayOf(),
                        DecodedAppender.append(
                            decoder, byteArrayOf(), byteArrayOf(),
                            DecodedAppender.append(
                                decoder, byteArrayOf(), byteArrayOf(),
                                StringBuilder().append(decoder.decode(byteArrayOf(), byteArrayOf()))
                                    .append(AdSettings.ConfigKeys.APP_ID_KEY),
                                appId
                            ).append(decoder.decode(byteArrayOf(), byteArrayOf()))
                                .append(AdSettings.ConfigKeys.APP_KEY_KEY),
                            appKey
                        )
                    )
                )

                put(
                    decoder.decode(byteArrayOf(), byteArrayOf()),
                    request.placement
                )

                put(
                    decoder.decode(byteArrayOf(), byteArrayOf()),
                    request.requestKey
                )

                put(
                    decoder.decode(byteArrayOf(), byteArrayOf()),
                    System.currentTimeMillis() - startTime
                )
            }
        }
    }

    /**
     * Same fields as a failure report, with AdError2.MESSAGE_HINT as the error text, because no
     * SDK error exists when the id or key is blank.
     */
    fun reportBlankConfig(
        appId: String,
        appKey: String,
        request: AdRequest,
        startTime: Long,
        action: Action
    ) = action.run {
        val decoder = StringDecoder.decoder
        put(decoder.decode(byteArrayOf(), byteArrayOf()), 0)
        put(
            decoder.decode(byteArrayOf(), byteArrayOf()),
            DecodedMessage.build(
                decoder, byteArrayOf(), byteArrayOf(),
                DecodedAppender.append(
                    decoder, byteArrayOf(), byteArrayOf(),
                    DecodedAppender.append(
                        decoder, byteArrayOf(), byteArrayOf(),
                        StringBuilder().append(decoder.decode(byteArrayOf(), byteArrayOf()))
                            .append(AdSettings.ConfigKeys.APP_ID_KEY),
                        appId
                    ).append(decoder.decode(byteArrayOf(), byteArrayOf()))
                        .append(AdSettings.ConfigKeys.APP_KEY_KEY),
                    appKey
                )
            )
        )
        put(decoder.decode(byteArrayOf(), byteArrayOf()), request.placement)
        put(decoder.decode(byteArrayOf(), byteArrayOf()), request.requestKey)
        put(
            decoder.decode(byteArrayOf(), byteArrayOf()),
            System.currentTimeMillis() - startTime
        )
        put(
            decoder.decode(byteArrayOf(), byteArrayOf()),
            AdError2.MESSAGE_HINT
        )
    }

    /**
     * Failure report used by loadSdk's catch branch; its fields match the companion's
     * reportInitFail, including the formatted exception as the error text.
     */
    fun reportInitFail(
        appId: String,
        appKey: String,
        request: AdRequest,
        startTime: Long,
        error: String,
        action: Action
    ) = action.run {
        val decoder = StringDecoder.decoder
        put(decoder.decode(byteArrayOf(), byteArrayOf()), 0)
        put(
            decoder.decode(byteArrayOf(), byteArrayOf()),
            DecodedMessage.build(
                decoder, byteArrayOf(), byteArrayOf(),
                DecodedAppender.append(
                    decoder, byteArrayOf(), byteArrayOf(),
                    DecodedAppender.append(
                        decoder, byteArrayOf(), byteArrayOf(),
                        StringBuilder().append(decoder.decode(byteArrayOf(), byteArrayOf()))
                            .append(AdSettings.ConfigKeys.APP_ID_KEY),
                        appId
                    ).append(decoder.decode(byteArrayOf(), byteArrayOf()))
                        .append(AdSettings.ConfigKeys.APP_KEY_KEY),
                    appKey
                )
            )
        )
        put(decoder.decode(byteArrayOf(), byteArrayOf()), request.placement)
        put(decoder.decode(byteArrayOf(), byteArrayOf()), request.requestKey)
        put(
            decoder.decode(byteArrayOf(), byteArrayOf()),
            System.currentTimeMillis() - startTime
        )
        put(decoder.decode(byteArrayOf(), byteArrayOf()), error)
    }
}
