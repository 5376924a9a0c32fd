/*
 * Shows one bit of an integer flag set as a switch. The checked state is read from flagsKey on
 * each composition, and a toggle passes a rebuilt flag value to setFlags. The caller must pass the
 * updated flagsKey back for the switch to move.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

@Composable
fun FlagSwitchPreference(
    flagsKey: Int,
    setFlags: (Int) -> Unit,
    flagBit: Int,
    label: String,
    description: String? = null,
    enabled: Boolean = true,
    onClick: (() -> Unit)? = null
) {
    val currentFlag = FlagHelper.isFlagSet(flagsKey, flagBit)
    // The handler is keyed on all three inputs, so it never builds from a stale flagsKey and
    // overwrites bits changed since.
    val onValueChangeHandler: (Boolean) -> Unit = remember(setFlags, flagsKey, flagBit) {
        { newValue: Boolean ->
            onFlagChanged(setFlags, flagsKey, flagBit, newValue)
        }
    }
    SwitchPreference(
        label = label,
        description = description,
        enabled = enabled,
        checked = currentFlag,
        onCheckedChange = onValueChangeHandler,
        onClick = onClick
    )
}

private fun onFlagChanged(setFlags: (Int) -> Unit, flagsKey: Int, flagBit: Int, newValue: Boolean) {
    val newFlags = FlagHelper.buildFlag(flagsKey, flagBit, newValue)
    setFlags(newFlags)
}
