/*
 * Sets up the toolbar-actions page on CommandListPage, bound to Settings.toolbar_actions. It uses
 * the same add button content as the extra-keys page and a single info block as its header.
 */
package com.rk.settings.editor

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Add
import androidx.compose.material.icons.outlined.Info
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.rk.components.InfoBlock
import com.rk.resources.R
import com.rk.settings.Settings

@Composable
fun RowScope.ToolbarActionsAddButtonContent() {
    Icon(Icons.Outlined.Add, contentDescription = null)
    Text(stringResource(R.string.add_command))
}

@Composable
fun ToolbarActionsInfoIcon() {
    Icon(Icons.Outlined.Info, contentDescription = null)
}

@Composable
fun LazyItemScope.ToolbarActionsInfoItem() {
    // Only one header item comes before the command rows here, with 8 dp of space below it.
    InfoBlock(
        modifier = Modifier.padding(bottom = 8.dp),
        text = stringResource(R.string.info_toolbar_actions),
        icon = { ToolbarActionsInfoIcon() },
    )
}

@Composable
fun EditToolbarActions() {
    CommandListPage(
        label = stringResource(R.string.toolbar_actions),
        initial = Settings.toolbar_actions,
        save = { Settings.toolbar_actions = it },
        addButton = { ToolbarActionsAddButtonContent() },
    ) {
        // The info item is the only header, and the command rows follow it directly in the same
        // scrolling list.
        item { ToolbarActionsInfoItem() }
    }
}
