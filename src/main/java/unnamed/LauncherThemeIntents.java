/*
 * Holds one shared list of four intents for launcher theme and icon-pack actions; the last one is
 * a MAIN action that carries a theme category.
 */
package unnamed;

import android.content.Intent;

import java.util.List;

import kotlin.collections.CollectionsKt;

public abstract class LauncherThemeIntents {
    public static final List getThemeIntents() {
        return themeIntents;
    }

    /**
     * Built once when the class loads; the Intent objects themselves are shared, so changing one
     * changes it for every other user of the list.
     */
    public static final java.util.List themeIntents = CollectionsKt.listOf(
            (new Intent("com.novalauncher.THEME")), (new Intent("org.adw.launcher.icons.ACTION_PICK_ICON")), (new Intent("com.dlto.atom.launcher.THEME")),
            (new Intent("android.intent.action.MAIN")).addCategory("com.anddoes.launcher.THEME"));
}
