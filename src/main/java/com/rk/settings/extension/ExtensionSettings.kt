package com.rk.settings.extension

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.rk.components.compose.preferences.base.PreferenceLayout
import com.rk.extension.Extension
import com.rk.resources.R

// PLACEHOLDER: the page is written by its issue.
@Composable
fun ExtensionSettings(extension: Extension?) {
    PreferenceLayout(label = stringResource(R.string.ext)) {}
}
