/*
 * Reports an error in two ways: it always appends the message to the app log, and it shows an OK
 * alert on the UI thread when a live activity is given. The Throwable form reduces to the message
 * form.
 */
package com.rk.utils

import android.app.Activity
import androidx.appcompat.app.AlertDialog
import com.rk.resources.R

/** Shows an error to the user and records it in the app's log. */
fun errorDialog(activity: Activity?, msg: String?, title: String? = null) {
    // Logging comes first, so the error is kept even when no dialog can be shown.
    logError(null, msg)
    if (activity == null || activity.isFinishing) return
    activity.runOnUiThread {
        AlertDialog.Builder(activity)
            .setTitle(title ?: activity.getString(R.string.error))
            .setMessage(msg ?: activity.getString(R.string.unknown_err))
            .setPositiveButton(R.string.ok, null)
            .show()
    }
}

fun errorDialog(activity: Activity?, throwable: Throwable, title: String? = null) {
    errorDialog(activity, throwable.message ?: throwable.toString(), title)
}
