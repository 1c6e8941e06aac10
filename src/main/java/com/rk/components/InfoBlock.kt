/*
 * Draws a full-width card in the secondary container color, inset 16dp at each side. It holds a
 * row with the icon slot and the text, vertically centered and 16dp apart. The default icon draws
 * nothing.
 */
package com.rk.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** A tinted block with an icon beside a line of information. */
@Composable
fun InfoBlock(text: String, modifier: Modifier = Modifier, icon: @Composable () -> Unit = {}) {
    Surface(
        modifier = modifier.fillMaxWidth().padding(horizontal = 16.dp),
        color = MaterialTheme.colorScheme.secondaryContainer,
        shape = MaterialTheme.shapes.large,
    ) {
        Row(
            modifier = Modifier.padding(16.dp),
            horizontalArrangement = Arrangement.spacedBy(16.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            icon()
            Text(text = text, style = MaterialTheme.typography.bodyMedium)
        }
    }
}
