/*
 * Shows the line-ending setting for new files as an info block and a radio group of LF, CRLF and
 * CR. The setting stores an index rather than a name, and each choice is written straight to
 * Settings.line_ending.
 */
package com.rk.settings.editor

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Warning
import androidx.compose.material3.Icon
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.rk.resources.R
import com.rk.components.compose.preferences.base.PreferenceLayout
import androidx.compose.ui.res.stringResource
import com.rk.components.InfoBlock
import com.rk.components.compose.preferences.base.PreferenceGroup
import com.rk.components.compose.radio.IntRadioController
import com.rk.settings.Settings

@Composable
fun DefaultLineEndingWarningIcon() {
    Icon(imageVector = Icons.Outlined.Warning, contentDescription = null)
}

/** The line ending of new files; the setting keeps the index in this list. */
private val lineEndings = listOf("LF", "CRLF", "CR")

@Composable
fun DefaultLineEnding() {
    PreferenceLayout(label = stringResource(R.string.line_ending)) {
        InfoBlock(text = stringResource(R.string.line_ending_info), icon = { DefaultLineEndingWarningIcon() })
        PreferenceGroup {
            Box(Modifier.padding(16.dp)) {
                // The options are the indices 0 to 2, and the labels map back into lineEndings.
                // Reordering that list would therefore change the meaning of indices already
                // stored.
                IntRadioController(default = Settings.line_ending, options = lineEndings.indices.toList(), labelFactory = { lineEndings[it] }) {
                    Settings.line_ending = it
                }
            }
        }
    }
}
