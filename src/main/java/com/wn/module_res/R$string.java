/*
 * Exposes twelve string resource IDs as static int fields, readable without an instance.
 */
package com.wn.module_res;

public final class R$string {
    public static int stringId1 = 2131951808;
    /**
     * Fields are sorted by name as text, so stringId10 to stringId12 come before stringId2; by
     * value they follow stringId9.
     */
    public static int stringId10 = 2131952087;
    public static int stringId11 = 2131952260;
    public static int stringId12 = 2131953165;
    public static int stringId2 = 2131951809;
    public static int stringId3 = 2131951810;
    public static int stringId4 = 2131952064;
    public static int stringId5 = 2131952065;
    public static int stringId6 = 2131952066;
    public static int stringId7 = 2131952067;
    public static int stringId8 = 2131952068;
    public static int stringId9 = 2131952069;
}
