/*
 * Stand-in for the Facebook SDK's entry class (obfuscated name; the SDK is not rebuilt here): q() tells whether the
 * SDK may record crash reports, which it never may, as no SDK is set up.
 */
package com.facebook;

public final class w_2 {
    private w_2() {
    }

    public static boolean q() {
        return false;
    }
}
