// TEMPORARY: signatures only, so that the build compiles until issue 4 writes these classes. Delete with issue 4.
package com.rk.settings.extension

import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.runtime.Composable
import com.rk.extension.Extension
import com.rk.extension.InstallResult
import kotlinx.coroutines.CoroutineScope

fun showDownloadNotification(context: Context, id: String, name: String, progress: Float, completed: Boolean, errorMsg: String? = null) {}
fun applyIconPackAfterInstall(id: String) {}
fun applyThemeAfterInstall(id: String) {}
fun handleInstallResult(result: InstallResult, activity: AppCompatActivity) {}
sealed class ExtensionDialog {
    class Dependencies(val missing: List<String>) : ExtensionDialog()
    class Recommendations(val missing: List<Extension>) : ExtensionDialog()
    object Warning : ExtensionDialog()
}
class ExtensionDialogManager {
    val activeDialog: ExtensionDialog? = null
    fun onDismiss() {}
    fun onApproved() {}
    fun showDependencies(ext: Extension, missing: List<String>, action: suspend () -> Unit) {}
}
@Composable
fun DependenciesDialog(missing: List<String>, scope: CoroutineScope, activity: AppCompatActivity?, onDismiss: () -> Unit, onConfirm: () -> Unit) {}
@Composable
fun RecommendationsDialog(missing: List<Extension>, scope: CoroutineScope, activity: AppCompatActivity?, onInstall: (Extension) -> Unit, onUpdate: (Extension) -> Unit, onDismiss: () -> Unit) {}
fun getMissingDependencies(ext: Extension): List<String> = emptyList()
suspend fun runExtensionInstallAction(extension: Extension, showToast: (String) -> Unit, context: Context, activity: AppCompatActivity?) {}
suspend fun runExtensionUpdateAction(extension: Extension, showToast: (String) -> Unit, context: Context, activity: AppCompatActivity?) {}
