/*
 * Shows four text fields bound to Settings: the commit author's name and email, and the username
 * and token for credentials. Each callback writes the text straight to its setting and returns
 * true, so any input is accepted, including empty text.
 */
package com.rk.settings.git

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.rk.components.compose.preferences.base.PreferenceGroup
import com.rk.components.compose.preferences.base.PreferenceLayout
import com.rk.resources.R
import com.rk.settings.SettingTextField
import com.rk.settings.Settings

/** The name and email that commits carry, and the credentials that pushes use. */
@Composable
fun GitSettings() {
    PreferenceLayout(label = stringResource(R.string.git)) {
        PreferenceGroup(heading = stringResource(R.string.commit)) {
            SettingTextField(stringResource(R.string.name), Settings.git_name) { Settings.git_name = it; true }
            SettingTextField(stringResource(R.string.email), Settings.git_email) { Settings.git_email = it; true }
        }
        PreferenceGroup(heading = stringResource(R.string.credentials)) {
            SettingTextField(stringResource(R.string.username), Settings.git_username) { Settings.git_username = it; true }
            SettingTextField(stringResource(R.string.password), Settings.git_token) { Settings.git_token = it; true }
        }
    }
}
