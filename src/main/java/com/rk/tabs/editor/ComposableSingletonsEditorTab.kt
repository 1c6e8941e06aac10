package com.rk.tabs.editor

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Icon
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource

import com.rk.resources.R

/**
 * Shared composable lambdas used by the editor tab.
 */
internal object `ComposableSingletons$EditorTabKt` {

    // Close icon tinted with the surface content color
    val closeIcon: @Composable () -> Unit = {
        Icon(
            painter = painterResource(R.drawable.close),
            contentDescription = stringResource(R.string.close),
            tint = MaterialTheme.colorScheme.onSurface
        )
    }

    // Label of the apply button
    val applyText: @Composable RowScope.() -> Unit = {
        Text(text = stringResource(R.string.apply))
    }

    // Full-width progress bar shown while loading
    val loadingIndicator: @Composable AnimatedVisibilityScope.() -> Unit = {
        LinearProgressIndicator(modifier = Modifier.fillMaxWidth())
    }
}
