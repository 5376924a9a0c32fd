/*
 * Exposes three color resource IDs as static, non-final int fields.
 */
package com.wn.module_res;

public final class R$color {
    public static int colorPrimary = 2131100114;
    public static int colorSecondary = 2131100117;
    public static int colorTertiary = 2131100119;
}
