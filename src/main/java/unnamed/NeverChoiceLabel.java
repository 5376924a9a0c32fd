/*
 * Gives the list preference in HiddenAppsInSearchPreferenceKt the localized "never" label as a
 * function callable during composition. Each call reads the string resource within its own replace
 * group, with optional trace events around it.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.res.StringResources_androidKt;

import com.android.launcher3.R;

import kotlin.jvm.functions.Function2;

/* compiled from: HiddenAppsInSearchPreference.kt */
public final class NeverChoiceLabel implements Function2<Composer, Integer, String> {
    /**
     * This is a stateless shared instance, and the "off" entry of searchOptions uses it.
     */
    public static final NeverChoiceLabel INSTANCE = new NeverChoiceLabel();

    public NeverChoiceLabel() {
    }

    public final String label(Composer $composer, int $changed) {
        // This group must be closed by endReplaceGroup before returning to keep the composer's
        // groups balanced.
        $composer.startReplaceGroup(-121164882);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-121164882, $changed, -1, "app.torritor.ui.preferences.components.hiddenAppsInSearchEntries.<anonymous> (HiddenAppsInSearchPreference.kt:17)");
        }
        String stringResource = StringResources_androidKt.stringResource(R.string.never_choice, $composer, 0);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        $composer.endReplaceGroup();
        return stringResource;
    }

    @Override // kotlin.jvm.functions.Function2
    public String invoke(Composer p1, Integer p2) {
        // The changed flags are unboxed here, so a null Integer throws NullPointerException.
        return label(p1, p2.intValue());
    }
}
