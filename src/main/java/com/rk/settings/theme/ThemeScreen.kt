/*
 * Shows radio options for three AppCompatDelegate night modes and, on each choice, stores the mode
 * in Settings.theme_mode and in currentThemeMode.
 */
package com.rk.settings.theme

import androidx.appcompat.app.AppCompatDelegate
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.res.stringResource
import com.rk.components.compose.preferences.base.PreferenceGroup
import com.rk.components.compose.preferences.base.PreferenceLayout
import com.rk.components.compose.radio.IntRadioController
import com.rk.resources.R
import com.rk.settings.Settings
import com.rk.theme.currentThemeMode

/** Light, dark or the system's mode; the activity's theme follows the choice at once. */
@Composable
fun ThemeScreen() {
    // mapOf keeps insertion order, so the options appear as light, dark and system, and the keys
    // are the values that get stored.
    val labels = mapOf(
        AppCompatDelegate.MODE_NIGHT_NO to stringResource(R.string.light_mode),
        AppCompatDelegate.MODE_NIGHT_YES to stringResource(R.string.dark_mode),
        AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM to stringResource(R.string.auto_mode),
    )
    PreferenceLayout(label = stringResource(R.string.theme_mode)) {
        PreferenceGroup {
            Box(Modifier.padding(16.dp)) {
                // Every option comes from labels.keys, so the lookup always finds a label.
                IntRadioController(default = Settings.theme_mode, options = labels.keys.toList(), labelFactory = { labels[it]!! }) {
                    Settings.theme_mode = it
                    // Both are written, so the saved setting and the live mode stay in step.
                    currentThemeMode.intValue = it
                }
            }
        }
    }
}
