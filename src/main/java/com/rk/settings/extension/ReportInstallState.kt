/*
 * Turns an install outcome into a state for the callback: Installed on success, otherwise back to
 * Idle.
 */
package com.rk.settings.extension

import com.rk.extension.InstallState

fun reportInstallState ( success : Boolean , updateInstallState : ( InstallState ) -> Unit ) {
    if ( success ) {
        updateInstallState ( InstallState.Installed )
    } else {
        updateInstallState ( InstallState.Idle )
    }
}
