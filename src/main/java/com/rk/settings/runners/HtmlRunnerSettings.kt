/*
 * Edits the HTML preview server's port and the eruda injection switch, both stored in Settings.
 * The switch keeps a local copy of Settings.inject_eruda so it redraws at once, and each toggle
 * writes both.
 */
package com.rk.settings.runners

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.res.stringResource
import com.rk.components.compose.preferences.base.PreferenceGroup
import com.rk.components.compose.preferences.base.PreferenceLayout
import com.rk.components.compose.preferences.base.PreferenceSwitch
import com.rk.resources.R
import com.rk.settings.SettingTextField
import com.rk.settings.Settings

/** The HTML preview server's port, kept only from 1024 to 65535, and whether pages get eruda injected. */
@Composable
fun HtmlRunnerSettings() {
    var eruda by remember { mutableStateOf(Settings.inject_eruda) }
    PreferenceLayout(label = stringResource(R.string.html_preview)) {
        PreferenceGroup {
            SettingTextField(stringResource(R.string.server_port), Settings.html_server_port.toString(), stringResource(R.string.invalid_port)) {
                // Text that is not a number, or is outside 1024..65535, gives null. The stored
                // port is then left alone and false is returned; for example, 8080 is saved, but
                // 80 and 70000 are refused.
                val port = it.toIntOrNull()?.takeIf { port -> port in 1024..65535 }
                port?.let { Settings.html_server_port = port }
                port != null
            }
            PreferenceSwitch(
                label = stringResource(R.string.inject_eruda),
                description = stringResource(R.string.inject_eruda_desc),
                checked = eruda,
                onCheckedChange = { eruda = it; Settings.inject_eruda = it },
            )
        }
    }
}
