/*
 * Holds one public static int, colorValue, which is not final.
 */
package com.lorrotra;

public final class R$color {
    public static int colorValue = 2131100071;
}
