/*
 * Looks up the instance by id on each composition and shows its status heading followed by its log
 * lines from logLines. When no instance has that id, only a not-found notice is shown.
 */
package com.rk.settings.lsp

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.rk.components.InfoBlock
import com.rk.components.compose.preferences.base.PreferenceGroupHeading
import com.rk.components.compose.preferences.base.PreferenceLayoutLazyColumn
import com.rk.lsp.LspServerDefinition
import com.rk.resources.R
import com.rk.settings.debugOptions.logLines

/** The log of one instance of a language server, growing as the server writes it. */
@Composable
fun LspServerLogs(serverDef: LspServerDefinition, instanceId: String) {
    val instance = serverDef.instances.find { it.id == instanceId }
    PreferenceLayoutLazyColumn(label = "${serverDef.name} ${stringResource(R.string.logs)}") {
        if (instance == null) {
            item { InfoBlock(stringResource(R.string.instance_not_found)) }
        } else {
            // status holds a string resource id.
            item { PreferenceGroupHeading(stringResource(instance.status)) }
            logLines(instance.logs)
        }
    }
}
