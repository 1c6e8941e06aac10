/*
 * Runs three device checks and lists each with success or failed. The checks are whether
 * /system/bin/sh is an executable file, whether WRITE_EXTERNAL_STORAGE is granted, and whether the
 * active network reports internet capability. checks builds the ordered pairs of label resource
 * and result that the screen renders.
 */
package com.rk.settings.terminal

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.core.content.ContextCompat
import com.rk.components.compose.preferences.base.PreferenceGroup
import com.rk.components.compose.preferences.base.PreferenceItem
import com.rk.components.compose.preferences.base.PreferenceLayout
import com.rk.resources.R
import java.io.File

/** Runs the checks that this device can answer and shows whether each passed. */
@Composable
fun TerminalCheckScreen() {
    val context = LocalContext.current
    // Remembered, so recomposition does not rerun the checks; leaving the screen and returning
    // runs them again.
    val results = remember { checks(context) }
    PreferenceLayout(label = stringResource(R.string.terminal_health)) {
        PreferenceGroup {
            results.forEach { (label, passed) ->
                PreferenceItem(
                    label = stringResource(label),
                    modifier = Modifier.semantics(mergeDescendants = true) {},
                    description = stringResource(if (passed) R.string.success else R.string.failed),
                )
            }
        }
    }
}

private fun checks(context: Context): List<Pair<Int, Boolean>> {
    val shell = File("/system/bin/sh")
    val connectivity = context.getSystemService(ConnectivityManager::class.java)!!
    // With no active network, activeNetwork is null and getNetworkCapabilities returns null, so
    // the network check reads false.
    val network = connectivity.getNetworkCapabilities(connectivity.activeNetwork)
    return listOf(
        R.string.check_system_shell to (shell.isFile && shell.canExecute()),
        R.string.check_storage_permissions to (ContextCompat.checkSelfPermission(
            context, Manifest.permission.WRITE_EXTERNAL_STORAGE,
        ) == PackageManager.PERMISSION_GRANTED),
        R.string.check_network_access to (network?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) == true),
    )
}
