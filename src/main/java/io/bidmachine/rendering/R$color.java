/*
 * Two color identifiers held as public static ints and read by name.
 */
package io.bidmachine.rendering;

public final class R$color {

    public static int colorFirst = 2131100076;

    public static int colorSecond = 2131100078;
}
