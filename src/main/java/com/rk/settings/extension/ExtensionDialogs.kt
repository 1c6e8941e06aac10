/*
 * Draws the two dialogs that come between an approved install and its action. One names the
 * dependency ids whose state in App.extensionManager is not Installed, installs those the store
 * can resolve and then calls back. The other lists recommended extensions, each with its own
 * button. getMissingDependencies reads the ids from the store's update when the extension is an
 * UpdatableExtension, and otherwise from its own package. Both dialogs run their work in the
 * caller's scope and leave closing to the callbacks they are given.
 */
package com.rk.settings.extension

import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import com.rk.App
import com.rk.components.compose.preferences.base.PreferenceItem
import com.rk.extension.Extension
import com.rk.extension.InstallState
import com.rk.extension.UpdatableExtension
import com.rk.resources.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** The ids of [ext]'s dependencies (of its store version, for an update) that are not installed. */
fun getMissingDependencies(ext: Extension) =
    ((ext as? UpdatableExtension)?.update ?: ext.pkg).dependencies.filter { App.extensionManager.states[it] != InstallState.Installed }

/** Names the missing dependencies; confirming installs those the store has, then goes on. */
@Composable
fun DependenciesDialog(
    missing: List<String>,
    scope: CoroutineScope,
    activity: AppCompatActivity?,
    onDismiss: () -> Unit,
    onConfirm: () -> Unit,
) {
    // Read here during composition, because the click lambda below runs outside it and cannot read
    // a composition local.
    val context = LocalContext.current
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = {
            TextButton(onClick = {
                scope.launch {
                    // Ids the manager cannot resolve to an extension are dropped by mapNotNull.
                    // With two missing ids of which one is unknown, confirming installs one and
                    // still goes on.
                    missing.mapNotNull { App.extensionManager.getExtension(it) }
                        .forEach { runExtensionInstallAction(it, {}, context, activity) }
                    // onConfirm runs only after the loop has called the install action for each
                    // found extension, one after another in this coroutine.
                    onConfirm()
                }
            }) { Text(stringResource(R.string.install)) }
        },
        dismissButton = { TextButton(onClick = onDismiss) { Text(stringResource(android.R.string.cancel)) } },
        title = { Text(stringResource(android.R.string.dialog_alert_title)) },
        text = { Text("Missing dependencies: ${missing.joinToString()}") },
    )
}

/** Lists recommended extensions, each with its install or update button. */
@Composable
fun RecommendationsDialog(
    missing: List<Extension>,
    scope: CoroutineScope,
    activity: AppCompatActivity?,
    onInstall: (Extension) -> Unit,
    onUpdate: (Extension) -> Unit,
    onDismiss: () -> Unit,
) {
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = { TextButton(onClick = onDismiss) { Text(stringResource(R.string.close)) } },
        text = {
            Column {
                missing.forEach { ext ->
                    val update = ext is UpdatableExtension
                    PreferenceItem(label = ext.pkg.name, description = ext.pkg.version) {
                        // An UpdatableExtension gets the update label and onUpdate; any other
                        // extension gets install and onInstall.
                        TextButton(onClick = { if (update) onUpdate(ext) else onInstall(ext) }) {
                            Text(stringResource(if (update) R.string.update else R.string.install))
                        }
                    }
                }
            }
        },
    )
}
