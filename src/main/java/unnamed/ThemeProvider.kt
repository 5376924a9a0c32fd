@file:JvmName("ThemeProvider")

package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext

/** The launcher's preferences, for the preference screens. */
@Composable
fun preferences(): LauncherPrefs {
    val context = LocalContext.current
    return remember(context) { LauncherPrefs.getInstance(context) }
}
