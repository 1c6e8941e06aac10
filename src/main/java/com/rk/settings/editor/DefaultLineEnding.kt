package com.rk.settings.editor

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Warning
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

@Composable
fun DefaultLineEndingWarningIcon() {
    // Null contentDescription marks this warning icon as decorative for accessibility services.
    Icon(imageVector = Icons.Outlined.Warning, contentDescription = null)
}
