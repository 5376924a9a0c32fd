/*
 * Getters for client identifiers, locale, region, batching and retry settings, plus a single flush
 * action; implementations supply every value.
 */
package com.sdk.user.model;

import org.jetbrains.annotations.NotNull;

public interface ClientInfo {
    int getBatchSize();

    @NotNull
    String getDeviceId();

    int getPlatform();

    @NotNull
    String getSessionId();

    void flush();

    int getRetryCount();

    long getTimestamp();

    @NotNull
    String getLocale();

    @NotNull
    String getRegion();

    boolean isEnabled();


    int getVersionCode();
}
