/*
 * Process-wide store for the user, device, app credential, channel, package and activation-time
 * values, set and read through the singleton. Activation time drives day counting: getActivateDay
 * turns elapsed time into a day number starting at 1, and getActivateDayMillis gives the end of
 * that day. track fills a JSON object through the caller's block and forwards it to the registered
 * TrackProvider, dropping the event if no provider is set. The fields are plain statics with no
 * synchronization.
 */
package com.sdk.user.model.internal.label.data;

import com.sdk.user.model.TrackProvider;
import com.sdk.user.model.StringDecoder;

import java.util.concurrent.TimeUnit;

import kotlin.Unit;
import kotlin.jvm.JvmStatic;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.json.JSONObject;

public final class UserDataCenter {
    private static final long DAY_MILLIS = TimeUnit.DAYS.toMillis(1);
    @NotNull
    public static final UserDataCenter INSTANCE = new UserDataCenter();
    @Nullable
    private static TrackProvider trackProvider;
    @NotNull
    private static String userId = "";
    @NotNull
    private static String deviceId = "";
    @NotNull
    private static String appKey = "";
    @NotNull
    private static String appSecret = "";
    @NotNull
    private static String channel = "";
    private static long activateTime;
    @NotNull
    private static String packageName = "";

    private UserDataCenter() {
    }

    @JvmStatic
    public static final int getActivateDay() {
        // Elapsed milliseconds are clamped to at least 1 and then rounded up to whole days, so the
        // result is never below 1. For example, 1.5 days gives 2, and an activation time just now
        // or in the future gives 1.
        return (int) Math.ceil((Math.max(1L, System.currentTimeMillis() - activateTime) * 1.0) / DAY_MILLIS);
    }

    @JvmStatic
    public static final void setPackageName(@NotNull String pkg) {
        packageName = pkg;
    }

    @JvmStatic
    public static final void track(@NotNull String eventName, @NotNull Function1<? super JSONObject, Unit> block) {
        JSONObject params = new JSONObject();
        // The block runs before the provider check, so its side effects happen even when the event
        // is then dropped.
        block.invoke(params);
        // Reads the static into a local once, so the null check and the call see the same provider
        // even if setTrackProvider runs in between.
        TrackProvider trackerObj = trackProvider;
        if (trackerObj != null) {
            trackerObj.track(StringDecoder.decode(new byte[]{}, new byte[]{}), eventName, params);
        }
    }

    public final long getActivateDayMillis() {
        // The int day count is widened to long before multiplying, so the product cannot overflow
        // int. For example, day 2 gives activateTime plus 48 hours.
        return activateTime + getActivateDay() * DAY_MILLIS;
    }

    public final long getActivateTime() {
        return activateTime;
    }

    @NotNull
    public final String getAppKey() {
        return appKey;
    }

    @NotNull
    public final String getAppSecret() {
        return appSecret;
    }

    @NotNull
    public final String getChannel() {
        return channel;
    }

    @NotNull
    public final String getDeviceId() {
        return deviceId;
    }

    @NotNull
    public final String getPackageName() {
        return packageName;
    }

    @NotNull
    public final String getUserId() {
        return userId;
    }

    public final void setActivateTime(long time) {
        activateTime = time;
    }

    /**
     * Key and secret are always replaced together; no method sets only one of them.
     */
    public final void setAppCredentials(@NotNull String key, @NotNull String secret) {
        appKey = key;
        appSecret = secret;
    }

    public final void setChannel(@NotNull String value) {
        channel = value;
    }

    public final void setDeviceId(@NotNull String value) {
        deviceId = value;
    }

    public final void setTrackProvider(@NotNull TrackProvider provider) {
        trackProvider = provider;
    }

    public final void setUserId(@NotNull String value) {
        userId = value;
    }
}
