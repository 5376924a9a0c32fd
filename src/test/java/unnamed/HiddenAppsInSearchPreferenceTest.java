package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.ViewGroup;

import androidx.compose.ui.node.RootForTest;
import androidx.compose.ui.platform.ComposeView;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.compose.ui.text.AnnotatedString;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;

import app.torritor.ui.preferences.PreferenceActivity;

@RunWith(RobolectricTestRunner.class)
public class HiddenAppsInSearchPreferenceTest {

    @Test
    public void showsTheThreeChoicesAndStoresThePickedOne() {
        Application app = RuntimeEnvironment.getApplication();
        PreferenceActivity activity = Robolectric.buildActivity(PreferenceActivity.class,
                PreferenceActivity.Companion.createIntent(app, "hiddenAppsInSearch")).setup().get();
        ShadowLooper.idleMainLooper();
        ViewGroup content = activity.findViewById(android.R.id.content);
        SemanticsNode root = ((RootForTest) ((ComposeView) content.getChildAt(0)).getChildAt(0))
                .getSemanticsOwner().getUnmergedRootSemanticsNode();
        assertEquals("off", LauncherPrefs.Companion.getInstance(app).getHiddenAppsInSearch().get());
        assertTrue(find(root, "Never") != null && find(root, "When the full name is typed") != null);

        find(root, "Always").getConfig().get(SemanticsActions.INSTANCE.getOnClick()).getAction().invoke();
        ShadowLooper.idleMainLooper();
        assertEquals("on", LauncherPrefs.Companion.getInstance(app).getHiddenAppsInSearch().get());
    }

    /** The clickable row whose text is the given one. */
    private static SemanticsNode find(SemanticsNode node, String text) {
        for (SemanticsNode child : node.getChildren()) {
            List<AnnotatedString> texts = child.getConfig().getOrElseNullable(SemanticsProperties.INSTANCE.getText(), () -> null);
            if (texts != null && texts.get(0).getText().equals(text)
                    && node.getConfig().contains(SemanticsActions.INSTANCE.getOnClick())) {
                return node;
            }
            SemanticsNode found = find(child, text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
