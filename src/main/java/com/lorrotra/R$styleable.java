/*
 * attrIndex is 0, which is the only valid index into the one-element attrsArray.
 */
package com.lorrotra;

public final class R$styleable {
    public static int attrIndex = 0;

    public static int[] attrsArray = {2130969314};
}
