package com.android.mcore;

import android.content.Context;

/** The cleaning core's view of the app: its context (set by the application) and whether it logs. */
public final class MCore {
    public static Context mApplicationContext;
    public static boolean isLog = false;

    private MCore() {
    }

    public static Context mApplicationContext() {
        return mApplicationContext;
    }

    public static boolean isLog() {
        return isLog;
    }
}
