package com.rk.settings.editor

import android.app.Activity
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.rk.components.InfoBlock
import com.rk.components.compose.preferences.base.PreferenceLayout
import com.rk.resources.R
import com.rk.search.GlobExcluder
import com.rk.settings.Settings
import com.rk.utils.errorDialog

/** The globs, one a line, of the files that the drawer (or search) leaves out; saved only when all compile. */
@Composable
fun ExcludeFiles(isDrawer: Boolean) {
    val activity = LocalContext.current as Activity
    var text by remember { mutableStateOf(if (isDrawer) Settings.excluded_files_drawer else Settings.excluded_files_search) }
    PreferenceLayout(label = stringResource(if (isDrawer) R.string.exclude_files_drawer else R.string.exclude_files_search)) {
        InfoBlock(text = stringResource(R.string.glob_docs))
        OutlinedTextField(value = text, onValueChange = { text = it }, modifier = Modifier.fillMaxWidth().padding(16.dp), minLines = 5)
        Button(onClick = {
            try {
                GlobExcluder(text)
                if (isDrawer) Settings.excluded_files_drawer = text else Settings.excluded_files_search = text
            } catch (e: Exception) {
                errorDialog(activity, e)
            }
        }, modifier = Modifier.padding(horizontal = 16.dp)) {
            Text(stringResource(R.string.save))
        }
    }
}
