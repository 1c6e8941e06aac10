/*
 * Removes an icon pack by the package id, then resets the caller's install state to Idle.
 */
package com.rk.settings.extension

import com.rk.App
import com.rk.extension.InstallState
import com.rk.extension.model.Package

suspend fun uninstallIconPackPackage(pkg: Package, updateInstallState: (InstallState) -> Unit) {
    App.iconPackManager.uninstallIconPack(pkg.id)
    updateInstallState(InstallState.Idle)
}
