/*
 * Holds one public static int, stringValue, which is not final.
 */
package com.lorrotra;

public final class R$string {
    public static int stringValue = 2131952689;
}
