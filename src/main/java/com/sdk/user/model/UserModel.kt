/*
 * Captures version values once, at activation, into a PrefsStore and then serves them back through
 * the ClientInfo getters. Callers first set the current base and ads values with the setters.
 * flush() then copies them, along with the app's version code and name and the fixed user code and
 * name, into in-memory fields and into preferences. Before activation every getter returns 0 or an
 * empty string. Afterwards each getter reads its key from the store once and caches the result in
 * a nullable field.
 */
package com.sdk.user.model

import android.content.Context
import java.util.concurrent.TimeUnit

/**
 * User model that records version information at activation.
 *
 * @param context Application context for preferences
 */
class UserModel(context: Context) : ClientInfo {
    /**
     * Null means this value has not yet been read from preferences or set by flush in this
     * instance; the same holds for every activated* field below.
     */
    private var activatedUserCode: Int? = null
    /**
     * Check if user model is enabled.
     *
     * @return True if activated
     */
    override fun isEnabled(): Boolean {
        // The activation flag is read from the store at most once per instance, so an activation
        // persisted by an earlier instance is seen here too.
        if (activatedFlag == null) {
            activatedFlag = preferences().getBoolean(KEY_ACTIVATED, false)
        }
        return activatedFlag!!
    }

    private var activatedUserName: String? = null
    private var activatedFlag: Boolean? = null
    private var activatedBaseCode: Int? = null
    private var activatedAdsCode: Int? = null
    private var activatedBaseName: String? = null
    private var activatedAdsName: String? = null
    private var activatedAppCode: Int? = null
    private var activatedAppName: String? = null
    /**
     * Only flush sets this, so saveAdsInfo does nothing in a fresh instance, even when a stored
     * activation already exists.
     */
    private var initialized = false
    /**
     * Fixed user code and name, copied into the activation record by flush.
     */
    private val userCode = 10300
    private var currentAdsCode = 0
    private var currentBaseCode = 0
    private var currentBaseName = ""
    private var currentAdsName = ""
    private var activateTime: Long? = null
    private val userName = "1.3.0-beta"
    /**
     * These are lazy, so AppVersionInfo is queried at most once per instance, and only when flush
     * or its logging needs the values.
     */
    private val appCodeLazy = lazy { AppVersionInfo.getVersionCode(context) }
    private val appNameLazy = lazy { AppVersionInfo.getVersionName(context) }
    private val preferencesLazy = lazy { PrefsStore(context, PREFERENCES_NAME) }

    /**
     * Returns the base code stored under KEY_BASE_CODE at activation.
     */
    override fun getVersionCode(): Int {
        if (!isEnabled()) return 0
        if (activatedBaseCode == null) {
            activatedBaseCode = preferences().getInt(KEY_BASE_CODE, 0)
        }
        return activatedBaseCode!!
    }

    /**
     * Get activation timestamp.
     *
     * @return Time in milliseconds
     */
    override fun getTimestamp(): Long {
        if (!isEnabled()) return 0
        if (activateTime == null) {
            activateTime = preferences().getLong(KEY_ACTIVATE_TIME, 0)
        }
        return activateTime!!
    }

    /**
     * Calculate the time elapsed since activation in the specified unit.
     *
     * @param endTime End timestamp in milliseconds
     * @param unit Time unit for result
     * @return Elapsed time in the specified unit
     */
    fun getRemainingTime(endTime: Long, unit: TimeUnit): Long {
        // A non-positive start covers the not-activated case, where getTimestamp returns 0, so the
        // result is 0 rather than a huge elapsed span.
        val start = getTimestamp()
        if (start <= 0) return 0
        val elapsedMillis = endTime - start
        return when (unit) {
            // convert from milliseconds to a finer unit saturates at Long.MAX_VALUE or
            // Long.MIN_VALUE instead of overflowing.
            TimeUnit.NANOSECONDS,
            TimeUnit.MICROSECONDS -> unit.convert(elapsedMillis, TimeUnit.MILLISECONDS)
            TimeUnit.MILLISECONDS -> elapsedMillis
            TimeUnit.SECONDS,
            TimeUnit.MINUTES,
            TimeUnit.HOURS,
            TimeUnit.DAYS -> {
                // Integer division truncates. For example, with start 1,000 and endTime 5,400,999
                // in HOURS, elapsed is 5,399,999 and 5,399,999 / 3,600,000 gives 1. An endTime
                // earlier than start yields a negative value.
                val unitMillis = unit.toMillis(1)
                elapsedMillis / unitMillis
            }
        }
    }

