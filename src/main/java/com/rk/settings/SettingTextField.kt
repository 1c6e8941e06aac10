package com.rk.settings

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** A settings text field: [save] keeps each new text and returns true, or refuses it and [error] shows under the field. */
@Composable
fun SettingTextField(label: String, initial: String, error: String? = null, singleLine: Boolean = true, save: (String) -> Boolean) {
    var text by remember { mutableStateOf(initial) }
    var refused by remember { mutableStateOf(false) }
    OutlinedTextField(
        value = text,
        onValueChange = { text = it; refused = !save(it) },
        modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 4.dp),
        label = { Text(label) },
        supportingText = if (refused && error != null) { { Text(error) } } else null,
        isError = refused,
        singleLine = singleLine,
    )
}
