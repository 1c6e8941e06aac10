/*
 * A multi-line field bound to Settings.terminal_extra_keys that stores the text only when it
 * parses as a JSON list of lists of strings.
 */
package com.rk.settings.terminal

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.rk.components.InfoBlock
import com.rk.components.compose.preferences.base.PreferenceLayout
import com.rk.resources.R
import com.rk.settings.SettingTextField
import com.rk.settings.Settings
import kotlinx.serialization.json.Json

/** The terminal's extra-keys rows as JSON, an array of rows of key names; other text is not kept. */
@Composable
fun TerminalExtraKeys() {
    PreferenceLayout(label = stringResource(R.string.change_extra_keys)) {
        InfoBlock(stringResource(R.string.change_extra_keys_desc))
        SettingTextField(stringResource(R.string.extra_keys), Settings.terminal_extra_keys, stringResource(R.string.invalid_terminal_extra_keys), singleLine = false) {
            // For example, [["ESC","TAB"],["CTRL","ALT"]] is kept, while a flat array or malformed
            // JSON fails to parse and is refused.
            val valid = runCatching { Json.decodeFromString<List<List<String>>>(it) }.isSuccess
            if (valid) Settings.terminal_extra_keys = it
            valid
        }
    }
}