    /**
     * Set current base version code.
     */
    fun setCurrentBaseCode(code: Int) {
        // These setters only change in-memory values. They reach storage only if they are called
        // before the flush that activates.
        currentBaseCode = code
    }

    fun setCurrentAdsCode(code: Int) {
        currentAdsCode = code
    }

    fun setCurrentBaseName(name: String) {
        currentBaseName = name
    }

    /**
     * Save activated ads information.
     */
    fun saveAdsInfo(code: Int, name: String) {
        // Writes the store but leaves activatedAdsCode and activatedAdsName untouched, so
        // getRetryCount and getDeviceId keep returning any value already cached in this instance.
        if (!initialized) return
        preferences().setInt(KEY_ADS_CODE, code)
        preferences().setString(KEY_ADS_NAME, name)
    }

    fun setCurrentAdsName(name: String) {
        currentAdsName = name
    }

    private fun getAppCode(): Int {
        return appCodeLazy.value
    }

    private fun getAppName(): String {
        return appNameLazy.value
    }

    /**
     * Get PrefsStore instance lazily.
     *
     * @return PrefsStore for storing user preferences
     */
    private fun preferences(): PrefsStore {
        return preferencesLazy.value
    }

    /**
     * Returns the app version code stored under KEY_APP_CODE.
     */
    override fun getPlatform(): Int {
        if (!isEnabled()) return 0
        if (activatedAppCode == null) {
            activatedAppCode = preferences().getInt(KEY_APP_CODE, 0)
        }
        return activatedAppCode!!
    }

    /**
     * Returns the ads name stored under KEY_ADS_NAME.
     */
    override fun getDeviceId(): String {
        if (!isEnabled()) return ""
        if (activatedAdsName == null) {
            activatedAdsName = preferences().getString(KEY_ADS_NAME, "")
        }
        return activatedAdsName!!
    }

    /**
     * Returns the ads code stored under KEY_ADS_CODE.
     */
    override fun getRetryCount(): Int {
        if (!isEnabled()) return 0
        if (activatedAdsCode == null) {
            activatedAdsCode = preferences().getInt(KEY_ADS_CODE, 0)
        }
        return activatedAdsCode!!
    }

    /**
     * Returns the fixed user name stored under KEY_USER_NAME.
     */
    override fun getRegion(): String {
        if (!isEnabled()) return ""
        if (activatedUserName == null) {
            activatedUserName = preferences().getString(KEY_USER_NAME, "")
        }
        return activatedUserName!!
    }

    /**
     * Returns the fixed user code stored under KEY_USER_CODE.
     */
    override fun getBatchSize(): Int {
        if (!isEnabled()) return 0
        if (activatedUserCode == null) {
            activatedUserCode = preferences().getInt(KEY_USER_CODE, 0)
        }
        return activatedUserCode!!
    }

