/*
 * Removes a theme by the package id; the caller's state returns to Idle only after that finishes.
 */
package com.rk.settings.extension

import com.rk.App
import com.rk.extension.InstallState
import com.rk.extension.model.Package

suspend fun uninstallThemePackage(pkg: Package, updateInstallState: (InstallState) -> Unit) {
    App.themeManager.uninstallTheme(pkg.id)
    updateInstallState(InstallState.Idle)
}
