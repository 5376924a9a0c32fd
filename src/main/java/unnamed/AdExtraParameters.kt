/*
 * Attaches AppLovin MAX extra parameters to ad objects and to the SDK settings, and keeps
 * per-ad-unit revenue figures in SharedPreferences to decide whether a failed load should be
 * retried. A request counts as cross-promo when its client is a native type and its placement
 * differs from a fixed string; that flag picks the per-ad value and decides whether the unit joins
 * the shared list. recordRevenue writes revenue figures that evaluateRetry later reads back and
 * compares, and evaluateRetry resets one of them when it sees a change. Every preference access
 * goes through the single nullable `prefs` handle, with keys built as ad unit id plus a suffix,
 * hashed by HashCache. A separate ParameterRelay instance holds string values per ad unit through
 * the put, contains, remove and clear wrappers.
 */
package unnamed

import android.content.Context
import android.content.SharedPreferences
import com.applovin.mediation.ads.MaxAdView
import com.applovin.mediation.ads.MaxAppOpenAd
import com.applovin.mediation.ads.MaxInterstitialAd
import com.applovin.mediation.ads.MaxRewardedAd
import com.applovin.mediation.nativeAds.MaxNativeAdLoader
import com.applovin.sdk.AppLovinSdk
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.TimeUnit

/**
 * Process-wide singleton, so the unit list and the preferences handle are shared by every caller
 * and are set up once, on first access.
 */
object AdExtraParameters {

    private val relay = ParameterRelay()

    private val logTag = StringDecoder3.decode(byteArrayOf(),
        byteArrayOf()
    )
    private val extraParamName = StringDecoder2.decode(byteArrayOf(),
        byteArrayOf()
    )
    /**
     * Copy-on-write list so that reads and joins in updateSdkExtras see a stable snapshot even if
     * another thread adds or removes a unit at the same time.
     */
    private val activeAdUnits = CopyOnWriteArrayList<String>()

    private val extraKey = StringDecoder2.decode(byteArrayOf(),
        byteArrayOf()
    )

    private val prefsName =
        HashCache.instance.hashOrFallback(
            StringDecoder2.decode(byteArrayOf(),
                byteArrayOf()
            )
        )

    /**
     * Resolved once when the object initialises; if SdkManager has no context at that moment this
     * stays null for the life of the process, so every revenue read returns 0 (or null) and every
     * write is skipped.
     */
    private val prefs = SdkManager.getAppContext()?.getSharedPreferences(prefsName, Context.MODE_PRIVATE)

    /**
     * Error codes for which evaluateRetry answers true straight away, whatever the stored revenue
     * or elapsed time.
     */
    private val retryCodes = listOf(0, 1)
    /**
     * Two minutes, i.e. 120000 ms, compared against the time since the failed load in
     * evaluateRetry.
     */
    private val timeoutMillis = TimeUnit.MINUTES.toMillis(2)

    /**
     * Sets the extra parameter on the ad object and updates the SDK-wide extra parameter.
     */
    fun applyExtras(context: Context, adObj: Any, adUnitId: String, request: AdRequest) {
        // Per-ad parameter first, then the SDK-wide list; both derive the same cross-promo flag
        // from the request independently.
        setAdExtraParam(adObj, adUnitId, request)
        updateSdkExtras(context, adUnitId, request)
    }

