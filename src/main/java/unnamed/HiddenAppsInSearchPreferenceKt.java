/*
 * Defines the three choices for showing hidden apps in search results and renders them as a list
 * preference bound to the stored hiddenAppsInSearch setting. The composable skips its body when no
 * flag changed and the composer allows skipping. Either way, it registers itself to be re-run on
 * recomposition.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.res.StringResources_androidKt;

import com.android.launcher3.R;

import kotlin.Unit;
import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;

public abstract class HiddenAppsInSearchPreferenceKt {
    /**
     * The order here is the order shown: stored values off, if_name_typed and on. Each is paired
     * with a label function that is called during composition.
     */
    public static final Sequence searchOptions = SequencesKt.sequenceOf(new SearchOption("off", false, null, NeverChoiceLabel.INSTANCE, 6, null), new SearchOption("if_name_typed", false, null, TypedNameChoiceLabel.INSTANCE, 6, null), new SearchOption("on", false, null, AlwaysChoiceLabel.INSTANCE, 6, null));

    public static final void showHiddenAppsInSearchPreference(Composer $composer, int $changed) {
        Composer $composer2;
        Composer $composer3 = $composer.startRestartGroup(113081414);
        // The body runs when any changed flag is set or the composer is not skipping. Otherwise
        // skipToGroupEnd keeps the previous output.
        if ($changed != 0 || !$composer3.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(113081414, $changed, -1, "app.torritor.ui.preferences.components.HiddenAppsInSearchPreference (HiddenAppsInSearchPreference.kt:23)");
            }
            $composer2 = $composer3;
            ListPreference.show(PreferenceAdapters.getAdapter(ThemeProvider.preferences($composer3, 0).getHiddenAppsInSearch(), $composer3, 0), SequencesKt.toList(searchOptions), StringResources_androidKt.stringResource(R.string.show_hidden_apps_in_search_results, $composer3, 0), null, false, null, null, $composer2, 0, 120);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            $composer3.skipToGroupEnd();
            $composer2 = $composer3;
        }
        ScopeUpdateScope endRestartGroup = $composer2.endRestartGroup();
        if (endRestartGroup != null) {
            // The restart lambda keeps the original $changed, and the recompose scope supplies the
            // composer.
            endRestartGroup.updateScope((v1, v2) -> updateHiddenAppsInSearchPreference($changed, v1, (int) v2));
        }
    }

    public static final Unit updateHiddenAppsInSearchPreference(int $changed, Composer composer, int i) {
        // ORs in the lowest bit before updateChangedFlags, so the restarted call sees nonzero
        // flags and runs its body instead of skipping.
        showHiddenAppsInSearchPreference(composer, RecomposeScopeImplKt.updateChangedFlags($changed | 1));
        return Unit.INSTANCE;
    }
}
