package com.android.launcher3;

import android.os.Build;

/** Stand-in for the launcher's Utilities (the launcher host is not part of this app): the SDK level checks. */
public final class Utilities {
    public static final boolean ATLEAST_P = Build.VERSION.SDK_INT >= Build.VERSION_CODES.P;

    private Utilities() {
    }
}
