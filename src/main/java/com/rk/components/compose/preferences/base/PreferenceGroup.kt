/*
 * Provides the building blocks of a settings list. PreferenceGroup stacks an optional
 * PreferenceGroupHeading above a rounded surface whose column hosts the caller's items, and
 * BottomSpacer ends a page.
 */
package com.rk.components.compose.preferences.base

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** Space below a page's last item, clear of the navigation bar. */
@Composable
fun BottomSpacer() {
    // The height is the navigation bar inset plus 16dp, because the padding is applied before the
    // height.
    Spacer(Modifier.navigationBarsPadding().height(16.dp))
}

@Composable
fun PreferenceGroupHeading(text: String, modifier: Modifier = Modifier) {
    Text(
        text = text,
        modifier = modifier.padding(start = 32.dp, end = 16.dp, top = 16.dp, bottom = 8.dp),
        style = MaterialTheme.typography.labelLarge,
        color = MaterialTheme.colorScheme.primary,
    )
}

/** A rounded block of preferences, under an optional heading. */
@Composable
fun PreferenceGroup(
    modifier: Modifier = Modifier,
    heading: String? = null,
    content: @Composable ColumnScope.() -> Unit,
) {
    Column(modifier.fillMaxWidth()) {
        // A null heading draws no heading row at all.
        heading?.let { PreferenceGroupHeading(it) }
        Surface(
            modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 4.dp),
            shape = MaterialTheme.shapes.large,
            color = MaterialTheme.colorScheme.surfaceContainer,
        ) {
            // Column gives content its ColumnScope receiver.
            Column(content = content)
        }
    }
}
