/*
 * Puts an ad view into a container and keeps the view's visibility matching the container's. It
 * does this with draw and window-focus listeners on the view's ViewTreeObserver, which are removed
 * when the view leaves its window. Before showing, the caller can run handleNonActivityContext,
 * validateArguments and handleStarted. Each one reports a failure to the listener and returns
 * true, which means the caller should stop. Event handlers live in a list that is created on first
 * use, and notifyEvent walks a copy of it.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.View.GONE
import android.view.View.INVISIBLE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout
import com.beltalor.master.launcher.R
import kotlin.jvm.internal.Ref

abstract class ViewVisibilityController : AdRenderer {

    /**
     * Volatile, so a value written on one thread is visible to other threads that read it.
     */
    @Volatile
    var settings: AdResult = AdResult.initial()

    /**
     * Null until the first addListener call; removeListener and notifyEvent do nothing while it is
     * null.
     */
    var listeners: MutableList<ErrorHandler>? = null

    open fun removeListener(listener: ErrorHandler) {
        listeners?.let {
            listeners?.remove(listener)
        }
    }

    /**
     * Creates the list on first use and then appends to it. Adding the same handler twice stores
     * it twice, so notifyEvent would call it twice.
     */
    open fun addListener(listener: ErrorHandler) {
        listeners?.let {
        } ?: kotlin.run {
            listeners = mutableListOf()
        }
        listeners?.add(listener)
    }

    val handledViews = hashMapOf<Any, Any?>()
    val pendingViews = hashMapOf<Any, Any?>()

    /**
     * Throws NullPointerException through the !! checks when view or adContainer is null. The
     * height comes from the banner dimension resource, and the width wraps the content.
     */
    fun attachView(context: Context, view: View?, adContainer: ViewGroup?, request: AdRequest) {

        val height: Int = context.resources.getDimensionPixelSize(R.dimen.banner_height)

        view!!
        // Shared by the draw callbacks of this view; records whether handleDraw last showed the
        // view. It starts as false.
        val adDrawn = Ref.BooleanRef()
        adContainer!!

        val onDraw = ViewTreeObserver.OnDrawListener {
            handleDraw(adDrawn, adContainer, view, this)
        }
        view.viewTreeObserver?.addOnDrawListener(onDraw)

        val onFocus = ViewTreeObserver.OnWindowFocusChangeListener {
            handleWindowFocus(adContainer, this, view, it)
        }
        view.viewTreeObserver?.addOnWindowFocusChangeListener(onFocus)

        // Empties the container and detaches the view from any earlier parent, because addView
        // throws when the view already has a parent. A failure here is logged, and attaching
        // continues.
        try {
            adContainer.removeAllViews()
            if (view.parent != null)
                (view.parent as ViewGroup).removeView(view)
        } catch (e: Exception) {
            Logger.log(
                ByteDecoder.decode(byteArrayOf(), byteArrayOf()),
                ByteDecoder.decode(byteArrayOf(), byteArrayOf()) + ExceptionFormatter.format(e)
            )
        }

        // The window keeps the two listeners: they leave it with the view (a refresh's new view, or detachView)
        view.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {}

            override fun onViewDetachedFromWindow(v: View) {
                v.viewTreeObserver.removeOnDrawListener(onDraw)
                v.viewTreeObserver.removeOnWindowFocusChangeListener(onFocus)
                v.removeOnAttachStateChangeListener(this)
            }
        })
        // addView builds the view's layout params from the container's own type, so the centering
        // switch below matches the container class.
        adContainer.addView(view, ViewGroup.LayoutParams.WRAP_CONTENT, height)

        // Center the ad horizontally within its container
        when (val params = view.layoutParams) {
            is FrameLayout.LayoutParams -> params.gravity = Gravity.CENTER
            is RelativeLayout.LayoutParams -> params.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE)
            is LinearLayout.LayoutParams -> params.gravity = Gravity.CENTER_HORIZONTAL
        }

        // The first visibility follows the container. A visible container shows the view;
        // otherwise hide sets both to INVISIBLE, so a GONE container becomes INVISIBLE.
        if (adContainer.visibility == View.VISIBLE) {
            Logger.log(ByteDecoder.decode(byteArrayOf(), byteArrayOf()), ByteDecoder.decode(byteArrayOf(), byteArrayOf()))
            show(view, adContainer)
        } else {
            Logger.log(ByteDecoder.decode(byteArrayOf(), byteArrayOf()), ByteDecoder.decode(byteArrayOf(), byteArrayOf()))
            hide(view, adContainer)
        }
    }

    /**
     * Accepts nulls. Taking the view off its window triggers onViewDetachedFromWindow, which
     * unregisters the draw and focus listeners added in attachView.
     */
    fun detachView(adContainer: ViewGroup?, view: View?) {

        try {
            adContainer?.removeAllViews()
            if (view?.parent != null)
                (view.parent as ViewGroup).removeView(view)

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    /**
     * Does nothing when the container is null; otherwise it sets the container, and the view if
     * present, to INVISIBLE, which keeps their layout space.
     */
    open fun hide(adDetails: View?, adContainer: ViewGroup?) {
        adContainer?.let {
            adContainer.visibility = INVISIBLE
            adDetails?.let {
                adDetails.visibility = INVISIBLE
            }
        }
    }

    /**
     * Does nothing when the container is null, so a view without a container never becomes
     * VISIBLE.
     */
    open fun show(view: View?, adContainer: ViewGroup?) {
        adContainer?.let {
            adContainer.visibility = VISIBLE
            view?.let {
                view.visibility = VISIBLE
            }
        }
    }


    /**
     * Returns true after reporting LOAD_ERROR_2008 when the context is not an Activity; false
     * means the caller may go on.
     */
    fun handleNonActivityContext(context: Context, request: AdRequest, listener: AdEventListener) : Boolean{
        val bidResponse = request.bidResponse
        val adType = request.params.client.key
        if (context !is Activity) {
            Logger.logError(
                ByteDecoder.decode(byteArrayOf(), byteArrayOf()),
                DecodedAppender.append(
                    StringCodec,
                    byteArrayOf(),
                    byteArrayOf(),
                    StringBuilder().append(providerName).append(' ').append(adType),
                    bidResponse
                ).append(ByteDecoder.decode(byteArrayOf(), byteArrayOf())).toString()
            )
            listener.onShowFailed(request, AdError2.LOAD_ERROR_2008)
            return true
        }
        return false
    }

    /**
     * Stops at the first failing check. A missing tracker, a missing view, a missing container and
     * a non-visible container all report the same LOAD_ERROR_2006, so the listener cannot tell
     * them apart.
     */
    fun validateArguments(
        tracker: TrackerBase?,
        view: View?,
        adContainer: ViewGroup?,
        request: AdRequest,
        listener: AdEventListener
    ): Boolean {
        tracker ?: kotlin.run {
            listener.onShowFailed(request, AdError2.LOAD_ERROR_2006)
            return true
        }

        view ?: kotlin.run {
            listener.onShowFailed(request, AdError2.LOAD_ERROR_2006)
            return true
        }

        adContainer ?: kotlin.run {
            listener.onShowFailed(request, AdError2.LOAD_ERROR_2006)
            return true
        }

        if (adContainer.visibility != VISIBLE) {
            listener.onShowFailed(request, AdError2.LOAD_ERROR_2006)
            return true
        }
        return false
    }

    fun handleStarted(
        tracker: TrackerBase?,
        request: AdRequest,
        listener: AdEventListener
    ): Boolean {
        val bidResponse = request.bidResponse
        val adType = request.params.client
        // A null tracker passes. A tracker whose isWithinWindow is true fails through onLoadFailed
        // with LOAD_ERROR_2004, not onShowFailed.
        if (tracker != null && tracker.isWithinWindow()) {
            val tag = ByteDecoder.decode(byteArrayOf(), byteArrayOf())
            val message = StringBuilder()
                .append(ByteDecoder.decode(byteArrayOf(), byteArrayOf()))
                .append(providerName).append(' ').append(adType)
            InfoLogger.write(
                DecodedAppender.append(StringCodec, byteArrayOf(), byteArrayOf(), message, bidResponse),
                ByteDecoder.decode(byteArrayOf(), byteArrayOf()),
                Logger,
                tag
            )
            listener.onLoadFailed(request, AdError2.LOAD_ERROR_2004)
            return true
        }
        return false
    }

    override fun notifyEvent(settings: AdResult, event: String) {
        // Walks a copy, so a handler can add or remove listeners during its callback without a
        // ConcurrentModificationException.
        listeners?.toList()?.forEach {
            it.onMessage(settings, event)
        }
    }


    companion object {
        // Keeps the ad view's visibility in step with its container after each draw
        fun handleDraw(
            adDrawn: Ref.BooleanRef,
            adContainer: ViewGroup,
            view: View,
            provider: ViewVisibilityController
        ) {
            // Has two transitions: flag false with a visible container shows the view and sets the
            // flag; flag true with an INVISIBLE or GONE container hides it and clears the flag.
            // For example, a shown container set to GONE makes the next draw call hide, which
            // turns the container INVISIBLE and clears the flag. Any other state leaves everything
            // unchanged.
            if (!adDrawn.element && adContainer.visibility == VISIBLE) {
                Logger.log(
                    ByteDecoder.decode(byteArrayOf(), byteArrayOf()),
                    ByteDecoder.decode(byteArrayOf(), byteArrayOf()) + view.hashCode()
                )

                adDrawn.element = true
                provider.show(view, adContainer)
                return
            }


            if (adDrawn.element && (adContainer.visibility == INVISIBLE || adContainer.visibility == GONE)) {

                Logger.log(
                    ByteDecoder.decode(byteArrayOf(), byteArrayOf()),
                    ByteDecoder.decode(byteArrayOf(), byteArrayOf()) + view.hashCode()
                )

                adDrawn.element = false
                provider.hide(view, adContainer)
            }
        }

        /**
         * On gaining focus it shows the view only if the container is visible. On losing focus it
         * hides only an INVISIBLE container, so GONE and visible containers stay as they are. The
         * adDrawn flag is never changed here.
         */
        fun handleWindowFocus(
            adContainer: ViewGroup,
            provider: ViewVisibilityController,
            view: View,
            hasFocus: Boolean
        ) {
            if (hasFocus) {
                Logger.log(ByteDecoder.decode(byteArrayOf(), byteArrayOf()), ByteDecoder.decode(byteArrayOf(), byteArrayOf()))
                if (adContainer.visibility == VISIBLE) {
                    provider.show(view, adContainer)
                }
            } else {
                Logger.log(ByteDecoder.decode(byteArrayOf(), byteArrayOf()), ByteDecoder.decode(byteArrayOf(), byteArrayOf()))
                if (adContainer.visibility == INVISIBLE) {
                    provider.hide(view, adContainer)
                }
            }
        }
    }
}
