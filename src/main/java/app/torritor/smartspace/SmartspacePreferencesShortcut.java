/*
 * Activity that opens the preferences screen through PreferenceActivity's intent with the
 * "smartspaceWidget" argument, then finishes itself at once.
 */
package app.torritor.smartspace;

import android.os.Bundle;

import androidx.activity.ComponentActivity;
import androidx.compose.runtime.internal.StabilityInferred;

import app.torritor.ui.preferences.PreferenceActivity;

@StabilityInferred(parameters = 1)
public final class SmartspacePreferencesShortcut extends ComponentActivity {
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        startActivity(PreferenceActivity.Companion.createIntent(this, "smartspaceWidget"));
        finish();
    }
}
