/*
 * Holds public static int layout identifiers. The field names match the R.layout names that each
 * binding's inflate method passes to LayoutInflater.inflate.
 */
package com.lorrotra;

public final class R$layout {
    public static int layoutActivityAuthSplash = 2131558448;

    public static int layoutActivityDefaultHomeSettingsGuide = 2131558452;

    public static int layoutAuthProgressDialogUmp = 2131558492;

    public static int layoutDialogDefaultHomeNotArrow = 2131558714;

    public static int layoutFragmentNorsaVia = 2131558763;

    public static int layoutFragmentAuthWelcome = 2131558764;

    public static int layoutGuideStep1 = 2131558800;

    public static int layoutOther1 = 2131558977;

    public static int layoutOther2 = 2131558978;
}
