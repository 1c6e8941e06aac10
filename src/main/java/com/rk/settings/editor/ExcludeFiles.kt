package com.rk.settings.editor

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.rk.components.compose.preferences.base.PreferenceLayout
import com.rk.resources.R

// PLACEHOLDER: the page is written by its issue.
@Composable
fun ExcludeFiles(isDrawer: Boolean) {
    PreferenceLayout(label = stringResource(R.string.exclude_files_drawer)) {}
}
