package com.rk.settings.extension

import android.content.Context
import android.net.Uri
import androidx.appcompat.app.AppCompatActivity
import com.rk.App
import com.rk.extension.Extension
import com.rk.extension.InstallResult
import com.rk.extension.InstallState
import com.rk.extension.PackageFolder
import com.rk.extension.manager.ExtensionRegistry
import com.rk.extension.model.Package
import com.rk.resources.R
import com.rk.settings.Settings
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Downloads package [id] of [folder] from the store, its progress shown through [setProgress] and
 * the notification, and installs it; a failed download fails the Result.
 */
internal suspend fun downloadPackage(
    context: Context,
    folder: PackageFolder,
    id: String,
    name: String,
    setProgress: (String, Float) -> Unit,
): Result<InstallResult> = withContext(Dispatchers.IO) {
    folder.states[id] = InstallState.Installing
    setProgress(id, 0f)
    runCatching {
        File(context.cacheDir, "$id.zip").also { file ->
            check(file.canonicalFile.parentFile == context.cacheDir.canonicalFile) { "Bad package id $id" }
            ExtensionRegistry.download(folder.kind, id, file) {
                setProgress(id, it)
                showDownloadNotification(context, id, name, it, completed = false)
            }
        }
    }.map { folder.install(it) }
}

private fun Result<InstallResult>.installResult() = getOrElse { InstallResult.Error(it.message ?: it.toString()) }

suspend fun runExtensionInstallAction(extension: Extension, showToast: (String) -> Unit, context: Context, activity: AppCompatActivity?) {
    val manager = App.extensionManager
    val name = extension.pkg.name
    val result = downloadPackage(context, manager, extension.id, name, ::setExtensionDownloadProgress).installResult()
    val success = result is InstallResult.Success
    withContext(Dispatchers.Main) {
        finishExtensionInstall(extension.id, success, context, name, (result as? InstallResult.Error)?.message)
        reportInstallState(success) { manager.states[extension.id] = it }
        if (success) showToast(context.getString(R.string.installed))
        activity?.let { handleInstallResult(result, it) }
    }
}

/** Installs the store's version of an installed extension; the page's host is always an AppCompatActivity. */
suspend fun runExtensionUpdateAction(extension: Extension, showToast: (String) -> Unit, context: Context, activity: AppCompatActivity?) {
    val manager = App.extensionManager
    val name = extension.pkg.name
    val result = downloadPackage(context, manager, extension.id, name, ::setExtensionDownloadProgress).installResult()
    val success = result is InstallResult.Success
    withContext(Dispatchers.Main) {
        finishExtensionUpdate(extension.id, success, context, name, { manager.states[extension.id] = it }, (result as? InstallResult.Error)?.message, activity!!)
        if (success) showToast(context.getString(R.string.installed))
    }
}

fun handleInstallResult(result: InstallResult, activity: AppCompatActivity) {
    if (result is InstallResult.Error) showInstallErrorDialog(activity, result.message)
}

/** Installs a theme or an icon pack from the store; [finish] is finishThemeInstall or finishIconPackInstall. */
internal suspend fun installStorePackage(
    context: Context,
    activity: AppCompatActivity,
    folder: PackageFolder,
    pkg: Package,
    setProgress: (String, Float) -> Unit,
    finish: (String, Boolean, Context, String, String?, AppCompatActivity) -> Unit,
) {
    val result = downloadPackage(context, folder, pkg.id, pkg.name, setProgress).installResult()
    withContext(Dispatchers.Main) {
        reportInstallState(result is InstallResult.Success) { folder.states[pkg.id] = it }
        finish(pkg.id, result is InstallResult.Success, context, pkg.name, (result as? InstallResult.Error)?.message, activity)
    }
}

fun applyThemeAfterInstall(id: String) = App.themeManager.applyTheme(id)

fun applyIconPackAfterInstall(id: String) {
    Settings.selected_icon_pack = id
}

/** Copies the package picked in storage into the cache and installs it as an extension. */
internal suspend fun installFromStorage(context: Context, uri: Uri) = withContext(Dispatchers.IO) {
    val file = File(context.cacheDir, "picked.zip")
    context.contentResolver.openInputStream(uri)!!.use { input -> file.outputStream().use { input.copyTo(it) } }
    App.extensionManager.install(file)
}
