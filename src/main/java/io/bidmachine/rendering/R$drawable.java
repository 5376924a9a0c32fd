/*
 * Two drawable identifiers held as public static ints and read by name.
 */
package io.bidmachine.rendering;

public final class R$drawable {

    public static int drawableFirst = 2131231523;

    public static int drawableSecond = 2131231526;
}