    /**
     * Tracks active ad units and passes them as a joined list to the AppLovin SDK settings.
     */
    fun updateSdkExtras(context: Context, adUnitId: String, request: AdRequest) {
        val isNative = AdType2.isNativeType(request.params.client)
        val isCrossPromo = isNative && request.placement != StringDecoder3.decode(byteArrayOf(),
            byteArrayOf()
        )

        // Keeps `activeAdUnits` equal to the set of units whose latest request was cross-promo:
        // addIfAbsent prevents duplicates, and remove is a no-op for a unit that was never added.
        if (isCrossPromo) {
            activeAdUnits.addIfAbsent(adUnitId)
        } else {
            activeAdUnits.remove(adUnitId)
        }

        // The whole list is re-joined on every call, so the SDK value always reflects all tracked
        // units, not just this one. Example: cross-promo calls for "A" then "B" give "A<sep>B"; a
        // later non-cross-promo call for "A" leaves just "B"; an empty list yields an empty
        // string.
        val value = activeAdUnits.joinToString(separator = StringDecoder2.decode(byteArrayOf(-31),
            byteArrayOf()
        ))

        Logger2.log(StringDecoder2.decode(byteArrayOf(),
            byteArrayOf()
        ),
            StringBuilder()
                .append(logTag)
                .append(StringDecoder2.decode(byteArrayOf(),
                    byteArrayOf()
                ))
                .append(adUnitId)
                .append(StringDecoder2.decode(byteArrayOf(),
                    byteArrayOf()
                ))
                .append(isNative)
                .append('(')
                .append(request.placement)
                .append(StringDecoder2.decode(byteArrayOf(),
                    byteArrayOf()
                ))
                .append(extraParamName)
                .append(StringDecoder2.decode(byteArrayOf(),
                    byteArrayOf()
                ))
                .append(value)
                .append(StringDecoder2.decode(byteArrayOf(),
                    byteArrayOf()
                ))
                .toString()
        )

        // Overwrites the SDK-wide parameter each time, so the last call on any thread wins.
        AppLovinSdk.getInstance(context)
            .settings
            .setExtraParameter(extraParamName, value)
    }

    /**
     * Sets the extra parameter on a Max ad instance; any other object is logged as an error.
     */
    fun setAdExtraParam(adObj: Any, adUnitId: String, request: AdRequest) {
        // Same cross-promo test as updateSdkExtras; keep the two in step if the rule changes.
        val isCrossPromo = AdType2.isNativeType(request.params.client) && request.placement != StringDecoder3.decode(byteArrayOf(),
            byteArrayOf()
        )

        // Chooses between two fixed values for `extraKey` based on the cross-promo flag.
        val extraValue = if (isCrossPromo) StringDecoder2.decode(byteArrayOf(),
            byteArrayOf()
        )
        else StringDecoder2.decode(byteArrayOf(),
            byteArrayOf()
        )

        Logger2.log(StringDecoder2.decode(byteArrayOf(),
            byteArrayOf()
        ),
            StringBuilder()
                .append(logTag)
                .append(StringDecoder2.decode(byteArrayOf(),
                    byteArrayOf()
                ))
                .append(adUnitId)
                .append('(')
                .append(request.placement)
                .append(StringDecoder2.decode(byteArrayOf(),
                    byteArrayOf()
                ))
                .append(extraKey)
                .append(',')
                .append(extraValue)
                .append(')')
                .toString()
        )

        // Each MAX ad class has its own setExtraParameter, so the object is matched by concrete
        // type; an unrecognised object gets only an error log and no parameter is set.
        when (adObj) {
            is MaxRewardedAd -> adObj.setExtraParameter(extraKey, extraValue)
            is MaxInterstitialAd -> adObj.setExtraParameter(extraKey, extraValue)
            is MaxAdView -> adObj.setExtraParameter(extraKey, extraValue)
            is MaxAppOpenAd -> adObj.setExtraParameter(extraKey, extraValue)
            is MaxNativeAdLoader -> adObj.setExtraParameter(extraKey, extraValue)
            else -> Logger2.error(
                StringDecoder2.decode(
                    byteArrayOf(),
                    byteArrayOf()
                ),
                StringBuilder()
                    .append(logTag)
                    .append(
                        StringDecoder2.decode(
                            byteArrayOf(),
                            byteArrayOf()
                        )
                    )
                    .append(adUnitId)
                    .append('(')
                    .append(request.placement)
                    .append(
                        StringDecoder2.decode(
                            byteArrayOf(),
                            byteArrayOf()
                        )
                    ).toString()
            )
        }
    }

