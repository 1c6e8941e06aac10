/*
 * Builds the settings page for the default text encoding. It shows a warning block, then one radio
 * row for each charset in the charsets list, with the platform default first and marked as the
 * default. Choosing a row stores that charset's name in Settings.default_encoding and in local
 * state, so the page updates at once. RadioRow is the shared row layout, and its whole width is
 * the click target.
 */
package com.rk.settings.editor

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Warning
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import com.rk.resources.R
import com.rk.components.compose.preferences.base.PreferenceLayout
import com.rk.components.InfoBlock
import com.rk.components.compose.preferences.base.PreferenceGroup
import com.rk.settings.Settings
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.selection.selectable
import androidx.compose.material3.RadioButton
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import java.nio.charset.Charset

@Composable
fun DefaultEncodingWarningIcon() {
    Icon(imageVector = Icons.Outlined.Warning, contentDescription = null)
}

@Composable
fun DefaultEncodingOption() {
    // This is the same value as the first entry of charsets, so the label describes the row it
    // sits in.
    val defaultCharset = Charset.defaultCharset()
    val default = stringResource(R.string.default_option)
    Text(
        text = "${defaultCharset.name()} ($default)",
        fontWeight = FontWeight.Bold
    )
}

/** The platform default first, then the other common charsets. */
private val charsets = (listOf(Charset.defaultCharset()) +
    listOf("UTF-8", "UTF-16", "UTF-16BE", "UTF-16LE", "US-ASCII", "ISO-8859-1", "windows-1252").map(Charset::forName)).distinct()

@Composable
fun DefaultEncoding() {
    // This is seeded once from the setting. Rows compare by charset name, so a stored name that
    // matches no charset in the list leaves every row unselected.
    var chosen by remember { mutableStateOf(Settings.default_encoding) }
    PreferenceLayout(label = stringResource(R.string.default_encoding)) {
        InfoBlock(text = stringResource(R.string.encoding_warning), icon = { DefaultEncodingWarningIcon() })
        PreferenceGroup {
            charsets.forEachIndexed { index, charset ->
                RadioRow(selected = chosen == charset.name(), onClick = {
                    chosen = charset.name()
                    Settings.default_encoding = chosen
                }) {
                    // distinct keeps the first occurrence, so index 0 is always the platform
                    // default. If the default is UTF-8, the later UTF-8 entry is dropped and the
                    // list has seven rows instead of eight.
                    if (index == 0) DefaultEncodingOption() else Text(charset.name())
                }
            }
        }
    }
}

/** A row of a choice list: its content with a radio button at the end; the whole row selects it. */
@Composable
fun RadioRow(selected: Boolean, onClick: () -> Unit, end: @Composable () -> Unit = {}, content: @Composable () -> Unit) {
    Row(
        modifier = Modifier.fillMaxWidth().selectable(selected, onClick = onClick).padding(horizontal = 16.dp, vertical = 12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The weighted box takes the remaining width, which pushes the end content and the radio
        // button to the right edge.
        Box(Modifier.weight(1f)) { content() }
        end()
        // onClick is null, so taps reach only the row's selectable modifier, giving one handler
        // for the whole row.
        RadioButton(selected = selected, onClick = null)
    }
}
