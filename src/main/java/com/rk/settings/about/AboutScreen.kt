package com.rk.settings.about

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.core.content.pm.PackageInfoCompat
import com.rk.components.compose.preferences.base.PreferenceGroup
import com.rk.components.compose.preferences.base.PreferenceItem
import com.rk.components.compose.preferences.base.PreferenceLayout
import com.rk.resources.R
import com.rk.xededitor.BuildConfig

/** The app's name and version from the package manager, and the commit it was built from. */
@Composable
fun AboutScreen() {
    val context = LocalContext.current
    val info = context.packageManager.getPackageInfo(context.packageName, 0)
    PreferenceLayout(label = stringResource(R.string.about)) {
        PreferenceGroup {
            PreferenceItem(label = stringResource(R.string.app_name), description = context.applicationInfo.loadLabel(context.packageManager).toString())
            PreferenceItem(label = stringResource(R.string.version), description = info.versionName)
            PreferenceItem(label = stringResource(R.string.version_code), description = PackageInfoCompat.getLongVersionCode(info).toString())
            PreferenceItem(label = stringResource(R.string.build_info), description = "${BuildConfig.GIT_SHORT_COMMIT_HASH} (${BuildConfig.GIT_COMMIT_DATE})")
        }
    }
}
