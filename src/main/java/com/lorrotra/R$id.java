/*
 * Holds public static int view identifiers, one per field, each with a distinct value. The fields
 * are not final, so a reassignment would change every later read. Names such as flContainer,
 * lavAnim and tvMsg match the R.id names that the binding classes pass to
 * ViewBindings.findChildViewById when they check a layout for its required children.
 */
package com.lorrotra;

public final class R$id {
    public static int acceptFtv = 2131361815;

    public static int bgRetention = 2131362018;

    public static int btnContinue = 2131362126;

    public static int btnNegative = 2131362129;

    public static int btnPositive = 2131362132;

    public static int clParentRoot = 2131362188;

    public static int contentLy = 2131362242;

    public static int flContainer = 2131362445;

    public static int flContainer1 = 2131362446;

    public static int guideClick = 2131362517;

    public static int ivArrow = 2131362864;

    public static int ivBg = 2131362867;

    public static int ivLine = 2131362881;

    public static int ivMood = 2131362884;

    public static int ivRetention1 = 2131362894;

    public static int ivRetention2 = 2131362895;

    public static int ivRetention3 = 2131362896;

    /**
     * lavAnim is required by two bindings, ActivityDefaultHomeSettingsGuideBinding and
     * FragmentAuthWelcomeBinding, so both of their layouts look up a view under this name.
     */
    public static int lavAnim = 2131362937;

    public static int lottieStep = 2131362990;

    public static int privacyPolicyTv = 2131363447;

    public static int progressBar = 2131363449;

    public static int extraViewId1 = 2131361961;

    public static int extraViewId2 = 2131361963;

    public static int extraViewId3 = 2131361964;

    public static int extraViewId4 = 2131361966;

    public static int extraViewId5 = 2131361971;

    public static int extraViewId6 = 2131361972;

    public static int extraViewId7 = 2131361974;

    public static int tvMissFeatures = 2131363903;

    public static int tvMsg = 2131363904;

    public static int tvProgress = 2131363917;

    public static int tvRetention1 = 2131363920;

    public static int tvRetention2 = 2131363921;

    public static int tvRetention3 = 2131363922;

    public static int tvTitle = 2131363933;
}
