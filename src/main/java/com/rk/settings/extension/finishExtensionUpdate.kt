/*
 * Finishes an extension update: clears the store's install entry for the id, posts a final
 * download notification, and reports the state back through the caller's callback, adding an error
 * dialog when the update failed.
 */
package com.rk.settings.extension

import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.rk.extension.InstallState
import com.rk.extension.manager.StoreManager
import com.rk.resources.R
import com.rk.resources.Res
import com.rk.utils.errorDialog

fun finishExtensionUpdate(
    id: String,
    success: Boolean,
    context: Context,
    name: String,
    updateInstallState: (InstallState) -> Unit,
    errorMsg: String?,
    activity: AppCompatActivity,
) {
    // Runs first on both paths, so the entry is cleared even when the update failed.
    StoreManager.clearInstall(id)
    if (success) {
        showDownloadNotification(context, id, name, 1f, true)
        updateInstallState(InstallState.Installed)
    } else {
        showDownloadNotification(context, id, name, 0f, true, errorMsg)
        // The installed version stays in place when its update fails.
        updateInstallState(InstallState.Installed)
        errorDialog(activity, msg = errorMsg ?: ContextCompat.getString(Res.application!!, R.string.unknown_err))
    }
}
