package com.rk.icons

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Download
import androidx.compose.ui.graphics.vector.ImageVector

object XedIcons

val XedIcons.download: ImageVector
    get() = Icons.Outlined.Download
