package com.rk.settings.lsp

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.rk.components.compose.preferences.base.PreferenceLayout
import com.rk.lsp.LspServerDefinition
import com.rk.resources.R

// PLACEHOLDER: the page is written by its issue.
@Composable
fun LspServerLogs(serverDef: LspServerDefinition, instanceId: String) {
    PreferenceLayout(label = stringResource(R.string.logs)) {}
}
