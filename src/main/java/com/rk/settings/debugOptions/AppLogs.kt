package com.rk.settings.debugOptions

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp
import com.rk.components.InfoBlock
import com.rk.components.compose.preferences.base.PreferenceLayoutLazyColumn
import com.rk.resources.R
import com.rk.utils.readLogs

/** The errors that the app reported, newest last. */
@Composable
fun AppLogs() {
    val logs = remember { readLogs() }
    PreferenceLayoutLazyColumn(label = stringResource(R.string.view_app_logs)) {
        logLines(logs)
    }
}

/** One monospace line for each log line, or the no_logs block when there are none. */
fun LazyListScope.logLines(lines: List<String>) {
    if (lines.isEmpty()) item { InfoBlock(stringResource(R.string.no_logs)) }
    items(lines) { Text(it, Modifier.padding(horizontal = 16.dp, vertical = 2.dp), fontFamily = FontFamily.Monospace) }
}
