/*
 * Shows a vertical list of integer choices as full-width tappable rows, each with a label and a
 * radio button, and keeps the current selection in local remembered state. Tapping a row stores
 * that option and then passes it to the caller.
 */
package com.rk.components.compose.radio

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp

@Composable
fun IntRadioController(
    default: Int,
    options: List<Int>,
    excludedOptions: List<Int> = emptyList(),
    labelFactory: (Int) -> String = { it.toString() },
    onChoiceSelected: (Int) -> Unit
) {
    // The remember call has no key, so default is read only on first composition.
    val state = remember { mutableStateOf(default) }
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // For example, options [1, 2, 3] with excludedOptions [2] shows rows for 1 and 3. If
        // default is excluded or absent, no button appears selected.
        options.filterNot { excludedOptions.contains(element = it) }.forEach { thisOption ->
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .clip(RoundedCornerShape(8.dp))
                    .padding(horizontal = 0.dp, vertical = 1.dp)
                    .clickable {
                        state.value = thisOption
                        // Runs after the state update, so the callback receives the option just
                        // tapped.
                        onChoiceSelected(state.value)
                    },
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(text = labelFactory(thisOption), modifier = Modifier.weight(1f))
                // With onClick null the button only reflects the selection, and the row's
                // clickable handles every tap.
                RadioButton(selected = thisOption == state.value, onClick = null)

            }
        }
    }
}
