@file:JvmName("ListPreference")

package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** A preference with one of several values: its label, then a radio row for each choice. */
@Composable
fun show(
    adapter: PreferenceAdapter<String>,
    entries: List<SearchOption>,
    label: String,
    description: String? = null,
    enabled: Boolean = true,
    summary: String? = null,
    endWidget: (@Composable () -> Unit)? = null,
) {
    Column(Modifier.padding(vertical = 8.dp)) {
        Row(Modifier.padding(horizontal = 16.dp), verticalAlignment = Alignment.CenterVertically) {
            Text(label, Modifier.weight(1f), style = MaterialTheme.typography.titleMedium)
            endWidget?.invoke()
        }
        for (text in listOfNotNull(summary, description)) {
            Text(text, Modifier.padding(horizontal = 16.dp), style = MaterialTheme.typography.bodyMedium)
        }
        entries.forEach { entry ->
            val selectable = enabled && entry.enabled
            Row(
                Modifier
                    .fillMaxWidth()
                    .clickable(enabled = selectable) { adapter.onChange(entry.value) }
                    .padding(horizontal = 16.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                RadioButton(
                    selected = adapter.state.value == entry.value,
                    onClick = { adapter.onChange(entry.value) },
                    enabled = selectable,
                )
                Text(entry.label())
            }
        }
    }
}
