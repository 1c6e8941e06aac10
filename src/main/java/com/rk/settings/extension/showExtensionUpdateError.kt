/*
 * Shows an update failure in an error dialog, passing errorMsg through unchanged, even when null.
 */
package com.rk.settings.extension

import androidx.appcompat.app.AppCompatActivity
import com.rk.utils.errorDialog

fun showExtensionUpdateError(activity: AppCompatActivity, errorMsg: String?) {
    errorDialog(activity, msg = errorMsg)
}
