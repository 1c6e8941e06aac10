/*
 * Defines reusable composable lambdas: a row with an eye icon and a logs label, and restart, run
 * and stop icons, each taking its image and text from shared resources.
 */
package com.rk.settings.lsp

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.rk.resources.R

/**
 * The RowScope receiver lets this fill a button's content slot, and the inner Row spaces icon and
 * text 8 dp apart, centered vertically.
 */
val viewLogsButtonContent: @Composable (RowScope.() -> Unit) = @Composable {
    Row(
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // No description is needed because the text beside it names the action; the standalone
        // icons below carry their own.
        Icon(painterResource(R.drawable.eye), contentDescription = null)
        Text(stringResource(R.string.view_logs))
    }
}

val restartIcon: @Composable (() -> Unit) = @Composable {
    Icon(painterResource(R.drawable.restart), contentDescription = stringResource(R.string.restart))
}

val runIcon: @Composable (() -> Unit) = @Composable {
    Icon(painterResource(R.drawable.run), contentDescription = stringResource(R.string.run))
}

val stopIcon: @Composable (() -> Unit) = @Composable {
    Icon(painterResource(R.drawable.stop), contentDescription = stringResource(R.string.stop))
}
