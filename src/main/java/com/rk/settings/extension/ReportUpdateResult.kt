/*
 * Passes an update's InstallResult straight to handleInstallResult for the given activity.
 */
package com.rk.settings.extension

import androidx.appcompat.app.AppCompatActivity
import com.rk.extension.InstallResult

fun reportUpdateResult ( result : InstallResult , activity : AppCompatActivity ) {
    handleInstallResult ( result , activity )
}
