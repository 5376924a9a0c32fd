package app.torritor.ui.preferences

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import com.android.launcher3.R
import unnamed.HiddenAppsInSearchPreferenceKt
import unnamed.PreferenceScaffold
import unnamed.SearchEngine
import unnamed.SwitchPreference

/** Shows the preference screen of the route in its intent. */
class PreferenceActivity : ComponentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val route = intent.getStringExtra(EXTRA_ROUTE).orEmpty()
        setContentView(ComposeView(this).apply { setContent { MaterialTheme { PreferenceScreen(route) } } })
    }

    companion object {
        const val EXTRA_ROUTE = "route"
        const val SMARTSPACE_ROUTE = "smartspaceWidget"
        const val SMARTSPACE_MODE_KEY = "smartspace_mode"
        const val HIDDEN_APPS_IN_SEARCH_ROUTE = "hiddenAppsInSearch"

        fun createIntent(context: Context, route: String): Intent =
            Intent(context, PreferenceActivity::class.java).putExtra(EXTRA_ROUTE, route)
    }
}

@Composable
private fun PreferenceScreen(route: String) {
    when (route) {
        PreferenceActivity.SMARTSPACE_ROUTE -> SmartspacePreferences()
        PreferenceActivity.HIDDEN_APPS_IN_SEARCH_ROUTE ->
            PreferenceScaffold(label = stringResource(R.string.show_hidden_apps_in_search_results), pinned = true) {
                Column(Modifier.padding(it)) { HiddenAppsInSearchPreferenceKt.showHiddenAppsInSearchPreference(currentComposer, 0) }
            }
        else -> PreferenceScaffold(label = route, pinned = true) {}
    }
}

/** The smartspace modes there are on this device, one chosen; the choice is kept in the app's preferences. */
@Composable
private fun SmartspacePreferences() {
    val context = LocalContext.current
    val prefs = remember { context.getSharedPreferences("preferences", Context.MODE_PRIVATE) }
    var mode by remember {
        mutableStateOf(SearchEngine.fromKey(prefs.getString(PreferenceActivity.SMARTSPACE_MODE_KEY, "").orEmpty()))
    }
    PreferenceScaffold(label = stringResource(R.string.smartspace_widget), pinned = true) { padding ->
        Column(Modifier.padding(padding)) {
            SearchEngine.getAll().forEach { engine ->
                SwitchPreference(
                    label = engine.toString(),
                    enabled = engine.isInstalled(context),
                    checked = engine == mode,
                    onCheckedChange = {
                        mode = engine
                        prefs.edit().putString(PreferenceActivity.SMARTSPACE_MODE_KEY, engine.toString()).apply()
                    },
                )
            }
        }
    }
}
