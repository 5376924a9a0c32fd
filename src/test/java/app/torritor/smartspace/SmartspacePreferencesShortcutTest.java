package app.torritor.smartspace;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;

import androidx.compose.ui.platform.ComposeView;
import androidx.compose.ui.node.RootForTest;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.compose.ui.text.AnnotatedString;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

import app.torritor.ui.preferences.PreferenceActivity;

@RunWith(RobolectricTestRunner.class)
public class SmartspacePreferencesShortcutTest {

    @Test
    public void opensTheSmartspacePreferenceScreenAndFinishes() {
        SmartspacePreferencesShortcut shortcut =
                Robolectric.buildActivity(SmartspacePreferencesShortcut.class).setup().get();
        Intent started = shadowOf(shortcut).getNextStartedActivity();
        assertEquals(PreferenceActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("smartspaceWidget", started.getStringExtra(PreferenceActivity.EXTRA_ROUTE));
        assertTrue(shortcut.isFinishing());

        PreferenceActivity preferences = Robolectric.buildActivity(PreferenceActivity.class, started).setup().get();
        ShadowLooper.idleMainLooper();
        ViewGroup content = preferences.findViewById(android.R.id.content);
        ComposeView composeView = (ComposeView) content.getChildAt(0);
        List<String> texts = new ArrayList<>();
        collectTexts(((RootForTest) composeView.getChildAt(0)).getSemanticsOwner().getUnmergedRootSemanticsNode(), texts);
        assertTrue(texts.toString(), texts.contains("Smartspace"));
        assertTrue(texts.toString(), texts.contains("google"));
    }

    private static void collectTexts(SemanticsNode node, List<String> texts) {
        List<AnnotatedString> text = node.getConfig().getOrElseNullable(SemanticsProperties.INSTANCE.getText(), () -> null);
        if (text != null) {
            for (AnnotatedString s : text) {
                texts.add(s.getText());
            }
        }
        for (SemanticsNode child : node.getChildren()) {
            collectTexts(child, texts);
        }
    }
}
