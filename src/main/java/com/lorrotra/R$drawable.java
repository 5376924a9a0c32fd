/*
 * Holds one public static int, drawableValue, which is not final.
 */
package com.lorrotra;

public final class R$drawable {
    public static int drawableValue = 2131232390;
}
