package com.rk.settings.extension

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import com.rk.extension.Extension
import com.rk.settings.Settings
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** The dialogs that [ExtensionDialogRenderer] draws; the warning is drawn by its else branch. */
sealed class ExtensionDialog {
    data object Warning : ExtensionDialog()
    class Dependencies(val missing: List<String>) : ExtensionDialog()
    class Recommendations(val missing: List<Extension>) : ExtensionDialog()
}

/** Holds the dialog shown before an install or update, and runs the action once it is approved. */
class ExtensionDialogManager(private val scope: CoroutineScope) {
    var activeDialog by mutableStateOf<ExtensionDialog?>(null)
        private set
    private var onApproval: suspend () -> Unit = {}

    private fun show(dialog: ExtensionDialog, action: suspend () -> Unit) {
        activeDialog = dialog
        onApproval = action
    }

    fun showDependencies(ext: Extension, missing: List<String>, action: suspend () -> Unit) =
        show(ExtensionDialog.Dependencies(missing), action)

    /** Runs [action] after the warning, while it is on, and the dependencies dialog, when [ext] misses some. */
    fun confirm(ext: Extension, action: suspend () -> Unit) {
        val checked: suspend () -> Unit = {
            val missing = getMissingDependencies(ext)
            if (missing.isEmpty()) action() else showDependencies(ext, missing, action)
        }
        if (Settings.warn_extensions) show(ExtensionDialog.Warning, checked) else scope.launch { checked() }
    }

    fun onDismiss() {
        activeDialog = null
    }

    fun onApproved() {
        activeDialog = null
        scope.launch { onApproval() }
    }
}
