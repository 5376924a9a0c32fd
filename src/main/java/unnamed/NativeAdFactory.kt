/*
 * Creates MAX native ad views, builds ad description strings and records ad revenue. Each method
 * gets its labels and keys from StringCipher.decoder. createNativeAdView maps the layout's
 * AppLovin view ids into a binder and gives back null instead of throwing. describeAd and
 * logAdRevenue chain DecodedAppender calls onto a single StringBuilder. logAdRevenue also writes
 * revenue, timing and network fields into the AdRequest bundle, while isAdsReady reads the
 * AppState flags.
 */
package unnamed

import android.content.Context
import com.applovin.mediation.MaxAd
import com.applovin.mediation.nativeAds.MaxNativeAdView
import com.applovin.mediation.nativeAds.MaxNativeAdViewBinder
import com.applovin.sdk.R

/**
 * Builds [MaxNativeAdView]s and formats and records MAX ad metadata.
 */
object NativeAdFactory {

    /**
     * Builds a native ad view for [layoutId] with MAX's view binder bound to the AppLovin view ids.
     *
     * Returns `null` on any failure.
     */
    fun createNativeAdView(context: Context, layoutId: Int): MaxNativeAdView? {
        // The decoder is fetched once and reused by both the info log and the error log in the
        // catch block.
        val decoder = StringCipher.decoder
        Logger.info(
            decoder.decode(byteArrayOf(), byteArrayOf()),
            decoder.decode(byteArrayOf(), byteArrayOf()) + layoutId.toString(),
        )
        // Both the binder build and the view construction sit inside the try, so any Exception
        // from either returns null; throwables that are not Exceptions still propagate.
        return try {
            val binder = MaxNativeAdViewBinder.Builder(layoutId)
                .setTitleTextViewId(R.id.applovin_native_title_text_view)
                .setBodyTextViewId(R.id.applovin_native_body_text_view)
                .setAdvertiserTextViewId(R.id.applovin_native_advertiser_text_view)
                .setIconImageViewId(R.id.applovin_native_icon_image_view)
                .setMediaContentViewGroupId(R.id.applovin_native_media_content_view)
                .setCallToActionButtonId(R.id.applovin_native_cta_button)
                .build()

            MaxNativeAdView(binder, context)
        } catch (e: Exception) {
            Logger.error(
                decoder.decode(byteArrayOf(), byteArrayOf()),
                decoder.decode(byteArrayOf(), byteArrayOf()) + ExceptionFormatter.format(e),
            )
            // The stack trace is printed in addition to the Logger.error call, so a failure is
            // reported twice.
            e.printStackTrace()
            null
        }
    }

    /**
     * Formats a description of a MAX ad together with package, state and app metadata.
     */
    fun describeAd(ad: MaxAd?, placement: String, context: Context): String {
        val decoder = StringCipher.decoder
        // A null ad makes the safe call yield null, which StringBuilder appends as the text
        // "null".
        val builder = StringBuilder()
            .append(decoder.decode(byteArrayOf(), byteArrayOf())).append(ad?.networkPlacement)
        // DecodedAppender.append returns the builder that the chain continues on.
        // AppLogoResource.resolve runs once with the given context and once with its
        // applicationContext, and getSdkName is appended twice.
        return DecodedAppender.append(decoder, byteArrayOf(), byteArrayOf(), builder, placement)
            .append(decoder.decode(byteArrayOf(), byteArrayOf()))
            .append(AppLogoResource.resolve(context, context.packageName))
            .append(decoder.decode(byteArrayOf(), byteArrayOf())).append(ConsentManager.status())
            .append(decoder.decode(byteArrayOf(), byteArrayOf())).append(SdkManager.getSessionKey())
            .append(decoder.decode(byteArrayOf(), byteArrayOf())).append(SdkManager.sdkVersion)
            .append(decoder.decode(byteArrayOf(), byteArrayOf())).append(SdkManager.getSdkName())
            .append(decoder.decode(byteArrayOf(), byteArrayOf()))
            .append(AppLogoResource.resolve(context.applicationContext, context.packageName))
            .append(decoder.decode(byteArrayOf(), byteArrayOf()))
            .append(SdkManager.getSdkName())
            .toString()
    }

    /**
     * Logs the revenue of a MAX ad and stores it with the ad's metadata in the [AdRequest]'s bundle.
     */
    fun logAdRevenue(placement: String, ad: MaxAd?, jf: AdRequest) {
        // A null ad or null fields become empty strings and 0.0 revenue, so logging and bundle
        // writes still happen.
        val network = ad?.networkName ?: ""
        val unit = ad?.networkPlacement ?: ""
        val revenue = ad?.revenue ?: 0.0
        // The revenue is scaled by 1000; for example, a revenue of 0.0025 gives 2.5.
        val micros = 1000.0 * revenue
        val safeNetwork = TextSanitizer.sanitize(network)

        val decoder = StringCipher.decoder
        val tag = decoder.decode(byteArrayOf(), byteArrayOf())
        // Placement, raw network and sanitized network are appended in that order onto the same
        // builder; unit and revenue follow, closed by ']'.
        val builder = DecodedAppender.append(
            decoder, byteArrayOf(), byteArrayOf(), StringBuilder(), placement,
        )
        val builder1 = DecodedAppender.append(
            decoder, byteArrayOf(), byteArrayOf(), builder, network,
        )
        Logger.info(
            tag,
            DecodedAppender.append(decoder, byteArrayOf(), byteArrayOf(), builder1, safeNetwork)
                .append(decoder.decode(byteArrayOf(), byteArrayOf())).append(unit)
                .append(decoder.decode(byteArrayOf(), byteArrayOf())).append(revenue).append(']')
                .toString(),
        )

        // This runs before the bundle writes below, which read jf.seconds and jf.millis.
        jf.updateTiming(revenue, micros)
        jf.bundle.apply {
            putDouble(decoder.decode(byteArrayOf(), byteArrayOf()), jf.seconds)
            putDouble(decoder.decode(byteArrayOf(), byteArrayOf()), jf.millis)
            putString(decoder.decode(byteArrayOf(), byteArrayOf()), unit)
            putString(decoder.decode(byteArrayOf(), byteArrayOf()), safeNetwork)
            putString(decoder.decode(byteArrayOf(), byteArrayOf()), network)
            // A missing creative id is stored as an empty string.
            putString(decoder.decode(byteArrayOf(), byteArrayOf()), ad?.creativeId ?: "")
        }
    }

    /**
     * Returns whether the app is in the foreground or has been started.
     */
    fun isAdsReady(): Boolean {
        // isStarted is checked only when isForeground is false.
        return AppState.flags.let { it.isForeground() || it.isStarted() }
    }
}
