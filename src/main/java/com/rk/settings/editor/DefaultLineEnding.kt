package com.rk.settings.editor

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Warning
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import com.rk.resources.R
import com.rk.components.compose.preferences.base.PreferenceLayout
import androidx.compose.ui.res.stringResource

@Composable
fun DefaultLineEndingWarningIcon() {
    // Null contentDescription marks this warning icon as decorative for accessibility services.
    Icon(imageVector = Icons.Outlined.Warning, contentDescription = null)
}

// PLACEHOLDER: the page is written by its issue.
@Composable
fun DefaultLineEnding() {
    PreferenceLayout(label = stringResource(R.string.line_ending)) {}
}
