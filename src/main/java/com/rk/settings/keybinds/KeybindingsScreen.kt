/*
 * Lists every command with its key combination, taken from Settings.keybindings, a JSON object
 * mapping command ids to combination strings, and opens a capture dialog when a command is tapped.
 * The dialog takes focus and turns the next non-modifier key press into a string such as
 * "Ctrl+Shift+S". It saves that string only when no other command already uses it, and otherwise
 * stays open with an error. A save rewrites the whole map both in memory and in the setting.
 */
package com.rk.settings.keybinds

import android.view.KeyEvent
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.isAltPressed
import androidx.compose.ui.input.key.isCtrlPressed
import androidx.compose.ui.input.key.isShiftPressed
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.nativeKeyCode
import androidx.compose.ui.input.key.onKeyEvent
import androidx.compose.ui.input.key.type
import androidx.compose.ui.res.stringResource
import com.rk.commands.Command
import com.rk.components.compose.preferences.base.PreferenceGroup
import com.rk.components.compose.preferences.base.PreferenceItem
import com.rk.components.compose.preferences.base.PreferenceLayout
import com.rk.resources.R
import com.rk.settings.Settings
import kotlinx.serialization.json.Json

/** Each command with its key combination; tapping one records the next key pressed. */
@Composable
fun KeybindingsScreen() {
    // Decoded once per entry into the screen; a setting that is not a JSON object of strings makes
    // decodeFromString throw.
    var bindings by remember { mutableStateOf(Json.decodeFromString<Map<String, String>>(Settings.keybindings)) }
    var editing by remember { mutableStateOf<Command?>(null) }
    PreferenceLayout(label = stringResource(R.string.keybindings)) {
        PreferenceGroup {
            Command.all.forEach { command ->
                PreferenceItem(
                    label = command.label,
                    description = bindings[command.id] ?: stringResource(R.string.none_set),
                    onClick = { editing = command },
                )
            }
        }
    }
    // Returns early, so the dialog is composed only while a command is being edited.
    val command = editing ?: return
    // Keyed on the command, so a conflict flag left by another command does not carry over.
    var conflict by remember(command) { mutableStateOf(false) }
    val focus = remember { FocusRequester() }
    AlertDialog(
        onDismissRequest = { editing = null },
        confirmButton = { TextButton(onClick = { editing = null }) { Text(stringResource(R.string.cancel)) } },
        title = { Text(command.label) },
        text = {
            Column(Modifier.onKeyEvent { event ->
                val code = event.key.nativeKeyCode
                // Back and Escape are left to the dialog, which they close.
                if (event.type != KeyEventType.KeyDown || KeyEvent.isModifierKey(code) || code == KeyEvent.KEYCODE_BACK || code == KeyEvent.KEYCODE_ESCAPE) return@onKeyEvent false
                // Modifiers come first in the fixed order Ctrl, Shift, Alt, joined by "+". For
                // example, Alt and Ctrl held with F5 give "Ctrl+Alt+F5".
                val keys = listOfNotNull(
                    "Ctrl".takeIf { event.isCtrlPressed },
                    "Shift".takeIf { event.isShiftPressed },
                    "Alt".takeIf { event.isAltPressed },
                    // A letter or digit key is named by its label, as on a device; other keys by their key code's name.
                    event.nativeKeyEvent.displayLabel.takeIf { it.isLetterOrDigit() }?.toString()
                        ?: KeyEvent.keyCodeToString(code).removePrefix("KEYCODE_"),
                ).joinToString("+")
                // Only other commands count as a clash, so binding a command to its current
                // combination again is allowed.
                conflict = bindings.any { it.key != command.id && it.value == keys }
                if (!conflict) {
                    bindings = bindings + (command.id to keys)
                    Settings.keybindings = Json.encodeToString(bindings)
                    editing = null
                }
                // The key is consumed even on a conflict, so it reaches no other handler.
                true
            }.focusRequester(focus).focusable()) {
                Text(stringResource(R.string.press_key))
                if (conflict) Text(stringResource(R.string.keybindings_conflict_error), color = MaterialTheme.colorScheme.error)
            }
            LaunchedEffect(Unit) { focus.requestFocus() }
        },
    )
}