    /**
     * Thin wrappers over the shared relay; they add no checks of their own.
     */
    fun clearKey(key: String) {
        relay.clear(key)
    }

    /**
     * Stores revenue under the total key; for cross-promo units only the first positive figure is
     * kept, for others the new figure replaces the old one and the previous reading is written
     * through storeFloat.
     */
    fun recordRevenue(adUnitId: String, revenue: Double, isCrossPromo: Boolean = false) {

        val previousAdRevenue = getRevenue(adUnitId)

        Logger2.log(StringDecoder2.decode(byteArrayOf(),
            byteArrayOf()
        ),
            StringBuilder()
                .append(logTag)
                .append(StringDecoder2.decode(byteArrayOf(),
                    byteArrayOf()
                ))
                .append(adUnitId)
                .append(StringDecoder2.decode(byteArrayOf(),
                    byteArrayOf()
                ))
                .append(adUnitId)
                .append(StringDecoder2.decode(byteArrayOf(),
                    byteArrayOf()
                ))
                .append(revenue)
                .append(StringDecoder2.decode(byteArrayOf(),
                    byteArrayOf()
                ))
                .append(previousAdRevenue)
                .toString()
        )

        // Cross-promo path: writes only when no positive value is stored yet, and returns either
        // way so the normal path below is skipped. Example: previous 0 and revenue 0.5 stores 0.5;
        // a later 0.8 with previous 0.5 changes nothing.
        if (isCrossPromo) {

            if (previousAdRevenue <= 0) {
                storeRevenue(adUnitId, revenue)
                Logger2.log(StringDecoder2.decode(byteArrayOf(),
                    byteArrayOf()
                ),
                    StringBuilder()
                        .append(logTag)
                        .append(StringDecoder2.decode(byteArrayOf(),
                            byteArrayOf()
                        ))
                        .append(adUnitId)
                        .append(StringDecoder2.decode(byteArrayOf(),
                            byteArrayOf()
                        ))
                        .append(revenue)
                        .toString()
                )

            }
            return
        }

        Logger2.log(StringDecoder2.decode(byteArrayOf(),
            byteArrayOf()
        ),
            StringBuilder()
                .append(logTag)
                .append(StringDecoder2.decode(byteArrayOf(),
                    byteArrayOf()
                ))
                .append(adUnitId)
                .append(StringDecoder2.decode(byteArrayOf(),
                    byteArrayOf()
                ))
                .append(revenue)
                .toString()
        )
        // Revenue arrives as Double and is stored as Float, so very small differences can be lost
        // (0.123456789 is kept as about 0.12345679).
        storeRevenue(adUnitId, revenue)
        // Writes the value read from getRevenue before this call under the StringDecoder3-suffixed
        // key that storeFloat builds.
        storeFloat(adUnitId, previousAdRevenue)
    }

    /**
     * Writes a float under the StringDecoder3-suffixed key; the default of 0f is what
     * evaluateRetry uses to reset the value after a change.
     */
    fun storeFloat(adUnitId: String, revenue: Float = 0f) {

        val key = HashCache.instance.hashOrFallback(
            StringBuilder().append(adUnitId)
                .append(StringDecoder3.decode(byteArrayOf(),
                    byteArrayOf()
                )).toString()
        )

        // Nothing is written when prefs is null.
        prefs?.let {
            PrefsAccess.putFloat(it, key, revenue)
        }
    }

