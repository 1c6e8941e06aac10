/*
 * Shows a support message and a single item that opens SUPPORT_URL with an ACTION_VIEW intent,
 * leaving the system to pick the app that handles it.
 */
package com.rk.settings.support

import android.content.Intent
import android.net.Uri
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import com.rk.components.InfoBlock
import com.rk.components.compose.preferences.base.PreferenceGroup
import com.rk.components.compose.preferences.base.PreferenceItem
import com.rk.components.compose.preferences.base.PreferenceLayout
import com.rk.resources.R

/** The project's support page. */
const val SUPPORT_URL = "https://example.org/support"

@Composable
fun Support() {
    // Taken during composition for use in the click handler below.
    val context = LocalContext.current
    PreferenceLayout(label = stringResource(R.string.support)) {
        InfoBlock(stringResource(R.string.support_message))
        PreferenceGroup {
            PreferenceItem(
                label = stringResource(R.string.support),
                description = stringResource(R.string.support_desc),
                onClick = { context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(SUPPORT_URL))) },
            )
        }
    }
}
