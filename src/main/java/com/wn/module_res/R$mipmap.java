/*
 * Exposes one mipmap resource ID as a static, non-final int field.
 */
package com.wn.module_res;

public final class R$mipmap {
    public static int hodTopEmpty = 2131755061;
}