    /**
     * Returns true when the stored revenue changed, the error code is retryable
     * or the timeout since [timestampMillis] has passed.
     */
    fun evaluateRetry(adUnitId: String, adLoadFailedErrorCode: Int, timestampMillis: Long): Boolean {

        Logger2.log(StringDecoder3.decode(byteArrayOf(),
            byteArrayOf()
        ),
            StringBuilder()
                .append(logTag)
                .append(StringDecoder3.decode(byteArrayOf(),
                    byteArrayOf()
                ))
                .append(adUnitId)
                .append(StringDecoder3.decode(byteArrayOf(),
                    byteArrayOf()
                ))
                .append(adLoadFailedErrorCode)
                .append(StringDecoder3.decode(byteArrayOf(),
                    byteArrayOf()
                ))
                .append(AppResourceUtil.formatTimestamp(timestampMillis))
                .toString()
        )

        // Two readings are compared: `previousRevenue` from the StringDecoder2-suffixed key and
        // `revenue` from the StringDecoder3-suffixed key, both 0 when missing.
        val previousRevenue = getRevenue(adUnitId)
        val revenue = getTotalRevenue(adUnitId)

        Logger2.log(StringDecoder3.decode(byteArrayOf(),
            byteArrayOf()
        ),
            StringBuilder()
                .append(logTag)
                .append(StringDecoder3.decode(byteArrayOf(),
                    byteArrayOf()
                ))
                .append(adUnitId)
                .append(StringDecoder3.decode(byteArrayOf(),
                    byteArrayOf()
                ))
                .append(previousRevenue)
                .append(StringDecoder3.decode(byteArrayOf(),
                    byteArrayOf()
                ))
                .append(revenue)
                .toString()
        )

        // First rule: a positive stored total that differs from the previous reading means retry.
        // Example: previous 0.2 and total 0.5 returns true and calls storeFloat with 0f; total 0
        // never passes, whatever the previous value.
        if (revenue > 0f && revenue != previousRevenue) {
            Logger2.log(
                StringDecoder3.decode(
                    byteArrayOf(),
                    byteArrayOf()
                ),StringBuilder()
                    .append(logTag)
                    .append(StringDecoder3.decode(byteArrayOf(),
                        byteArrayOf()
                    ))
                    .append(adUnitId)
                    .append(StringDecoder3.decode(byteArrayOf(),
                        byteArrayOf()
                    ))
                    .toString()

            )
            storeFloat(adUnitId)
            return true
        }

        Logger2.log(
            StringDecoder3.decode(
                byteArrayOf(),
                byteArrayOf()
            ),StringBuilder()
                .append(logTag)
                .append(StringDecoder3.decode(byteArrayOf(),
                    byteArrayOf()
                ))
                .append(adUnitId)
                .append(StringDecoder3.decode(byteArrayOf(),
                    byteArrayOf()
                ))
                .toString()
        )

        // Second rule: error code 0 or 1 means retry.
        if (adLoadFailedErrorCode in retryCodes) {
            Logger2.log(
                StringDecoder3.decode(
                    byteArrayOf(),
                    byteArrayOf()
                ),StringBuilder()
                    .append(logTag)
                    .append(StringDecoder3.decode(byteArrayOf(),
                        byteArrayOf()
                    ))
                    .append(adUnitId)
                    .append(StringDecoder3.decode(byteArrayOf(),
                        byteArrayOf()
                    ))
                    .append(adLoadFailedErrorCode)
                    .toString()
            )

            return true
        }

        // Third rule: retry once more than two minutes have passed since `timestampMillis`.
        // Example: a failure 150000 ms ago gives elapsed 150000 > 120000, so true; exactly 120000
        // is not enough. A timestamp in the future gives a negative elapsed and falls through.
        val elapsed = System.currentTimeMillis() - timestampMillis
        if (elapsed > timeoutMillis) {
            Logger2.log(
                StringDecoder3.decode(
                    byteArrayOf(),
                    byteArrayOf()
                ),StringBuilder()
                    .append(logTag)
                    .append(StringDecoder3.decode(byteArrayOf(),
                        byteArrayOf()
                    ))
                    .append(adUnitId)
                    .append(StringDecoder3.decode(byteArrayOf(),
                        byteArrayOf()
                    ))
                    .toString()
            )

            return true
        }

        Logger2.log(
            StringDecoder3.decode(
                byteArrayOf(),
                byteArrayOf()
            ),StringBuilder()
                .append(logTag)
                .append(StringDecoder3.decode(byteArrayOf(),
                    byteArrayOf()
                ))
                .append(adUnitId)
                .append(StringDecoder3.decode(byteArrayOf(),
                    byteArrayOf()
                ))
                .toString()
        )

        Logger2.log(
            StringDecoder3.decode(
                byteArrayOf(),
                byteArrayOf()
            ),StringBuilder()
                .append(logTag)
                .append(StringDecoder3.decode(byteArrayOf(),
                    byteArrayOf()
                ))
                .append(adUnitId)
                .append(StringDecoder3.decode(byteArrayOf(),
                    byteArrayOf()
                ))
                .toString()
        )

        // Reached only when none of the three rules matched.
        return false
    }


