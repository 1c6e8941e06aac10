package com.rk.settings.editor

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Delete
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.rk.resources.R

@Composable
fun DraggableCommandDeleteIcon() {
    // Unlike the neighbouring icons, this one carries a spoken label for screen readers.
    Icon(Icons.Outlined.Delete, contentDescription = stringResource(R.string.delete))
}
