/*
 * Finishes an icon pack install: clears the store's install entry, then either posts a completed
 * notification and applies the pack, or posts a failed one and shows an error dialog.
 */
package com.rk.settings.extension

import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.rk.extension.manager.StoreManager
import com.rk.resources.R
import com.rk.resources.Res
import com.rk.utils.errorDialog

fun finishIconPackInstall(
    id: String,
    success: Boolean,
    context: Context,
    name: String,
    errorMsg: String?,
    activity: AppCompatActivity,
) {
    StoreManager.clearInstall(id)
    if (success) {
        showDownloadNotification(context, id, name, 1f, true)
        applyIconPackAfterInstall(id)
    } else {
        showDownloadNotification(context, id, name, 0f, true, errorMsg)
        // A null errorMsg falls back to the localized unknown-error string.
        errorDialog(activity, msg = errorMsg ?: ContextCompat.getString(Res.application!!, R.string.unknown_err))
    }
}
