/*
 * Shows the dialog that the extension dialog manager currently holds, and shows nothing when it
 * holds none. Dependency and recommendation dialogs are delegated to their own composables, and
 * any other dialog falls through to a generic warning. From the recommendation list, install and
 * update both check for missing dependencies first. When some are missing, the action is handed to
 * the manager as a callback behind a dependencies dialog; otherwise it starts at once in a
 * coroutine tied to this composition.
 */
package com.rk.settings.extension

import androidx.activity.compose.LocalActivity
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import com.rk.extension.UpdatableExtension
import com.rk.settings.Settings
import kotlinx.coroutines.launch

@Composable
fun ExtensionDialogRenderer(dialogManager: ExtensionDialogManager) {
    // Returning before the coroutine scope is remembered means no scope or locals exist while no
    // dialog is active.
    val activeDialog = dialogManager.activeDialog ?: return

    val scope = rememberCoroutineScope()
    val context = LocalContext.current
    // This is null when the host is not an AppCompatActivity, and it is passed on as nullable to
    // every action.
    val activity = LocalActivity.current as? AppCompatActivity

    when (activeDialog) {
        is ExtensionDialog.Dependencies -> {
            DependenciesDialog(
                missing = activeDialog.missing,
                scope = scope,
                activity = activity,
                onDismiss = { dialogManager.onDismiss() },
                onConfirm = { dialogManager.onApproved() }
            )
        }


        is ExtensionDialog.Recommendations -> {
            RecommendationsDialog(
                missing = activeDialog.missing,
                scope = scope,
                activity = activity,
                onInstall = { ext ->
                    val missingDeps = getMissingDependencies(ext)
                    if (missingDeps.isNotEmpty()) {
                        // The install is not run here; it runs only if the manager invokes this
                        // lambda after the dependencies dialog.
                        dialogManager.showDependencies(ext, missingDeps) {
                            runExtensionInstallAction(
                                extension = ext,
                                showToast = {},
                                context = context,
                                activity = activity
                            )
                        }
                    } else {
                        // No dependencies are missing, so the install starts immediately; the
                        // empty showToast means no toast messages come from it.
                        scope.launch {
                            runExtensionInstallAction(
                                extension = ext,
                                showToast = {},
                                context = context,
                                activity = activity
                            )
                        }
                    }
                },
                onUpdate = {  ext ->
                    if (ext is UpdatableExtension) {
                        // Only UpdatableExtension instances are updated; any other extension
                        // passed to onUpdate does nothing.
                        val missingDeps = getMissingDependencies(ext)
                        if (missingDeps.isNotEmpty()) {
                            dialogManager.showDependencies(ext, missingDeps) {
                                // This is deferred like the install path, so the update waits on
                                // the dependencies dialog.
                                runExtensionUpdateAction(ext, {}, context = context, activity = activity)
                            }
                        } else {
                            scope.launch {
                                runExtensionUpdateAction(ext, {}, context = context, activity = activity)
                            }
                        }
                    }
                },
                onDismiss = { dialogManager.onDismiss() }
            )
        }

        else -> {
            // Extension warning; approving it turns the warning off
            AlertDialog(
                onDismissRequest = { dialogManager.onDismiss() },
                confirmButton = {
                    TextButton(onClick = {
                        Settings.warn_extensions = false
                        dialogManager.onApproved()
                    }) {
                        Text(stringResource(android.R.string.ok))
                    }
                },
                dismissButton = {
                    TextButton(onClick = { dialogManager.onDismiss() }) {
                        // Cancel leaves Settings.warn_extensions untouched, so the warning can
                        // appear again.
                        Text(stringResource(android.R.string.cancel))
                    }
                },
                title = { Text(stringResource(android.R.string.dialog_alert_title)) },
                text = { Text("Extensions can run code on this device. Continue?") }
            )
        }
    }
}