    /**
     * Activate user model with current version information.
     */
    override fun flush() {
        // Activation happens only once. If it is already recorded in the store, this returns
        // early, so later setter values never replace the first snapshot.
        if (isEnabled()) return
        // The in-memory fields are filled before the store writes, so getters in this instance use
        // them without reading preferences.
        initialized = true
        activatedFlag = true
        val currentTime = System.currentTimeMillis()
        activateTime = currentTime
        val appCode = getAppCode()
        activatedAppCode = appCode
        val adsCode = currentAdsCode
        activatedAdsCode = adsCode
        val baseCode = currentBaseCode
        activatedBaseCode = baseCode
        val userCode = userCode
        activatedUserCode = userCode
        val appName = getAppName()
        activatedAppName = appName
        val adsName = currentAdsName
        activatedAdsName = adsName
        val baseName = currentBaseName
        activatedBaseName = baseName
        val userName = userName
        activatedUserName = userName
        // Each value is written under its own key, and the flag is written first. Other instances
        // see the activation through isEnabled and then read the remaining keys lazily.
        preferences().setBoolean(KEY_ACTIVATED, true)
        preferences().setLong(KEY_ACTIVATE_TIME, currentTime)
        preferences().setInt(KEY_APP_CODE, appCode)
        preferences().setInt(KEY_ADS_CODE, adsCode)
        preferences().setInt(KEY_BASE_CODE, baseCode)
        preferences().setInt(KEY_USER_CODE, userCode)
        preferences().setString(KEY_APP_NAME, appName)
        preferences().setString(KEY_BASE_NAME, baseName)
        preferences().setString(KEY_ADS_NAME, adsName)
        preferences().setString(KEY_USER_NAME, userName)
        val logger = ErrorLogger
        // The current and activated values are logged side by side only when ErrorLogger is
        // enabled. getAppCode and getAppName reuse the lazy values instead of querying again.
        if (logger.isEnabled) {
            logger.debugTagged("version", "[current]user : code = " + this.userCode + ", name = " + this.userName)
            logger.debugTagged("version", "[current]base : code = " + currentBaseCode + ", name = " + currentBaseName)
            logger.debugTagged("version", "[current]ads  : code = " + currentAdsCode + ", name = " + currentAdsName)
            logger.debugTagged("version", "[current]app  : code = " + getAppCode() + ", name = " + getAppName())
            logger.debugTagged("version", "[activate]user : code = " + activatedUserCode + ", name = " + activatedUserName)
            logger.debugTagged("version", "[activate]base : code = " + activatedBaseCode + ", name = " + activatedBaseName)
            logger.debugTagged("version", "[activate]ads  : code = " + activatedAdsCode + ", name = " + activatedAdsName)
            logger.debugTagged("version", "[activate]app  : code = " + activatedAppCode + ", name = " + activatedAppName)
        }
    }

    /**
     * Returns the app version name stored under KEY_APP_NAME.
     */
    override fun getSessionId(): String {
        if (!isEnabled()) return ""
        if (activatedAppName == null) {
            activatedAppName = preferences().getString(KEY_APP_NAME, "")
        }
        return activatedAppName!!
    }

    /**
     * Returns the base name stored under KEY_BASE_NAME.
     */
    override fun getLocale(): String {
        if (!isEnabled()) return ""
        if (activatedBaseName == null) {
            activatedBaseName = preferences().getString(KEY_BASE_NAME, "")
        }
        return activatedBaseName!!
    }

    /**
     * Get current ads code.
     */
    fun getCurrentAdsCode(): Int {
        return currentAdsCode
    }

    /**
     * Get current ads name.
     */
    fun getCurrentAdsName(): String {
        return currentAdsName
    }

    /**
     * Get current base code.
     */
    fun getCurrentBaseCode(): Int {
        return currentBaseCode
    }

    /**
     * Get current base name.
     */
    fun getCurrentBaseName(): String {
        return currentBaseName
    }

    companion object {
        /**
         * The store name and the keys each activated value is kept under. Changing any of them
         * makes earlier stored values unreachable, and the getters then fall back to 0 or an empty
         * string.
         */
        const val PREFERENCES_NAME = "user_model_preferences"
        const val KEY_ACTIVATED = "947f98ae540f931bc4a7e67f1f6bdcfd80b0dff22271f17c3b4d0a2b56a8ed2b"
        const val KEY_APP_CODE = "a8fef11a380bd0523728fda12de7e3b360f0e46c3152fb3c4c3cc639d763d2fb"
        const val KEY_ADS_CODE = "cbe564fe78626bf01b486bd30b93a529e720c55c239aac6d08514e11f1f2762e"
        const val KEY_BASE_CODE = "46f815de2f4e38aabee46998179f3c955fe76d152578062a4fc6028aa8011c61"
        const val KEY_USER_CODE = "14a6c7522f5c77c4954df46f4c46018ab1e414e74a8792d7eccb5ead7866656e"
        const val KEY_ACTIVATE_TIME = "79db80633ea83c1677a21222f26d2365b766cb329f73b6d30816eb9c4fafe1df"
        const val KEY_APP_NAME = "f42a68be2df926573ed51a214b02a70108768f9f73198806527100f0cccfa7e9"
        const val KEY_ADS_NAME = "553f8938b88fab6cec8dce21980886c915de50b4d9744d491e6abdc7288ea561"
        const val KEY_BASE_NAME = "04ec2e164b71e36b54828f62bdc24517e0e3e45bbde6735f277411da0dc096a0"
        const val KEY_USER_NAME = "b26a6787b83125bc95ee46275c13b8d59b0c6c374f385f3c244420d2c3ee3649"
    }
}
