/*
 * Draws a list row for one contributor, with name, description and a 32 dp circular avatar loaded
 * from a URL, and tapping the row opens the contributor's link in whichever app handles a view
 * intent.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import coil.compose.d_2

@Composable
fun ContributorRow(
    name: String,
    description: String,
    photoUrl: String,
    url: String,
    modifier: Modifier = Modifier
) {
    // Read during composition because the click lambda runs later, outside composition, where
    // LocalContext cannot be read.
    val context = LocalContext.current
    ListItem(
        headlineContent = { Text(name) },
        modifier = modifier.clickable { openUrl(url, context) },
        supportingContent = { Text(description) },
        leadingContent = {
            d_2.a(
                photoUrl,
                null,
                Modifier
                    .clip(CircleShape)
                    .size(32.dp)
                    .background(MaterialTheme.colorScheme.surfaceContainer),
                null,
                AvatarImage.Defaults.create()
            )
        }
    )
}

fun openUrl(url: String, context: Context) {
    // Uri.parse does not validate, so a malformed string still yields a Uri and is left to the
    // resolve check below.
    val uri = Uri.parse(url)
    val intent = Intent(Intent.ACTION_VIEW, uri)
    // resolveActivity returns null when no installed app can handle the URI, and skipping
    // startActivity then avoids ActivityNotFoundException.
    if (intent.resolveActivity(context.packageManager) != null) {
        context.startActivity(intent)
    }
}
