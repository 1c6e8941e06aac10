package com.rk.tabs.editor

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.MoreVert
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import com.rk.resources.R

/**
 * Shared composable lambdas used by the editor toolbar actions.
 */
internal object `ComposableSingletons$EditorToolbarActionsKt` {

    // Overflow menu icon
    val moreIcon: @Composable () -> Unit = {
        Icon(Icons.Outlined.MoreVert, stringResource(R.string.more))
    }
}
