/*
 * Uninstalls an extension through the app's extension manager, then reports the outcome on the
 * main thread with an error dialog or a reset to Idle.
 */
package com.rk.settings.extension

import androidx.appcompat.app.AppCompatActivity
import com.rk.App
import com.rk.extension.Extension
import com.rk.extension.InstallState
import com.rk.utils.errorDialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun runExtensionUninstallAction (
    extension : Extension ,
    activity : AppCompatActivity ,
    updateInstallState : ( InstallState ) -> Unit ,
) {
    val result = App.extensionManager.uninstallExtension ( extension.id )
    result.onFailure { e ->
        withContext ( Dispatchers.Main ) {
            errorDialog ( activity , e )
        }
        // This return leaves the whole function, so a failed uninstall never sends Idle to the
        // callback.
        return
    }
    withContext ( Dispatchers.Main ) {
        updateInstallState ( InstallState.Idle )
    }
}
