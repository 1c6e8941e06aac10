/*
 * Sets up the extra-keys page on top of CommandListPage, reading and writing Settings.extra_keys
 * as the comma-separated id string. The helpers here supply the add button's icon and text and two
 * header items, an info block and a Commands heading. These appear above the draggable rows in
 * that order.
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
import com.rk.components.compose.preferences.base.PreferenceGroupHeading
import com.rk.resources.R
import com.rk.settings.Settings

@Composable
fun RowScope.ExtraKeysAddButtonContent() {
    Icon(Icons.Outlined.Add, contentDescription = null)
    Text(stringResource(R.string.add_command))
}

@Composable
fun ExtraKeysInfoIcon() {
    Icon(Icons.Outlined.Info, contentDescription = null)
}

@Composable
fun LazyItemScope.ExtraKeysInfoItem() {
    InfoBlock(
        modifier = Modifier.padding(bottom = 16.dp),
        text = stringResource(R.string.info_extra_keys),
        icon = { ExtraKeysInfoIcon() },
    )
}

@Composable
fun LazyItemScope.ExtraKeysCommandsHeading() {
    PreferenceGroupHeading(
        text = stringResource(R.string.commands)
    )
}

@Composable
fun EditExtraKeys() {
    CommandListPage(
        label = stringResource(R.string.extra_keys),
        initial = Settings.extra_keys,
        save = { Settings.extra_keys = it },
        addButton = { ExtraKeysAddButtonContent() },
    ) {
        // The header lambda emits these items before the command rows, so they scroll with the
        // list rather than staying fixed.
        item { ExtraKeysInfoItem() }
        item { ExtraKeysCommandsHeading() }
    }
}
