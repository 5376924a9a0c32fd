/*
 * Holds two public static ints, styleValue and styleSecondaryValue, and neither is final.
 */
package com.lorrotra;

public final class R$style {
    public static int styleSecondaryValue = 2132018554;

    public static int styleValue = 2132018518;
}
