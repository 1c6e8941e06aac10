package com.rk.settings.editor

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Warning
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import com.rk.resources.R
import com.rk.components.compose.preferences.base.PreferenceLayout
import java.nio.charset.Charset

/**
 * Null contentDescription marks the icon as decorative, so screen readers skip it.
 */
@Composable
fun DefaultEncodingWarningIcon() {
    Icon(imageVector = Icons.Outlined.Warning, contentDescription = null)
}

@Composable
fun DefaultEncodingOption() {
    // The JVM platform charset depends on the device and runtime, so the label might read, for
    // example, "UTF-8 (Default)".
    val defaultCharset = Charset.defaultCharset()
    val default = stringResource(R.string.default_option)
    Text(
        text = "${defaultCharset.name()} ($default)",
        fontWeight = FontWeight.Bold
    )
}

// PLACEHOLDER: the page is written by its issue.
@Composable
fun DefaultEncoding() {
    PreferenceLayout(label = stringResource(R.string.default_encoding)) {}
}
