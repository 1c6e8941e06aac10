package com.rk.settings.terminal

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.rk.components.compose.preferences.base.PreferenceLayout
import com.rk.resources.R

// PLACEHOLDER: the page is written by its issue.
@Composable
fun SettingsTerminalScreen() {
    PreferenceLayout(label = stringResource(R.string.terminal)) {}
}
