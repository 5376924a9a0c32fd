package com.sdk.user.model;

import org.jetbrains.annotations.NotNull;

/** A display about to be stored, with the hour and the day since activation it falls in. */
public final class AdDisplayState {
    @NotNull
    private final AdDisplay adDisplay;
    private final long hour;
    private final long day;

    public AdDisplayState(@NotNull AdDisplay adDisplay, long hour, long day) {
        this.adDisplay = adDisplay;
        this.hour = hour;
        this.day = day;
    }

    @NotNull
    public AdDisplay getAdDisplay() {
        return adDisplay;
    }

    /** The hour index since activation. */
    public long getEndTime() {
        return hour;
    }

    /** The day index since activation. */
    public long getStartTime() {
        return day;
    }
}
