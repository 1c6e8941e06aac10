/*
 * Edits the terminal's scrollback line count and wake-lock switch in Settings, and links to three
 * sub-screens through the settings nav controller. The scrollback field accepts only positive
 * whole numbers; anything else leaves the stored value unchanged and is refused.
 */
package com.rk.settings.terminal

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.res.stringResource
import com.rk.activities.settings.LocalNavController
import com.rk.activities.settings.SettingsRoutes
import com.rk.components.compose.preferences.base.PreferenceGroup
import com.rk.components.compose.preferences.base.PreferenceItem
import com.rk.components.compose.preferences.base.PreferenceLayout
import com.rk.components.compose.preferences.base.PreferenceSwitch
import com.rk.resources.R
import com.rk.settings.SettingTextField
import com.rk.settings.Settings

/** The terminal's scrollback size and wake lock, and the way to its extra keys, font and checks. */
@Composable
fun SettingsTerminalScreen() {
    val navController = LocalNavController.current
    // Local copy so the switch redraws immediately; each toggle writes both it and the setting.
    var wakelock by remember { mutableStateOf(Settings.terminal_wakelock) }
    PreferenceLayout(label = stringResource(R.string.terminal)) {
        PreferenceGroup {
            SettingTextField(stringResource(R.string.scrollback_buffer), Settings.terminal_scrollback.toString(), stringResource(R.string.value_invalid)) {
                // For example, 2000 is stored, while 0, -5 or "abc" give null and are refused.
                val lines = it.toIntOrNull()?.takeIf { lines -> lines > 0 }
                lines?.let { Settings.terminal_scrollback = lines }
                lines != null
            }
            PreferenceSwitch(
                label = stringResource(R.string.acquire_wakelock),
                checked = wakelock,
                onCheckedChange = { wakelock = it; Settings.terminal_wakelock = it },
            )
        }
        PreferenceGroup {
            // Each pair of label resource and route becomes one item that navigates to its route
            // when tapped.
            listOf(
                R.string.change_extra_keys to SettingsRoutes.TerminalExtraKeys,
                R.string.manage_terminal_font to SettingsRoutes.TerminalFont,
                R.string.terminal_health to SettingsRoutes.TerminalCheck,
            ).forEach { (label, route) ->
                PreferenceItem(label = stringResource(label), onClick = { navController.navigate(route) })
            }
        }
    }
}