    fun hasValue(adUnitId: String, value: String): Boolean {
        return relay.contains(adUnitId, value)
    }

    /**
     * Reads the StringDecoder2-suffixed key; returns 0 both when the key is missing and when prefs
     * is null, so use getRevenueOrNull to tell absence from a stored zero.
     */
    fun getRevenue(adUnitId: String): Float {
        val key = HashCache.instance.hashOrFallback(
            StringBuilder().append(adUnitId)
                .append(StringDecoder2.decode(byteArrayOf(),
                    byteArrayOf()
                )).toString()
        )
        return prefs?.getFloat(key, 0f) ?: 0f
    }


    fun putValue(adUnitId: String, value: String) {
        relay.put(adUnitId, value)
    }

    /**
     * True only when the ad type is one of PathRuleMatcher.defaultRoots and the placement equals a
     * fixed string.
     */
    fun isEligible(request: AdRequest): Boolean {
        return request.adType in PathRuleMatcher.defaultRoots && request.placement == StringDecoder2.decode(byteArrayOf(),
            byteArrayOf()
        )
    }

    /**
     * Eligible requests from non-native clients; native clients are never excluded.
     */
    fun isExcluded(request: AdRequest): Boolean {
        return isEligible(request) && !AdType2.isNativeType(request.params.client)
    }

    fun getLogTag(): String {
        return logTag
    }

    /**
     * Same key as getRevenue, but returns null when prefs is null or the key was never written, so
     * callers can tell absence from a stored zero.
     */
    fun getRevenueOrNull(adUnitId: String): Float? {
        val key = HashCache.instance.hashOrFallback(
            StringBuilder().append(adUnitId)
                .append(StringDecoder2.decode(byteArrayOf(),
                    byteArrayOf()
                )).toString()
        )

        return prefs?.takeIf { it.contains(key) }
            ?.getFloat(key, 0f)
    }

    fun removeEntry(adUnitId: String,value: String ) {

        relay.remove(adUnitId, value)
    }

    /**
     * Reads the StringDecoder3-suffixed key written by storeRevenue and storeFloat, with 0 for
     * missing or null prefs.
     */
    fun getTotalRevenue(adUnitId: String): Float {

        val key = HashCache.instance.hashOrFallback(
            StringBuilder().append(adUnitId)
                .append(StringDecoder3.decode(byteArrayOf(),
                    byteArrayOf()
                )).toString()
        )

        return prefs?.getFloat(key, 0f) ?: 0f
    }

    /**
     * Writes to the key read by getTotalRevenue; skipped when prefs is null.
     */
    fun storeRevenue(adUnitId: String, revenue: Double) {

        val key = HashCache.instance.hashOrFallback(
            StringBuilder().append(adUnitId)
                .append(StringDecoder3.decode(byteArrayOf(),
                    byteArrayOf()
                )).toString()
        )

        prefs?.let {
            PrefsAccess.putFloat(it, key, revenue.toFloat())
        }
    }
}
